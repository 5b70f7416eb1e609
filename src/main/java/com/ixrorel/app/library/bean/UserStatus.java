package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户在线状态
 */
public class UserStatus {

    // 所在房间
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("online")
    private boolean online;

    // 最近活跃描述
    @SerializedName("activeMessage")
    private String activeMessage;

    public String getRoomId() {
        return roomId;
    }

    public boolean isOnline() {
        return online;
    }

    public String getActiveMessage() {
        return activeMessage;
    }
}
