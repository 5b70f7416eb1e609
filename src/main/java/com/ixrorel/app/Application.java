/*
 * Sets up the app process at startup and handles app status events for the rest of its life.
 * onCreate() copies build constants into AppBuildConfig and then hands control to the base class.
 * The base class calls back onCreate(mainProcess, newApp) and one of the debug, beta or release
 * hooks. Those two flags decide which steps run: network config, routing and lifecycle callbacks
 * run only in the main process, and header and InitializationAction setup are skipped when newApp
 * is true. onAppStatusChanged maps each status event to a shared RuntimeStatus value and a device
 * report sent through ActionAgent.
 */
package com.ixrorel.app;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.bean.report.DeviceReportBean;
import com.ixrorel.app.library.controller.LogController;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.system.ActivityStatusCallbacks;
import com.ixrorel.app.statistics.Reporter;
import com.ixrorel.app.system.InitializationAction;
import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.BasicApplication;
import com.ixrorel.basic.bean.event.EventAppStatusBean;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.fresco.FrescoConfig;
import com.ixrorel.basic.http.internal.InitRequest;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.log.ActionAgent;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.system.RuntimeStatus;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Application extends BasicApplication {


    private static final String TAG = "Application";

    @Override
    public void onCreate() {
        // These are filled before super.onCreate() so they are already set when the base class
        // runs. APP_IDENTITY is a fixed literal; the other values come from this module's
        // BuildConfig.
        AppBuildConfig.APP_ID = BuildConfig.APPLICATION_ID;
        AppBuildConfig.APP_IDENTITY = "creak";
        AppBuildConfig.DEBUG = BuildConfig.DEBUG;
        AppBuildConfig.BUILD_TYPE = BuildConfig.BUILD_TYPE;
        AppBuildConfig.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppBuildConfig.VERSION_NAME = BuildConfig.VERSION_NAME;
        AppBuildConfig.API_VERSION_NAME = BuildConfig.API_VERSION_NAME;
        AppBuildConfig.TIMESTAMP = BuildConfig.TIMESTAMP;
        super.onCreate();
    }

    @Override
    public void onCreate(boolean mainProcess, boolean newApp) {
        // In the main process the scheme, host and access token are set first, before the router,
        // the header setup below and the InitializationAction.
        if (mainProcess) {
            // 初始化网络相关配置
            configRequest();

            // 初始化路由
            ARouter.init(this);
            AppRouteTable.register();

            // Hands the Reporter singleton to Config as its action; onAppStatusChanged later
            // flushes that same singleton with commitNow().
            Config.setAction(Reporter.getInstance());

        }

        // When newApp is true this block is skipped in every process, main or not.
        if (!newApp) {
            // 初始化请求库请求头
            new InitRequest().initHeader(this);
            new InitializationAction().onAll(this, mainProcess);
        }

        // Activity lifecycle callbacks are registered only in the main process.
        if (mainProcess) {
            registerActivityLifecycleCallbacks(new ActivityStatusCallbacks());
        }
        // This runs in every process whatever the two flags are.
        FrescoConfig.isDebug = BuildConfig.DEBUG;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onDebugMode(boolean mainProcess, boolean newApp) {
        // All three build modes select log implementation 2; only the log level and the ARouter
        // debug switches differ between them.
        LogController.getInstance(getApplicationContext())
                .setLogImplements(2);
        // ARouter logging, debug mode and stack traces are switched on only in the main process of
        // a debug build.
        if (mainProcess) {
            // 初始化路由
            ARouter.openLog(); // 打印日志
            ARouter.openDebug(); // 开启调试模式
            ARouter.printStackTrace(); // 打印日志的时候打印线程堆栈
        }

        if (!newApp) {
            new InitializationAction().onDebugMode(this, mainProcess);
        }
        // The process name comes from the current pid. For example, it logs "name
        // mainProcess:(true) isNewApp:(false)"; %s and %b carry no digits, so Locale.CHINA does
        // not change the text.
        Log.i(TAG, String.format(Locale.CHINA, "%s mainProcess:(%b) isNewApp:(%b)",
                getProcessName(this, android.os.Process.myPid()),
                mainProcess, newApp));
    }

    @Override
    protected void onBetaMode(boolean mainProcess, boolean newApp) {
        // Beta builds use a fixed level of 0. Release builds read the level from SystemDefaults
        // through seLogLevel().
        Config.seLevel(0);
        LogController.getInstance(getApplicationContext())
                .setLogImplements(2);
        if (!newApp) {
            new InitializationAction().onBetaMode(this, mainProcess);
        }
        Log.i(TAG, String.format(Locale.CHINA, "%s mainProcess:(%b) isNewApp:(%b)",
                getProcessName(this, android.os.Process.myPid()),
                mainProcess, newApp));
    }

    @Override
    protected void onReleaseMode(boolean mainProcess, boolean newApp) {
        seLogLevel();
        LogController.getInstance(getApplicationContext())
                .setLogImplements(2);
        if (!newApp) {
            new InitializationAction().onReleaseMode(this, mainProcess);
        }
        Log.i(TAG, String.format(Locale.CHINA, "%s mainProcess:(%b) isNewApp:(%b)",
                getProcessName(this, android.os.Process.myPid()),
                mainProcess, newApp));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The router is destroyed and the log controller closed only after the base class's
        // onTerminate has run.
        ARouter.getInstance().destroy();
        LogController.close();
    }

    private void configRequest() {
        ConfigConstant.SCHEME = SystemDefaults.getInstance()
                .getValue("app_info_server_scheme",
                        "https://");
        ConfigConstant.HOST = "api.service.example";
        ConfigConstant.GATEWAY_VERSION = "1.0.0";
        // The token is copied once, here, from the current user into the shared device info.
        RuntimeStatus.deviceInfo.setAccessToken(
                CurrentData.user().getToken());
        if (!"https://".equals(ConfigConstant.SCHEME)) {
            NativeBridge.setMode(1);
        }
    }

    private void seLogLevel() {
        // The "log_level" default is read from SystemDefaults, with 2 used when no value is
        // stored.
        Config.seLevel(SystemDefaults.getInstance()
                .getValue("log_level", 2));
    }

    /**
     * EventBus delivers this on the main thread. Status 2 sets appStatus 2, reports
     * DeviceReportBean(1) and flushes the Reporter. Status 1 sets appStatus 1 and reports bean 2,
     * and status 0 also sets appStatus 1 but reports bean 0. Any other status changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStatusChanged(EventAppStatusBean bean) {
        if (bean.getStatus() == 2) {
            RuntimeStatus.appStatus = 2;
            ActionAgent.event(10, "10000",
                    new DeviceReportBean(1));
            // Only status 2 forces an immediate commit; the other two statuses leave the event
            // queued in the Reporter.
            Reporter.getInstance().commitNow();
        } else if (bean.getStatus() == 1) {
            RuntimeStatus.appStatus = 1;
            ActionAgent.event(10, "10000",
                    new DeviceReportBean(2));
        } else if (bean.getStatus() == 0) {
            RuntimeStatus.appStatus = 1;
            ActionAgent.event(10, "10000",
                    new DeviceReportBean(0));
        }
    }
}
