/*
 * Gson-mapped holder for the appId value nested under the agora key of RemoteConfigBean.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

public class AgoraConfig {

    @SerializedName("appId")
    private String agoraAppId;

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }
}
