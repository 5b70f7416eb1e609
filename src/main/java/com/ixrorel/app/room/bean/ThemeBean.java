/*
 * Holds a theme's color and image strings, parsed from the color and img keys and passed around as
 * a Parcelable. The parcel holds the two strings in that order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThemeBean implements Parcelable {


    @SerializedName("color")
    private String color;
    @SerializedName("img")
    private String img;

    public ThemeBean(String color, String img) {
        this.color = color;
        this.img = img;
    }

    protected ThemeBean(Parcel in) {
        color = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings may be null, so a theme with no color or image comes back after the round
        // trip with those fields still null.
        dest.writeString(color);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThemeBean> CREATOR = new Creator<ThemeBean>() {
        @Override
        public ThemeBean createFromParcel(Parcel in) {
            return new ThemeBean(in);
        }

        @Override
        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
