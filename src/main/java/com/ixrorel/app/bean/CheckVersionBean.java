package com.ixrorel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 新版本信息
 */
public class CheckVersionBean implements Parcelable {

    @SerializedName("version")
    private String version;
    @SerializedName("message")
    private String message;
    @SerializedName("url")
    private String url;
    /**
     * 1: 强制更新
     */
    @SerializedName("force")
    private int force;
    /**
     * 本地已下载的安装包
     */
    private String apkPath;

    protected CheckVersionBean(Parcel in) {
        version = in.readString();
        message = in.readString();
        url = in.readString();
        force = in.readInt();
        apkPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(message);
        dest.writeString(url);
        dest.writeInt(force);
        dest.writeString(apkPath);
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public int getForce() {
        return force;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckVersionBean> CREATOR = new Creator<CheckVersionBean>() {
        @Override
        public CheckVersionBean createFromParcel(Parcel source) {
            return new CheckVersionBean(source);
        }

        @Override
        public CheckVersionBean[] newArray(int size) {
            return new CheckVersionBean[size];
        }
    };
}
