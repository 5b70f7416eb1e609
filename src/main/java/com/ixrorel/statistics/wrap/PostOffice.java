/*
 * Android Service that receives events from Statistician through IPostOffice. A level-10 event is
 * posted at once on a background pool by PostTask and falls back to the local file if that fails.
 * Every other event is appended to a file through Report2File. After 30 such writes, or on
 * commitNow, the writer is closed, each file under logs/reporter is uploaded and deleted if
 * accepted, and the writer is reopened. The counter, posting flag and writer are guarded by the
 * service's monitor through synchronized methods.
 */
package com.ixrorel.statistics.wrap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.rxjava.FileTreeWalker;
import com.ixrorel.basic.system.RuntimeStatus;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.statistics.log.Report2File;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 报告器
 */
public class PostOffice extends Service {

    private final static String TAG = "REPORT_LOG";

    /**
     * Set from bit 0b10 of the debug flag; enables logging on the real-time path.
     */
    private boolean printHeight; ///< 打印实时上报日志
    /**
     * Set from bit 0b1; enables batch logging and copies each uploaded file to the external cache
     * directory.
     */
    private boolean printLow; ///< 打印批量上报日志
    /**
     * Counts batch writes since the last upload attempt; doPostFiles resets it even when it
     * returns early.
     */
    private int counter = 0;
    /**
     * Stops a second upload from starting while one runs; endPosting clears it when the stream
     * finishes or fails.
     */
    private boolean posting = false; ///< upload in progress
    private static final String LOGS_DIR_NAME = "logs";
    private static final String LOGS_CACHE_DIR = "cache";
    private static final String LOGS_REPORTER_DIR = "reporter";

    private final NetClient netClient = new NetClient();
    private final Report2File report2File = new Report2File();

    /**
     * The 30th batch write triggers an upload.
     */
    private static final int MAX_COUNT = 30;

    private static final int LOW_DEBUG = 0b1;
    private static final int HEIGHT_DEBUG = 0b10;

    public PostOffice() {
        super();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the writer when the service starts, so batch writes reach the file from the first
        // event.
        this.open();
    }

    @Override
    public void onDestroy() {
        // Flushes before closing so buffered lines reach the file.
        report2File.flush();
        report2File.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binder calls arrive on binder threads; the methods they reach are synchronized on the
        // service.
        return new IPostOffice.Stub() {
            @Override
            public void debug(int flag) throws RemoteException {
                // For example, flag 3 turns on both kinds of printing, and flag 2 turns on only
                // real-time printing.
                printLow = (flag & LOW_DEBUG) == LOW_DEBUG;
                printHeight = (flag & HEIGHT_DEBUG) == HEIGHT_DEBUG;
            }

            @Override
            public void log(int level, String body) {
                // Only level exactly 10 takes the immediate path; any other value is batched.
                if (level == 10) {
                    // 实时上报
                    doReportHeight(body);
                } else {
                    doReportLow(body);
                }
            }

            @Override
            public void commitNow() {
                doPostFiles(false);
            }

        };
    }

    //----------------------------------------------------------------------------------------------------------------

    private synchronized void open() {
        // Writes under files/logs: "cache" is the native cache directory, and finished files go to
        // "reporter" with the prefix "json" and an empty public key.
        File file = new File(getFilesDir(), LOGS_DIR_NAME);
        report2File.open(new File(file, LOGS_CACHE_DIR).getPath(),
                new File(file, LOGS_REPORTER_DIR).getPath(),
                "json",
                "");
    }

    private synchronized void doReportHeight(String body) {
        // Only the submission runs under the lock; the network call runs later on the pool thread.
        ThreadOffice.getInstance().lowLevel().submit(new PostTask(body));
    }

    private synchronized void doReportLow(String body) {

        // For example, when counter reaches 29 here, this write makes it 30 and starts an upload.
        if (printLow) {
            Log.v(TAG, String.format(Locale.CHINA, "LEVEL:%s:%d body:%s", "low", counter, body));
        }
        this.report2File.write(body);
        counter += 1;
        if (counter >= MAX_COUNT) {
            // 上报已写入的文件
            doPostFiles(false);
        }
    }

    private synchronized void doPostFiles(boolean isReopen) {
        counter = 0;
        // Without a device id nothing is uploaded and the writer stays open; the reset counter
        // means another 30 writes will try again.
        if (TextUtils.isEmpty(RuntimeStatus.deviceInfo.getDeviceId())) {
            return;
        }
        // A call during an upload is skipped; its events stay in the file for the next round.
        if (posting) {
            return;
        }
        // Every call in this file passes false. Writes made after this close are queued in
        // Report2File until open() runs again.
        if (!isReopen) {
            // 关闭日志写入
            report2File.flush();
            report2File.close();
        }
        File file = new File(getFilesDir(), LOGS_DIR_NAME);
        posting = true;
        // The walk call itself runs on the calling thread while the lock is held; subscribeOn
        // moves emission and each upload onto the pool.
        Observable.fromIterable(new FileTreeWalker().walk(new File(file, LOGS_REPORTER_DIR)))
                .subscribeOn(Schedulers.from(ThreadOffice.getInstance().lowLevel()))
                .doOnComplete(this::open)
                .doFinally(this::endPosting)
                .subscribe(reportFile -> {
                    // A rejected or failed upload leaves the file in place for the next round.
                    if (!doPostFiles(reportFile)) return;
                    if (printLow) {
                        // copy file to external cache
                        try (
                                FileInputStream fileInputStream = new FileInputStream(reportFile);
                                FileOutputStream fileOutputStream = new FileOutputStream(new File(getExternalCacheDir(),
                                        System.currentTimeMillis() + "" + ".xlog"));
                        ) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int len = fileInputStream.read(buffer);
                                if (-1 == len) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, len);
                            }
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only after a successful upload.
                    reportFile.delete();// 删除文件
                }, e -> Log.w(TAG, e));
    }

    /**
     * Synchronized so doPostFiles sees the cleared flag under the same lock.
     */
    private synchronized void endPosting() {
        posting = false;
    }

    /**
     * Returns true only for an HTTP success status with a body whose JSON has "code" 1 or "result"
     * 1. For example, {"code":0,"result":1} counts as success. Any exception, including a JSON
     * parse error, yields false.
     */
    private boolean doPostFiles(File file) {

        long time = System.currentTimeMillis();
        try (Response response = netClient.post(file)) {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                JSONObject object = new JSONObject(responseBody.string());
                int code = object.optInt("code");
                if (printLow) {
                    Log.v(TAG, String.format(Locale.CHINA,"\u5927\u6570\u636e \u6279\u91cf\u4e0a\u62a5:code:%d duration:%d", code, System.currentTimeMillis() - time));
                }
                return code == 1 || object.optInt("result") == 1;
            }

            if (printLow) {
                Log.v(TAG, String.format(Locale.CHINA,"\u5927\u6570\u636e \u6279\u91cf\u4e0a\u62a5:http code:%d duration:%d", response.code(), System.currentTimeMillis() - time));
            }

        } catch (Exception e) {
            Log.w(TAG, e);
        }

        return false;
    }

    //----------------------------------------------------------------------------------------------------------------

    private class PostTask implements Runnable {

        /**
         * The JSON text exactly as received from Statistician; it is either posted alone or
         * written to the batch file.
         */
        private final String body;

        private PostTask(String body) {
            this.body = body;
        }

        @Override
        public void run() {

            if (printHeight) {
                Log.v(TAG, String.format(Locale.CHINA,"LEVEL:%s body:%s", "height", body));
            }

            // Without a device id the event goes to the batch file and counts toward the 30-write
            // limit.
            if (TextUtils.isEmpty(RuntimeStatus.deviceInfo.getDeviceId())) {
                doReportLow(body);
                return;
            }

            long time = System.currentTimeMillis();
            try (Response response = netClient.post(body)) {
                ResponseBody responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {
                    JSONObject object = new JSONObject(responseBody.string());

                    int code = object.optInt("code");

                    // A response the server did not accept is written straight to the file under
                    // the service lock, without incrementing counter.
                    if (code != 1 && object.optInt("result") != 1) {
                        // 未获大数据认可 写入本地
                        synchronized (PostOffice.this) {
                            report2File.write(body);
                        }
                    }

                    if (printHeight) {
                        Log.v(TAG, String.format(Locale.CHINA,"\u5927\u6570\u636e \u5b9e\u65f6\u4e0a\u62a5:code:%d duration:%d", code, System.currentTimeMillis() - time));
                    }

                    return;
                }

                // A non-successful HTTP status is logged and the event falls back to the batch path.
                if (printHeight) {
                    Log.v(TAG, String.format(Locale.CHINA,"\u5927\u6570\u636e \u5b9e\u65f6\u4e0a\u62a5:http code:%d duration:%d", response.code(), System.currentTimeMillis() - time));
                }
                // Goes through doReportLow, so this event does count toward the next batch upload.
                doReportLow(body);
            } catch (Exception e) {
                // 发散到低等处理
                doReportLow(body);
                Log.w(TAG, e);
                android.util.Log.w(TAG, e);
            }

        }
    }
}
