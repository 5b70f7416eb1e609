/*
 * Holds a user's room setting, made of admin and mute flags plus a role object. It is read from
 * JSON through RoomUserSettingJson and passed between Android components as a Parcelable. The
 * parcel holds three ints in a fixed order, with the role reduced to its integer value and rebuilt
 * from it.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Gson uses this adapter for the whole type, so the field annotations below are not what parses
 * the JSON, and the identity key is not read directly.
 */
@JsonAdapter(RoomUserSettingJson.class)
public class RoomUserSettingBean implements Parcelable {

    @SerializedName("isAdmin")
    private boolean admin;
    @SerializedName("identity")
    private RoomRoleBean role;
    @SerializedName("isMute")
    private boolean mute;


    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public RoomRoleBean getRole() {
        return role;
    }

    public void setRole(RoomRoleBean role) {
        this.role = role;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(admin ? 1 : 0);
        // role must be non-null here; the constructors set one, but after setRole(null) this line
        // throws.
        dest.writeInt(role.getRole());
        dest.writeInt(mute ? 1 : 0);
    }

    public RoomUserSettingBean() {
        // A fresh role object lets the JSON adapter call toSpeaker or toVip on it without a null
        // check.
        role = new RoomRoleBean();
    }

    protected RoomUserSettingBean(Parcel in) {
        admin = in.readInt() == 1;
        role = new RoomRoleBean(in.readInt());
        mute = in.readInt() == 1;
    }

    public static final Creator<RoomUserSettingBean> CREATOR = new Creator<RoomUserSettingBean>() {
        @Override
        public RoomUserSettingBean createFromParcel(Parcel source) {
            return new RoomUserSettingBean(source);
        }

        @Override
        public RoomUserSettingBean[] newArray(int size) {
            return new RoomUserSettingBean[size];
        }
    };
}
