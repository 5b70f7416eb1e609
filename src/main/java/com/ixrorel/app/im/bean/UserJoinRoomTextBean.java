/*
 * Gson model with one RoomUserBean read from the key user, not the short u used by the other
 * message beans.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

public class UserJoinRoomTextBean {

    @SerializedName("user")
    private RoomUserBean user;

    public RoomUserBean getUser() {
        return user;
    }

    public void setUser(RoomUserBean user) {
        this.user = user;
    }
}
