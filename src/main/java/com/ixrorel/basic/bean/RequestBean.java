/*
 * Gson-mapped request envelope. The device data serializes under the JSON key "common" and the
 * generic payload under "params", whatever the Java field names are.
 */
package com.ixrorel.basic.bean;

import com.google.gson.annotations.SerializedName;

public class RequestBean<T> {

    @SerializedName("common")
    private DeviceBean device;
    @SerializedName("params")
    private T params;

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
