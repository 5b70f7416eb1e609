/*
 * Holds background and icon color strings for a theme, read from the bgColor and iconColor keys.
 * It is parcelable, with the two strings written and read in the same order.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThemeColorBean implements Parcelable {
    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("iconColor")
    private String iconColor;

    /**
     * The only constructor reads a Parcel: bgColor first, then iconColor, matching writeToParcel.
     * Code builds instances through CREATOR or JSON parsing.
     */
    protected ThemeColorBean(Parcel in) {
        bgColor = in.readString();
        iconColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgColor);
        dest.writeString(iconColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThemeColorBean> CREATOR = new Creator<ThemeColorBean>() {
        @Override
        public ThemeColorBean createFromParcel(Parcel in) {
            return new ThemeColorBean(in);
        }

        @Override
        public ThemeColorBean[] newArray(int size) {
            return new ThemeColorBean[size];
        }
    };

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
