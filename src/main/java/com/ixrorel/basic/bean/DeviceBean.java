package com.ixrorel.basic.bean;

import com.ixrorel.basic.gson.GsonUtil;

/**
 * 设备信息，随每个请求签名发送
 */
public class DeviceBean {

    private String deviceId;
    private String accessToken;
    private String androidId;
    private String imei;
    private int network;
    private String language;
    private String systemVersion;
    private String appVersion;
    private String buildVersion;
    private String deviceName;
    private String model;
    private String channel;
    private int width;
    private int height;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * json 格式
     */
    @Override
    public String toString() {
        return GsonUtil.INSTANCE.getGson().toJson(this);
    }
}
