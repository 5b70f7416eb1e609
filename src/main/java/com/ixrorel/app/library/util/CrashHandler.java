package com.ixrorel.app.library.util;

import android.content.Context;

import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.StringUtil;

import java.io.File;

/**
 * Writes an uncaught exception to crash/(time).txt under the cache dir, then hands it to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Installing twice would make this handler call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String text = StringUtil.throwableToString(e);
        Log.e(TAG, text);
        try {
            File dir = new File(context.getCacheDir(), "crash");
            FileDirUtil.writeToFile(text, new File(dir, System.currentTimeMillis() + ".txt"));
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
