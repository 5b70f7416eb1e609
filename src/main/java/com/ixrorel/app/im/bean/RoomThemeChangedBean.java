package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.google.gson.annotations.SerializedName;

/**
 * 房间主题被修改
 */
public class RoomThemeChangedBean {

    @SerializedName("ri")
    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
