package com.ixrorel.app.bean.report;

import com.google.gson.annotations.SerializedName;

/**
 * 设备状态上报
 */
public class DeviceReportBean {

    @SerializedName("status")
    private final int status;

    public DeviceReportBean(int status) {
        this.status = status;
    }
}
