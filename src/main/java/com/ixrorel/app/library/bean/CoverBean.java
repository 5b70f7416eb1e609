package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Image urls by size: s small, m medium, b big, o original. The parcel order is s, m, b, o.
 */
public class CoverBean implements Parcelable {

    @SerializedName("s")
    private String s;
    @SerializedName("m")
    private String m;
    @SerializedName("b")
    private String b;
    @SerializedName("o")
    private String o;

    public CoverBean() {
    }

    protected CoverBean(Parcel in) {
        s = in.readString();
        m = in.readString();
        b = in.readString();
        o = in.readString();
    }

    public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
        @Override
        public CoverBean createFromParcel(Parcel in) {
            return new CoverBean(in);
        }

        @Override
        public CoverBean[] newArray(int size) {
            return new CoverBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s);
        dest.writeString(m);
        dest.writeString(b);
        dest.writeString(o);
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }
}
