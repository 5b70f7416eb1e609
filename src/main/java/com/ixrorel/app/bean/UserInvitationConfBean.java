/*
 * Plain Gson model of invitation figures, with one int per JSON key of the same name. A key
 * missing from the response leaves its field at 0. This class does not implement Parcelable or
 * Serializable, so it cannot go into an Intent extra as it stands.
 */
package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请信息
 **/
public class UserInvitationConfBean {

    @SerializedName("invitationCount")
    private int invitationCount;
    @SerializedName("invitationLimit")
    private int invitationLimit;
    @SerializedName("invitationTimes")
    private int invitationTimes;

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public int getInvitationLimit() {
        return invitationLimit;
    }

    public void setInvitationLimit(int invitationLimit) {
        this.invitationLimit = invitationLimit;
    }

    public int getInvitationTimes() {
        return invitationTimes;
    }

    public void setInvitationTimes(int invitationTimes) {
        this.invitationTimes = invitationTimes;
    }
}
