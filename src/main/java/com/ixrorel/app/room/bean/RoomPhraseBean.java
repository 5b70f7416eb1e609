package com.ixrorel.app.room.bean;

import com.ixrorel.app.library.bean.UserBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 在某个房间收到的点赞
 */
public class RoomPhraseBean {

    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomName")
    private String roomName;
    /**
     * 房间活跃时间描述
     */
    @SerializedName("activeMessage")
    private String activeMessage;
    @SerializedName("digCount")
    private long digCount;
    /**
     * 点赞人数
     */
    @SerializedName("peopleCount")
    private int peopleCount;
    /**
     * 部分点赞用户
     */
    @SerializedName("users")
    private List<UserBean> userBeans;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getActiveMessage() {
        return activeMessage;
    }

    public long getDigCount() {
        return digCount;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public List<UserBean> getUserBeans() {
        return userBeans;
    }
}
