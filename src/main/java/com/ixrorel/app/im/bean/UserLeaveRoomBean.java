package com.ixrorel.app.im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户离开房间，users 为离开者的 id
 */
public class UserLeaveRoomBean {

    @SerializedName("ri")
    private RoomInfo roomInfo;
    @SerializedName("users")
    private List<String> users;
    /**
     * 房间在线人数
     */
    @SerializedName("total")
    private int total;
    /**
     * 2: 被房主逐出
     */
    @SerializedName("execFrom")
    private int execFrom;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExecFrom() {
        return execFrom;
    }

    public void setExecFrom(int execFrom) {
        this.execFrom = execFrom;
    }
}
