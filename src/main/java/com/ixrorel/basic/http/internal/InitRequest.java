/*
 * Fills the shared RuntimeStatus.deviceInfo with identifiers, network type, language, OS and app
 * versions, brand, model, channel and screen size. It also stores a channel-derived value in
 * InternalHeader.cs. InternalHeader.getHeaders serializes deviceInfo and adds cs to each request's
 * headers, so this needs to run first for those headers to carry these values.
 */
package com.ixrorel.basic.http.internal;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.system.RuntimeStatus;
import com.ixrorel.basic.utils.ChannelUtil;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.NetworkTool;

import java.util.Locale;

/**
 * 定义初始化请求
 */
public class InitRequest {
    /**
     * @param context 初始化 http请求 header
     */
    public void initHeader(Context context) {
        NetworkTool networkTool = new NetworkTool();
        RuntimeStatus.deviceInfo.setDeviceId(DeviceUtil.getDid(context));
        RuntimeStatus.deviceInfo.setAndroidId(DeviceUtil.getAndroidId(context));
        // The IMEI is read only below Android 10 (Q); on newer versions that field is left as it
        // was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RuntimeStatus.deviceInfo.setImei(DeviceUtil.getImei(context));
        }
        RuntimeStatus.deviceInfo.setNetwork(networkTool.getNetType(context));
        ChannelUtil channelUtil = new ChannelUtil();
        RuntimeStatus.deviceInfo.setLanguage(Locale.getDefault().getLanguage());
        RuntimeStatus.deviceInfo.setSystemVersion(Build.VERSION.RELEASE);
        RuntimeStatus.deviceInfo.setAppVersion(AppBuildConfig.API_VERSION_NAME);
        RuntimeStatus.deviceInfo.setBuildVersion(String.valueOf(AppBuildConfig.VERSION_CODE));
        RuntimeStatus.deviceInfo.setDeviceName(Build.BRAND);
        RuntimeStatus.deviceInfo.setModel(Build.MODEL);
        RuntimeStatus.deviceInfo.setChannel(channelUtil.getChannel(context));
        DisplayMetrics displayMetrics = DeviceUtil.getScreenSize(context);
        // Width and height are the DisplayMetrics pixel counts as returned by DeviceUtil.
        RuntimeStatus.deviceInfo.setWidth(displayMetrics.widthPixels);
        RuntimeStatus.deviceInfo.setHeight(displayMetrics.heightPixels);
        // cs is static state read by every later getHeaders call; while it is empty, the cs header
        // is omitted.
        InternalHeader.cs = channelUtil.getCs(context);
    }
}
