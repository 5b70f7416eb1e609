package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 通讯录联系人
 */
public class ContactsPerson {

    @SerializedName("userName")
    public String userName;

    @SerializedName("mobile")
    public String mobile;

    public ContactsPerson(String userName, String mobile) {
        this.userName = userName;
        this.mobile = mobile;
    }

    public ContactsPerson(ContactsPerson person) {
        this(person.userName, person.mobile);
    }
}
