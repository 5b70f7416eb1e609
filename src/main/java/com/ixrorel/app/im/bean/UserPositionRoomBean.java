package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户上下位
 */
public class UserPositionRoomBean {

    @SerializedName("ri")
    private RoomInfo roomInfo;
    @SerializedName("users")
    private List<RoomUserBean> users;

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
}
