package com.ixrorel.app.bean;

import com.ixrorel.app.library.bean.ContactsPerson;
import com.google.gson.annotations.SerializedName;

/**
 * 通讯录好友在开谈的状态
 */
public class ContactsUserBean {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("userName")
    private String userName;
    /**
     * 共同好友数
     */
    @SerializedName("commonCount")
    private int commonCount;
    /**
     * 1: 可邀请，2/4: 待激活，3: 已加入
     */
    @SerializedName("status")
    private int status;

    public ContactsUserBean(ContactsPerson person) {
        this.mobile = person.mobile;
        this.userName = person.userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public void setCommonCount(int commonCount) {
        this.commonCount = commonCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
