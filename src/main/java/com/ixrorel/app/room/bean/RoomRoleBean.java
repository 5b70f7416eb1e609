/*
 * Keeps a member's in-room role as an int bitmask built from InRoomRole. toVip and toSpeaker OR in
 * a bit, the remove methods clear it, and isVip and isSpeak test it, so VIP and speaker can be
 * held at once. The parcel holds just that int.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomRoleBean implements Parcelable {

    private int role;

    public RoomRoleBean() {

    }

    public RoomRoleBean(int role) {
        this.role = role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.role);
    }

    protected RoomRoleBean(Parcel in) {
        this.role = in.readInt();
    }

    public static final Creator<RoomRoleBean> CREATOR = new Creator<RoomRoleBean>() {
        @Override
        public RoomRoleBean createFromParcel(Parcel source) {
            return new RoomRoleBean(source);
        }

        @Override
        public RoomRoleBean[] newArray(int size) {
            return new RoomRoleBean[size];
        }
    };

    public int getRole() {
        return role;
    }

    /**
     * Replaces every bit at once, unlike the add and remove methods.
     */
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * 添加角色
     */
    public void toVip() {
        // Example: role 0 becomes 1 here, toSpeaker then makes it 3, and removeVip leaves 2, where
        // isVip is false and isSpeak is true.
        role |= InRoomRole.VIP;
    }

    /**
     * 添加角色
     */
    public void toSpeaker() {
        role |= InRoomRole.SPEAKER;
    }

    public void removeVip() {
        role &= ~InRoomRole.VIP;
    }

    public void removeSpeaker() {
        role &= ~InRoomRole.SPEAKER;
    }

    /**
     * 判断是否vip
     */
    public boolean isVip() {
        return (role & InRoomRole.VIP) == InRoomRole.VIP;
    }

    public boolean isSpeak() {
        return (role & InRoomRole.SPEAKER) == InRoomRole.SPEAKER;
    }

}
