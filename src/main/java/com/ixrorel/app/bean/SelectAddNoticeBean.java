package com.ixrorel.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.CoverBean;
import com.google.gson.annotations.SerializedName;

/**
 * 可选的联合主办人
 */
public class SelectAddNoticeBean implements Parcelable {

    @SerializedName("displayId")
    private String displayId;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("avatar")
    private CoverBean avatar;
    @SerializedName("signature")
    private String signature;
    @SerializedName("level")
    private int level;
    @SerializedName("online")
    private boolean online;
    /**
     * 状态描述，如上次在线时间
     */
    @SerializedName("status")
    private String status;
    /**
     * 是否选中
     */
    private boolean check;

    public SelectAddNoticeBean() {
    }

    protected SelectAddNoticeBean(Parcel in) {
        displayId = in.readString();
        displayName = in.readString();
        avatar = in.readParcelable(CoverBean.class.getClassLoader());
        signature = in.readString();
        level = in.readInt();
        online = in.readByte() != 0;
        status = in.readString();
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayId);
        dest.writeString(displayName);
        dest.writeParcelable(avatar, flags);
        dest.writeString(signature);
        dest.writeInt(level);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(status);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public CoverBean getAvatar() {
        return avatar;
    }

    public void setAvatar(CoverBean avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getLevel() {
        return level;
    }

    public boolean isOnline() {
        return online;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectAddNoticeBean> CREATOR = new Creator<SelectAddNoticeBean>() {
        @Override
        public SelectAddNoticeBean createFromParcel(Parcel source) {
            return new SelectAddNoticeBean(source);
        }

        @Override
        public SelectAddNoticeBean[] newArray(int size) {
            return new SelectAddNoticeBean[size];
        }
    };
}
