/*
 * Base Application that runs shared start-up in a fixed order and hands app-specific work to
 * subclasses. It registers itself on the EventBus and initializes MMKV. It then works out whether
 * this is the main process and whether the privacy agreement is still pending (newApp). Header
 * setup and network watching run only after agreement, and header setup only in the main process.
 * The main process also feeds an asset to native code on a background thread, and sets up Fresco
 * and activity lifecycle tracking. Subclasses implement onCreate(mainProcess, newApp), and may
 * override the build-type hooks that initConfig chooses.
 */
package com.ixrorel.basic;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.ixrorel.basic.cache.AppSettingDefault;
import com.ixrorel.basic.fresco.FrescoConfig;
import com.ixrorel.basic.http.internal.InitRequest;
import com.ixrorel.basic.receiver.NetworkChangedCallback;
import com.ixrorel.basic.system.AppStatusHandle;
import com.ixrorel.basic.system.RuntimeStatus;
import com.ixrorel.basic.utils.ThreadOffice;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BasicApplication extends MultiDexApplication {

    protected AppStatusHandle statusHandle;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        MMKV.initialize(this);
        final boolean mainProcess = mainProcess();
        // newApp stays true until the user agrees to the privacy terms.
        boolean newApp = !AppSettingDefault.HeGui.isAgree();
        if (mainProcess) {
            ThreadOffice.getDefault().submit(() -> {
                // The asset is read off the main thread and passed to e.i only when a single read
                // returns exactly the size that available() reported.
                try (InputStream inputStream = getAssets().open("test.data")) {
                    int size = inputStream.available();
                    byte[] data = new byte[size];
                    if (size == inputStream.read(data)) {
                        e.i(BasicApplication.this, data);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
        if (mainProcess && !newApp) {
            new InitRequest().initHeader(getApplicationContext());
        }
        if (!newApp) {
            watchNetwork();
        }
        // 进入业务
        this.onCreate(mainProcess, newApp);
        // 匹配全局配置
        this.initConfig(mainProcess, newApp);
        if (mainProcess) {
            new FrescoConfig().initFrescoConfig(getApplicationContext());
            // statusHandle is assigned only here, so it stays null in non-main processes.
            registerActivityLifecycleCallbacks(statusHandle = new AppStatusHandle());
        }
    }

    /**
     * Registers the network callback; deferred until the privacy agreement is given.
     */
    public void watchNetwork() {
        // If registering fails, RuntimeStatus.network is set to 3 and start-up continues.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangedCallback(getApplicationContext()));
        } catch (Exception ignored) {
            ignored.printStackTrace();
            RuntimeStatus.network = 3;
        }
    }

    /**
     * 加载业务逻辑
     *
     * @param mainProcess true改进程为主进程 否则为子进程
     * @param newApp      true用户未同意隐私权限申请
     */
    public abstract void onCreate(boolean mainProcess, boolean newApp);

    /**
     * 配置全局配置， 可根据情况设置多种测试环境 正式环境
     *
     * @param mainProcess 是否为主进程
     * @param newApp      true用户未同意隐私权限申请
     */
    private void initConfig(boolean mainProcess, boolean newApp) {
        // Any unrecognised build type falls back to release, e.g. "staging" calls onReleaseMode.
        if ("release".equals(AppBuildConfig.BUILD_TYPE)) {
            onReleaseMode(mainProcess, newApp);
        } else if ("debug".equals(AppBuildConfig.BUILD_TYPE)) {
            onDebugMode(mainProcess, newApp);
        } else if ("beta".equals(AppBuildConfig.BUILD_TYPE)) {
            onBetaMode(mainProcess, newApp);
        } else {
            onReleaseMode(mainProcess, newApp);
        }
    }

    protected void onDebugMode(boolean mainProcess, boolean newApp) {

    }

    protected void onBetaMode(boolean mainProcess, boolean newApp) {

    }

    protected void onReleaseMode(boolean mainProcess, boolean newApp) {

    }

    /**
     * A process counts as main only when its name equals the package name. Secondary processes
     * carry a ":suffix", and an empty name also means not main.
     */
    protected boolean mainProcess() {
        String processName = getProcessName(this, android.os.Process.myPid());
        return !TextUtils.isEmpty(processName) && processName.equals(getPackageName());
    }

    /**
     * 获取进程名
     */
    protected String getProcessName(Context cxt, int pid) {
        // Looks up the name by matching the pid among running app processes. It returns an empty
        // string when the service or the list is unavailable, or when no entry matches.
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        /*返回正在运行的程序进程*/
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps;
            runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                /*值为正在运行的进程的进程名*/
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }


}
