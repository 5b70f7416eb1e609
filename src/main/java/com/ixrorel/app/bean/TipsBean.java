package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页顶部消息提示
 */
public class TipsBean {

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon")
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }
}
