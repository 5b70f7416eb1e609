/*
 * Gson model for a warning message, combining a user under key u, the room as a RoomBean under key
 * ri and a text under key msg.
 */
package com.ixrorel.app.im.bean;

import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.google.gson.annotations.SerializedName;

public class RoomWarnBean {

    /**
     * The field holding the user from key u is named praiseUser here too.
     */
    @SerializedName("u")
    private RoomUserBean praiseUser;
    @SerializedName("ri")
    private RoomBean roomBean;
    /**
     * The warning text is a plain string and is null when msg is absent.
     */
    @SerializedName("msg")
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
