package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.google.gson.annotations.SerializedName;

/**
 * 房间关闭
 */
public class RoomCloseBean {

    @SerializedName("ri")
    private RoomBean room;
    @SerializedName("msg")
    private String msg;

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
