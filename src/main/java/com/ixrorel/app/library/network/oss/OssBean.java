package com.ixrorel.app.library.network.oss;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * OSS PostObject config for one file. The file is set locally, not read from JSON.
 */
public class OssBean {

    @SerializedName("accessid")
    private String accessId;
    @SerializedName("policy")
    private String policy;
    @SerializedName("signature")
    private String signature;
    @SerializedName("key")
    private String key;
    @SerializedName("callback")
    private String callback;
    @SerializedName("host")
    private String host;
    // 上传后的访问地址
    @SerializedName("linkUrl")
    private String linkUrl;

    private transient File file;

    public String getAccessId() {
        return accessId;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getKey() {
        return key;
    }

    public String getCallback() {
        return callback;
    }

    public String getHost() {
        return host;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
