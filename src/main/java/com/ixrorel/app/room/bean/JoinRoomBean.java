/*
 * Holds what the server returns when a user joins a room. Gson fills it from the JSON keys named
 * in the annotations, and Android passes it between components as a Parcelable. The public
 * no-argument constructor, which Gson also calls, stamps joinTime with the current clock, so the
 * value is the creation time unless the JSON carries its own joinTime. writeToParcel and the
 * Parcel constructor form one format: a Parcel is read back in write order with no field names, so
 * both must list the same eleven values in the same order with matching read and write calls.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.CoverBean;
import com.google.gson.annotations.SerializedName;

public class JoinRoomBean implements Parcelable {

    @SerializedName("displayId")
    private String displayId;
    @SerializedName("roomUserId")
    private int roomUserId;
    @SerializedName("delayTime")
    private int delayTime;
    @SerializedName("room")
    private RoomBean room;
    /**
     * The JSON key userAuthority lands in a field named setting.
     */
    @SerializedName("userAuthority")
    private RoomUserSettingBean setting;
    @SerializedName("token")
    private String token;

    @SerializedName("maxQuantity")
    private int maxQuantity;

    @SerializedName("frequency")
    private int frequency;

    @SerializedName("giftId")
    private String giftId;

    @SerializedName("giftCover")
    private CoverBean giftCover;

    public CoverBean getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(CoverBean giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Unlike the other fields it gets a default, set by the no-argument constructor.
     */
    @SerializedName("joinTime")
    private long joinTime;

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public int getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(int roomUserId) {
        this.roomUserId = roomUserId;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public RoomUserSettingBean getSetting() {
        return setting;
    }

    public void setSetting(RoomUserSettingBean setting) {
        this.setting = setting;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayId);
        dest.writeInt(this.roomUserId);
        dest.writeInt(this.delayTime);
        // Nested Parcelables may be null; the matching readParcelable calls restore them using
        // each class's own loader.
        dest.writeParcelable(this.room, flags);
        dest.writeParcelable(this.setting, flags);
        dest.writeString(this.token);
        dest.writeLong(this.joinTime);
        dest.writeInt(this.maxQuantity);
        dest.writeInt(this.frequency);
        dest.writeString(this.giftId);
        // giftCover travels through writeValue and must be read back with readValue, which the
        // constructor does as its last read.
        dest.writeValue(this.giftCover);
    }

    public JoinRoomBean() {
        joinTime = System.currentTimeMillis();
    }

    /**
     * Reads must mirror writeToParcel exactly: swapping two int reads would silently exchange
     * their values, and a read of the wrong kind corrupts every later field.
     */
    protected JoinRoomBean(Parcel in) {
        this.displayId = in.readString();
        this.roomUserId = in.readInt();
        this.delayTime = in.readInt();
        this.room = in.readParcelable(RoomBean.class.getClassLoader());
        this.setting = in.readParcelable(RoomUserSettingBean.class.getClassLoader());
        this.token = in.readString();
        this.joinTime = in.readLong();
        this.maxQuantity = in.readInt();
        this.frequency = in.readInt();
        this.giftId = in.readString();
        this.giftCover = (CoverBean) in.readValue(CoverBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<JoinRoomBean> CREATOR = new Creator<JoinRoomBean>() {
        @Override
        public JoinRoomBean createFromParcel(Parcel source) {
            return new JoinRoomBean(source);
        }

        @Override
        public JoinRoomBean[] newArray(int size) {
            return new JoinRoomBean[size];
        }
    };
}
