/*
 * Extends the shared user record with a member's per-room state. Gson reads and writes it through
 * the RoomUserJson adapter named on the class, and its parcel appends the per-room values after
 * whatever UserBean writes. Two members count as equal when their nonzero in-room ids match or
 * their non-null user ids match.
 */
package com.ixrorel.app.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrorel.app.library.bean.UserBean;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

@JsonAdapter(RoomUserJson.class)
public class RoomUserBean extends UserBean {

    @SerializedName("roomUserId")
    private int inRoomId;

    @SerializedName("isMute")
    private boolean isMute;

    @SerializedName("isAdmin")
    private boolean admin;

    /**
     * Starts as a fresh RoomRoleBean so the Parcel constructor can call setRole on it; field
     * initializers run after super(in) and before the constructor body.
     */
    @SerializedName("identity")
    private RoomRoleBean role = new RoomRoleBean();

    @SerializedName("digCount")
    private int digCount;    //贡献值

    @SerializedName("ranking")
    private int ranking;  //排名

    /**
     * Not parcelled, so a copy rebuilt from a Parcel has selected false.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(int inRoomId) {
        this.inRoomId = inRoomId;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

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

    public int getDigCount() {
        return digCount;
    }

    public void setDigCount(int digCount) {
        this.digCount = digCount;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public RoomUserBean(Parcel in) {
        super(in);
        this.inRoomId = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
        this.isMute = in.readInt() == 1;
        this.admin = in.readInt() == 1;
        this.digCount = in.readInt();
        this.ranking = in.readInt();
        this.role.setRole(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first, because the Parcel constructor calls
        // super(in) before reading these six ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.inRoomId);
        dest.writeInt(this.isMute ? 1 : 0);
        dest.writeInt(this.admin ? 1 : 0);
        dest.writeInt(this.digCount);
        dest.writeInt(this.ranking);
        dest.writeInt(this.role.getRole());
    }

    public static final Creator<RoomUserBean> CREATOR = new Creator<RoomUserBean>() {
        @Override
        public RoomUserBean createFromParcel(Parcel source) {
            return new RoomUserBean(source);
        }

        @Override
        public RoomUserBean[] newArray(int size) {
            return new RoomUserBean[size];
        }
    };

    /**
     * Instances built from only one id still compare equal to a full member sharing that id, so
     * indexOf or contains on a member list can match them.
     */
    public RoomUserBean(String userId) {
        super();
        setId(userId);
    }

    public RoomUserBean(int inRoomId) {
        super();
        this.inRoomId = inRoomId;
    }

    public RoomUserBean() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof RoomUserBean) {
            // && binds tighter than ||. Two members with in-room ids 5 and 5 match whatever their
            // user ids are; ids 0 and 7 with user id u1 on both match through the user id. Two
            // objects with in-room id 0 and a null user id match only when they are the same
            // object.
            return ((inRoomId != 0) && ((RoomUserBean) obj).inRoomId == inRoomId) || (getId() != null) && getId().equals(((RoomUserBean) obj).getId());
        }
        return super.equals(obj);
    }
}
