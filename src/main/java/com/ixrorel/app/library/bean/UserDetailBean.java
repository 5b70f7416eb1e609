/*
 * Extends the user profile with extra JSON-mapped fields and writes them to the Parcel after every
 * UserBean field, reading them back in the same order.
 */
package com.ixrorel.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDetailBean extends UserBean implements Parcelable {

    @SerializedName("ext")
    private String ext;

    @SerializedName("status")
    private int status;

    /**
     * Not part of the Parcel data, so it is null in a copy rebuilt from a Parcel.
     */
    @SerializedName("userStatus")
    private UserStatus userStatus;

    @SerializedName("inviteUser")
    private InviteUser inviteUser;

    @SerializedName("wbBindInfo")
    private WbBindInfoBean wbBindInfo;

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public InviteUser getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(InviteUser inviteUser) {
        this.inviteUser = inviteUser;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WbBindInfoBean getWbBindInfo() {
        return wbBindInfo;
    }

    public void setWbBindInfo(WbBindInfoBean wbBindInfo) {
        this.wbBindInfo = wbBindInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, because the Parcel constructor calls super(in) before it
        // reads ext, status, wbBindInfo and inviteUser.
        super.writeToParcel(dest, flags);
        dest.writeString(ext);
        dest.writeInt(status);
        // wbBindInfo is written before inviteUser, the reverse of their declaration order, and the
        // constructor reads them in that same order.
        dest.writeParcelable(wbBindInfo, flags);
        dest.writeParcelable(inviteUser, flags);
    }

    public UserDetailBean() {
    }

    protected UserDetailBean(Parcel in) {
        super(in);
        ext = in.readString();
        status = in.readInt();
        wbBindInfo = in.readParcelable(WbBindInfoBean.class.getClassLoader());
        inviteUser = in.readParcelable(InviteUser.class.getClassLoader());
    }

    /**
     * Android looks up CREATOR on the class being unparcelled. Without this one, the inherited
     * UserBean creator would be found and would build a plain UserBean, leaving these four values
     * unread.
     */
    public static final Parcelable.Creator<UserDetailBean> CREATOR = new Parcelable.Creator<UserDetailBean>() {
        @Override
        public UserDetailBean createFromParcel(Parcel source) {
            return new UserDetailBean(source);
        }

        @Override
        public UserDetailBean[] newArray(int size) {
            return new UserDetailBean[size];
        }
    };
}
