/*
 * Gson model holding one RoomBean under key ri; its accessors are named getRoom and setRoom rather
 * than after the field.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.google.gson.annotations.SerializedName;

/**
 * 房间状态发生了改变
 */
public class RoomStatusChangedBean {

    @SerializedName("ri")
    private RoomBean roomBean;

    public RoomBean getRoom() {
        return roomBean;
    }

    public void setRoom(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

}
