package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微博用户信息
 */
public class WbUserBean {

    @SerializedName("id")
    private String id;
    @SerializedName("screen_name")
    private String screen_name;
    /**
     * m: 男，f: 女，n: 未知
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("avatar_large")
    private String avatar_large;
    @SerializedName("avatar_hd")
    private String avatar_hd;

    public String getId() {
        return id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public String getAvatar_hd() {
        return avatar_hd;
    }
}
