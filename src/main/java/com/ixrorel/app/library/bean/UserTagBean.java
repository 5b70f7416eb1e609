package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户喜欢的标签
 */
public class UserTagBean implements Parcelable {

    @SerializedName("tagId")
    private String tagId;

    @SerializedName("name")
    private String name;

    public UserTagBean(String tagId, String name) {
        this.tagId = tagId;
        this.name = name;
    }

    protected UserTagBean(Parcel in) {
        tagId = in.readString();
        name = in.readString();
    }

    public static final Creator<UserTagBean> CREATOR = new Creator<UserTagBean>() {
        @Override
        public UserTagBean createFromParcel(Parcel in) {
            return new UserTagBean(in);
        }

        @Override
        public UserTagBean[] newArray(int size) {
            return new UserTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(name);
    }

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }
}
