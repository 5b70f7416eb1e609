/*
 * Plain Gson target for the setting JSON: four booleans read by their keys, each left false when
 * its key is absent. RoomUserSettingJson turns an instance into a RoomUserSettingBean, folding the
 * speaker and followed flags into the role.
 */
package com.ixrorel.app.room.bean;

import com.google.gson.annotations.SerializedName;

public class RoomUserSettingCache {

    @SerializedName("isAdmin")
    private boolean admin;
    @SerializedName("isSpeaker")
    private boolean speaker;
    @SerializedName("isFollowedBySpeaker")
    private boolean followedBySpeaker;
    @SerializedName("isMute")
    private boolean mute;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isSpeaker() {
        return speaker;
    }

    public void setSpeaker(boolean speaker) {
        this.speaker = speaker;
    }

    public boolean isFollowedBySpeaker() {
        return followedBySpeaker;
    }

    public void setFollowedBySpeaker(boolean followedBySpeaker) {
        this.followedBySpeaker = followedBySpeaker;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
