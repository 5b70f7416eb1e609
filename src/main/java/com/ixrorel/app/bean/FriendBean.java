package com.ixrorel.app.bean;

import com.ixrorel.app.library.bean.UserBean;
import com.google.gson.annotations.SerializedName;

/**
 * 在线好友
 */
public class FriendBean extends UserBean {

    @SerializedName("online")
    private boolean online;
    /**
     * 状态描述，如所在房间
     */
    @SerializedName("status")
    private String status;

    private boolean selected;

    public FriendBean(String id) {
        super(id);
    }

    public boolean isOnline() {
        return online;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
