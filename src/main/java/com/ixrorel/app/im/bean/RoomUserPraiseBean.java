/*
 * Gson model for a praise message, combining the user under key u, the room as a RoomBean under
 * key ri and a DisplayBean under key r.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

/**
 * 房间用户点赞
 */
public class RoomUserPraiseBean {


    /**
     * The user is read from key u, shared by most of these message beans.
     */
    @SerializedName("u")
    private RoomUserBean praiseUser;
    @SerializedName("ri")
    private RoomBean roomBean;
    /**
     * Key r holds a nested object with a displayId string, not a bare string; the value is null if
     * r is absent.
     */
    @SerializedName("r")
    private DisplayBean displayBean;

    public RoomUserBean getPraiseUser() {
        return praiseUser;
    }

    public void setPraiseUser(RoomUserBean praiseUser) {
        this.praiseUser = praiseUser;
    }

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public DisplayBean getDisplayBean() {
        return displayBean;
    }

    public void setDisplayBean(DisplayBean displayBean) {
        this.displayBean = displayBean;
    }
}
