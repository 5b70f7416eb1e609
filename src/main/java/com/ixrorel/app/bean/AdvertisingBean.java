package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 开屏广告
 */
public class AdvertisingBean {

    /**
     * 1: 视频，其他: 图片
     */
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;
    @SerializedName("md5")
    private String md5;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
