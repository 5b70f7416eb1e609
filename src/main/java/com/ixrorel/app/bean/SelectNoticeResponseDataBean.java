package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 好友列表，version 与 expireTime 决定本地缓存是否可用
 */
public class SelectNoticeResponseDataBean<T> {

    @SerializedName("version")
    private String version;
    /**
     * 缓存有效时长（毫秒）
     */
    @SerializedName("expireTime")
    private int expireTime;
    @SerializedName("list")
    private List<T> list;

    public String getVersion() {
        return version;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public List<T> getList() {
        return list;
    }
}
