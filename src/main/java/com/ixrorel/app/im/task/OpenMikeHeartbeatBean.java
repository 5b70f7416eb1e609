package com.ixrorel.app.im.task;

import com.google.gson.annotations.SerializedName;

/**
 * 上麦心跳内容，type 1: 上麦，2: 麦上，3: 下麦
 */
public class OpenMikeHeartbeatBean {

    @SerializedName("userId")
    private final String userId;
    @SerializedName("roomId")
    private final String roomId;
    @SerializedName("type")
    private final int type;

    public OpenMikeHeartbeatBean(String userId, String roomId, int type) {
        this.userId = userId;
        this.roomId = roomId;
        this.type = type;
    }
}
