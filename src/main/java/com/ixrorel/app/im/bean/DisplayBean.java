/*
 * Gson wrapper for a single displayId string, read from the JSON key of the same name.
 */
package com.ixrorel.app.im.bean;

import com.google.gson.annotations.SerializedName;

public class DisplayBean {

    @SerializedName("displayId")
    private String displayId;

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }
}
