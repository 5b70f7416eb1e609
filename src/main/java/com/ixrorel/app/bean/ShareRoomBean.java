package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 分享内容
 */
public class ShareRoomBean {

    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("cover")
    private String cover;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("wxTitle")
    private String wxTitle;
    @SerializedName("wxDesc")
    private String wxDesc;
    @SerializedName("weiboTitle")
    private String weiboTitle;
    @SerializedName("weiboShareSummary")
    private String weiboShareSummary;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public String getWeiboTitle() {
        return weiboTitle;
    }

    public String getWeiboShareSummary() {
        return weiboShareSummary;
    }
}
