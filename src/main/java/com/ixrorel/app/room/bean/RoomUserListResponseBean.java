/*
 * Holds the room member list response: a total count and the members split into speaker, followed
 * and other groups, each parsed as a list of RoomUserBean under the keys shown.
 */
package com.ixrorel.app.room.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomUserListResponseBean {

    @SerializedName("total")
    private int total;
    /**
     * A group missing from the JSON stays null rather than empty, so readers check before
     * iterating, as UsersListRequest does.
     */
    @SerializedName("speaker")
    private List<RoomUserBean> speakers;
    @SerializedName("followed")
    private List<RoomUserBean> vips;
    @SerializedName("others")
    private List<RoomUserBean> audiences;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RoomUserBean> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<RoomUserBean> speakers) {
        this.speakers = speakers;
    }

    public List<RoomUserBean> getVips() {
        return vips;
    }

    public void setVips(List<RoomUserBean> vips) {
        this.vips = vips;
    }

    public List<RoomUserBean> getAudiences() {
        return audiences;
    }

    public void setAudiences(List<RoomUserBean> audiences) {
        this.audiences = audiences;
    }
}
