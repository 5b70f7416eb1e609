/*
 * Routes the shared log Config to no logger, the system logger or a FileLog that writes under the
 * app's files directory, and uploads the written .xlog files when asked. The single instance
 * registers itself as the Config sender, so send() starts each upload. In file mode it flushes and
 * closes the local writer, broadcasts a close action to the DynamicReceiver of each process, then
 * queues a PostTask on the ThreadOffice pool. PostTask POSTs each .xlog file, deletes the files
 * the server accepted, and broadcasts an open action so receivers reopen their writers. PID, the
 * process name suffix, gives each process its own file names and keeps the push and restart
 * processes out of file logging.
 */
package com.ixrorel.app.library.controller;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.log.Sender;
import com.ixrorel.basic.log.impl.SystemLogImpl;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.statistics.log.FileLog;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogController implements Sender {

    private static LogController logController;

    /**
     * Double-checked lazy creation; only the Context from the first call is used, and later calls
     * ignore their argument.
     */
    public static LogController getInstance(Context context) {
        if (logController == null) {
            synchronized (LogController.class) {
                if (logController == null) {
                    logController = new LogController(context);
                }
            }
        }
        return logController;
    }

    /**
     * Source-only constants for setLogImplements; NON is 0, which is also the default of the mode
     * field, so the controller starts in NON.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int NON = 0;
        int SYSTEM = 1;
        int FILE = 2;
    }

    private FileLog fileLog = null;
    /**
     * Process name with the package name and colons removed: the main process gives an empty
     * string, and a process named package:push gives push.
     */
    private final String PID;
    /**
     * Device id, read once; it is sent as both the id and the dd upload header.
     */
    private final String DD;
    private DynamicReceiver mReceiver;
    private int mode;
    /**
     * Base folder filesDir/logs; log files go in its logs subfolder and FileLog's cache in its
     * cache subfolder.
     */
    private final String ROOT_DIR;

    private class PostTask implements Runnable {

        private final Context context;
        private final String tag;
        private final String id;
        private final File dir;

        public PostTask(Context context, String tag, File dir) {
            this.context = context;
            this.tag = tag;
            this.dir = dir;
            id = DD;
        }

        @Override
        public void run() {
            try {
                // Nothing to upload when the folder was never created.
                if (dir == null || !dir.exists()) {
                    return;
                }
                File[] files = dir.listFiles();
                if (files == null) {
                    return;
                }
                // The file list is taken first, then the pause gives receivers of the close
                // broadcast from send time to flush and close their files before these are read.
                Thread.sleep(2000);
                for (File file : files) {
                    // Only .xlog files are sent, and a file is deleted only after a successful
                    // response, so failed uploads stay for the next send.
                    if (file.getPath().endsWith(".xlog") && doPostFiles(tag, id, file)) {
                        file.delete();
                    }
                }
                // Writers are reopened only when this process has a FileLog, that is, after FILE
                // mode was set here.
                if (fileLog != null) {
                    Intent intent = new Intent();
                    intent.setAction("com.yixia.log.open");
                    context.sendBroadcast(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private LogController(Context context) {
        PID = getProcessName(context, android.os.Process.myPid()).replace(context.getPackageName(), "").replace(":", "");
        DD = DeviceUtil.getDid(context);
        File logDir = new File(context.getFilesDir(), "logs");
        ROOT_DIR = logDir.getPath();
        // Registered before the push/restart check, so every process can start uploads through
        // Config even without a receiver.
        Config.setSender(this);
        // The push and restart processes never register a receiver and, through openLogToFile,
        // never open a log file.
        if ("push".equals(PID) || "restart".equals(PID)) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yixia.log.open");
        filter.addAction("com.yixia.log.close");
        mReceiver = new DynamicReceiver();
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * Switches the Config logger; repeating the current mode does nothing, so calling with NON
     * before any other mode leaves Config untouched.
     */
    public void setLogImplements(@Mode int mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        switch (mode) {
            case Mode.SYSTEM:
                Config.setLoger(new SystemLogImpl());
                break;
            case Mode.FILE:
                // The FileLog is created and opened only once; switching back to FILE later reuses
                // it as it is.
                if (fileLog == null) {
                    fileLog = new FileLog();
                    fileLog.setConsoleLogOpen(true);
                    openLogToFile();
                }
                Config.setLoger(fileLog);
                break;
            case Mode.NON:
                Config.setLoger(null);
                break;
        }
    }

    @Override
    public void send(Context context, String tag) {
        // Only file mode has open writers to release before upload; in other modes any existing
        // files are still posted.
        if (mode == Mode.FILE) {
            if (fileLog != null) {
                fileLog.flush();
                fileLog.close();
            }
            // 发送需要关闭上传到的文件
            Intent intent = new Intent();
            intent.setAction("com.yixia.log.close");
            context.sendBroadcast(intent);
        }
        // This folder matches the one openLogToFile writes to; the upload runs on the pool thread
        // because postFile blocks on the network.
        ThreadOffice.getDefault().submit(new PostTask(context, tag, new File(ROOT_DIR, "logs")));
    }

    /**
     * Closes this process's writer without flushing; does nothing before getInstance has run.
     */
    public static void close() {
        if (logController == null) {
            return;
        }
        // 关闭日志
        if (logController.fileLog != null) {
            logController.fileLog.close();
        }
    }

    public void unregisterLogReceiver(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Registered in each process by the constructor; the open action reopens the existing writer
     * and the close action flushes and closes it, and both are ignored when this process has no
     * FileLog.
     */
    public class DynamicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yixia.log.open".equals(intent.getAction())) {
                if (fileLog != null) {
                    openLogToFile();
                }
            } else if ("com.yixia.log.close".equals(intent.getAction())) {
                if (fileLog != null) {
                    fileLog.flush();
                    fileLog.close();
                }
            }
        }
    }

    private void openLogToFile() {
        try {
            // Repeats the constructor's check because setLogImplements(FILE) can still be called
            // in these processes.
            if ("push".equals(PID) || "restart".equals(PID)) {
                return;
            }
            File logDir = new File(ROOT_DIR, "logs");
            String LOG_DIR = logDir.getPath();
            // Files are named log_ plus the process suffix, or just log in the main process, so
            // processes write separate files into the shared folder; the other arguments are
            // passed through unchanged.
            fileLog.open(0,
                    0,
                    new File(ROOT_DIR, "cache").getPath()
                    , LOG_DIR,
                    PID.length() > 0 ? "log_" + PID : "log",
                    "8ec177924185b572efccecadcde35bea920082088077160a25aea2854e18846ebe123a60c0d1dbf908c11c701e7c7ba87c106df52ab775fce3800446b3975946");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a 2xx response; try-with-resources closes the response, and any exception
     * counts as failure, so the file is kept.
     */
    private boolean doPostFiles(String TAG, String id, File file) {
        try (Response response = postFile(TAG, id, file)) {
            return response.isSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the raw file bytes as an octet-stream body with device and app details in headers;
     * execute() blocks until the server answers.
     */
    private Response postFile(String TAG, String id, File file) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", "https://", "upload.example", "/report.osp"))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        builder.addHeader("id", id);
        builder.addHeader("om", Build.MODEL);
        builder.addHeader("ob", Build.BRAND);
        builder.addHeader("ov", String.valueOf(Build.VERSION.SDK_INT));
        builder.addHeader("sv", AppBuildConfig.VERSION_NAME);
        builder.addHeader("sc", String.valueOf(AppBuildConfig.VERSION_CODE));
        builder.addHeader("dd", DD);
        builder.addHeader("fn", file.getName());
        // URL-encoded in UTF-8 because OkHttp rejects non-ASCII characters in header values.
        builder.addHeader("tag", URLEncoder.encode(TAG, "UTF-8"));
        builder.addHeader("m", AppBuildConfig.BUILD_TYPE);
        // A new client for each file, with OkHttp's default settings.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        return client.newCall(builder.build()).execute();
    }

    /**
     * Finds the running process with the given pid; returns an empty string when the service, the
     * list or a match is missing, which leaves PID empty as in the main process.
     */
    private String getProcessName(Context cxt, int pid) {

        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }
}
