package com.ixrorel.app.im.bean;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.room.RoomGiftBean;
import com.google.gson.annotations.SerializedName;

/**
 * 全局消息，business 10000: 文字，20000: 礼物
 */
public class GlobalMessageBean {

    @SerializedName("business")
    private int business;
    @SerializedName("content")
    private String content;
    /**
     * 展示时长
     */
    @SerializedName("duration")
    private long duration;
    /**
     * 按钮跳转地址
     */
    @SerializedName("action")
    private String action;
    @SerializedName("actionName")
    private String actionName;
    @SerializedName("gift")
    private RoomGiftBean gift;
    @SerializedName("from")
    private UserBean from;
    @SerializedName("to")
    private UserBean to;

    public int getBusiness() {
        return business;
    }

    public String getContent() {
        return content;
    }

    public long getDuration() {
        return duration;
    }

    public String getAction() {
        return action;
    }

    public String getActionName() {
        return actionName;
    }

    public RoomGiftBean getGift() {
        return gift;
    }

    public UserBean getFrom() {
        return from;
    }

    public UserBean getTo() {
        return to;
    }
}
