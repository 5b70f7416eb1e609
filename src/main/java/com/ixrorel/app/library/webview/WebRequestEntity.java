package com.ixrorel.app.library.webview;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Request sent by the page through jsPostRequest: a path and its form parameters.
 */
public class WebRequestEntity {

    @SerializedName("url")
    private String url;

    @SerializedName("parameters")
    private Map<String, String> parameters = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
