/*
 * Gson model pairing a RoomInfo under JSON key ri with a RoomUserBean under key u, using plain
 * getters and setters.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

public class BeInvitedSpeakBean {

    /**
     * Gson leaves this null when the incoming JSON omits ri.
     */
    @SerializedName("ri")
    private RoomInfo roomInfo;
    @SerializedName("u")
    private RoomUserBean user;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomUserBean getUser() {
        return user;
    }

    public void setUser(RoomUserBean user) {
        this.user = user;
    }

}
