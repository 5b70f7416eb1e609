package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 绑定第三方账号的结果
 */
public class WxRequestBean {

    @SerializedName("uid")
    private String uid;
    @SerializedName("userId")
    private String userId;
    @SerializedName("openId")
    private String openId;
    @SerializedName("name")
    private String name;
    @SerializedName("nick")
    private String nick;
    @SerializedName("headface")
    private String headface;
    @SerializedName("status")
    private int status;

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadface() {
        return headface;
    }

    public int getStatus() {
        return status;
    }
}
