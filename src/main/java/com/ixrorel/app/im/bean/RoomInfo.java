package com.ixrorel.app.im.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 消息来源房间
 */
public class RoomInfo {

    @SerializedName("roomId")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
