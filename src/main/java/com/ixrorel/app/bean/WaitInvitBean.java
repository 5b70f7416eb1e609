package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 已邀请待激活的通讯录好友
 */
public class WaitInvitBean {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("userName")
    private String userName;

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }
}
