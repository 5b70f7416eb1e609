package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 微博绑定信息. The parcel order is the field order below.
 */
public class WbBindInfoBean implements Parcelable {

    @SerializedName("appId")
    private String appId;
    @SerializedName("name")
    private String name;
    @SerializedName("nick")
    private String nick;
    @SerializedName("openId")
    private String openId;
    @SerializedName("status")
    private int status;
    @SerializedName("uid")
    private String uid;
    @SerializedName("userId")
    private String userId;
    @SerializedName("headface")
    private String headface;

    public WbBindInfoBean() {
    }

    protected WbBindInfoBean(Parcel in) {
        appId = in.readString();
        name = in.readString();
        nick = in.readString();
        openId = in.readString();
        status = in.readInt();
        uid = in.readString();
        userId = in.readString();
        headface = in.readString();
    }

    public static final Creator<WbBindInfoBean> CREATOR = new Creator<WbBindInfoBean>() {
        @Override
        public WbBindInfoBean createFromParcel(Parcel in) {
            return new WbBindInfoBean(in);
        }

        @Override
        public WbBindInfoBean[] newArray(int size) {
            return new WbBindInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(nick);
        dest.writeString(openId);
        dest.writeInt(status);
        dest.writeString(uid);
        dest.writeString(userId);
        dest.writeString(headface);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadface() {
        return headface;
    }

    public void setHeadface(String headface) {
        this.headface = headface;
    }
}
