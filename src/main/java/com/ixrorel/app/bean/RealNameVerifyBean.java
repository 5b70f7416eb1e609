package com.ixrorel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 实名认证记录
 */
public class RealNameVerifyBean implements Parcelable {

    @SerializedName("name")
    private String name;

    protected RealNameVerifyBean(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RealNameVerifyBean> CREATOR = new Creator<RealNameVerifyBean>() {
        @Override
        public RealNameVerifyBean createFromParcel(Parcel source) {
            return new RealNameVerifyBean(source);
        }

        @Override
        public RealNameVerifyBean[] newArray(int size) {
            return new RealNameVerifyBean[size];
        }
    };
}
