package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户加入房间
 */
public class UserJoinRoomBean {

    @SerializedName("ri")
    private RoomInfo roomInfo;
    @SerializedName("users")
    private List<RoomUserBean> users;
    /**
     * 房间在线人数
     */
    @SerializedName("total")
    private int total;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<RoomUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<RoomUserBean> users) {
        this.users = users;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
