/*
 * Process-wide mutable static fields for device info, last location, network and app state;
 * AppStatusHandle writes appStatus.
 */
package com.ixrorel.basic.system;

import com.ixrorel.basic.bean.DeviceBean;

public class RuntimeStatus {
    public final static DeviceBean deviceInfo = new DeviceBean();

    public static class Location {
        public static double latitude;
        public static double longitude;
    }

    public static int network;
    /**
     * 应用状态。0:应用初始化，1：应用前台，2：应用后台
     */
    public static int appStatus = 0;
}
