/*
 * Runs startup steps for crash reporting, push and statistics, one method per build mode. Debug
 * mode registers push only when it is given the Application, and installs CrashHandler. Beta mode
 * adds optional Bugly with its beta app ID, plus push and CrashHandler. Release mode uses optional
 * Bugly and push but no CrashHandler. onAll starts the statistics Reporter only when componentize
 * is true, and it always pre-initializes push.
 */
package com.ixrorel.app.system;

import android.content.Context;

import com.ixrorel.app.Application;
import com.ixrorel.app.library.util.CrashHandler;
import com.ixrorel.app.statistics.Reporter;
import com.ixrorel.basic.utils.ChannelUtil;
import com.ixrorel.basic.utils.DeviceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.yixia.module.umeng.UmPushTool;

public class InitializationAction {

    public void onDebugMode(Context context, boolean bugly) {
        if (context instanceof Application) {
            new UmPushTool().intPush((Application) context, true, "talk://app");
        }
        CrashHandler.getInstance().init(context);
    }

    public void onBetaMode(Application context, boolean bugly) {
        if (bugly) {
            initBugly(context, "YOUR_BUGLY_BETA_APP_ID");
        }
        new UmPushTool().intPush(context, false, "talk://app");
        CrashHandler.getInstance().init(context);
    }

    public void onReleaseMode(Application context, boolean bugly) {
        if (bugly) {
            initBugly(context, "YOUR_BUGLY_RELEASE_APP_ID");
        }
        new UmPushTool().intPush(context, false, "talk://app");
    }

    private void initBugly(Context context, String appId) {
        // Bugly is tagged with a fixed app version string, the package name, the channel from
        // ChannelUtil and the device id from DeviceUtil.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion("1.1.9");
        strategy.setAppPackageName(context.getPackageName());
        strategy.setAppChannel(new ChannelUtil().getChannel(context));
        strategy.setDeviceID(DeviceUtil.getDid(context));
        CrashReport.initCrashReport(context, appId, false, strategy);
    }

    public void onAll(Context context, boolean componentize) {
        // 统计
        if (componentize) {
            new Reporter.Starter(context).initialize();
        }
        //初始化推送
        new UmPushTool().preInit(context);
    }

}
