/*
 * Adds to CoverBean one string field that Gson reads from and writes to the JSON key "o", exposed
 * through a getter and a setter.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

public class CoverOriginalBean extends CoverBean {

    @SerializedName("o")
    private String original;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
