// Stands in for Tencent Mars's AppLogic: the app's account and device callbacks.
package com.tencent.mars.app;

public class AppLogic {

    private static ICallBack callBack;

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {

        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    public static void setCallBack(ICallBack callBack) {
        AppLogic.callBack = callBack;
    }
}
