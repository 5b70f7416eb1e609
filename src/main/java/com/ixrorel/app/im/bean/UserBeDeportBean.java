/*
 * Gson model pairing a RoomInfo under key ri with a RoomUserBean under key u for a user-removal
 * message.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

public class UserBeDeportBean {

    /**
     * The accessors for this field are getRoom and setRoom, not getRoomInfo.
     */
    @SerializedName("ri")
    private RoomInfo room;
    @SerializedName("u")
    private RoomUserBean user;

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    public RoomUserBean getUser() {
        return user;
    }

    public void setUser(RoomUserBean user) {
        this.user = user;
    }

}
