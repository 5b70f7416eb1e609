/*
 * Gson model pairing a room and a user; unlike the RoomInfo-based beans, key ri is parsed into a
 * full RoomBean here.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

public class BeInvitedJoinRoomBean {
    /**
     * Left null by Gson when the JSON lacks ri; u maps to the user the same way.
     */
    @SerializedName("ri")
    private RoomBean roomInfo;
    @SerializedName("u")
    private RoomUserBean user;

    public RoomBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomUserBean getUser() {
        return user;
    }

    public void setUser(RoomUserBean user) {
        this.user = user;
    }
}
