/*
 * Java front end for a native log appender, loaded from two shared libraries in the static block.
 * open() starts the appender with a cache-day count of 0, and the LogProtocol methods v through f
 * each map to one Level constant before calling logWrite. close() flushes synchronously before
 * closing the appender so buffered entries are not lost.
 */
package com.ixrorel.statistics.log;

import com.ixrorel.basic.log.LogProtocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * APP 日志框架
 */
public class FileLog implements LogProtocol {

    // 日志等级
    @Retention(RetentionPolicy.SOURCE)
    public @interface Level {
        /**
         * Source-retention int constants passed unchanged to the native code; fatal (5) sits
         * between error (4) and none (6).
         */
        int none = 6;  // Disable logs
        int error = 4;  // Error logs
        int warning = 3;  // Warning logs
        int info = 2;  // Info logs
        int debug = 1;  // Debug logs
        int verbose = 0;  // Verbose logs
        int fatal = 5;  // fatal
    }

    // 日志打开模式
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        /**
         * Passed as the mode argument of open.
         */
        int async = 0;  // Async log mode
        int sync = 1;  // Sync log mode
    }

    static {
        // Runs on first use of the class, so every native method below depends on these libraries;
        // if one is missing, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * 启动日志
     *
     * @param level     日志等级
     * @param mode      日志模式
     * @param cachePath 日志缓存路径
     * @param logPath   日志路径
     * @param nameProx  日志文件名前缀
     * @param pubKey    日志公钥
     */
    public void open(int level, int mode, String cachePath, String logPath, String nameProx, String pubKey) {
        // The cache-day argument is fixed at 0 for every caller.
        appenderOpen(level, mode, cachePath, logPath, nameProx, 0, pubKey);
    }

    public native void setConsoleLogOpen(boolean isOpen);

    public void flush() {
        appenderFlush(true);
    }

    public void close() {
        appenderFlush(true);
        appenderClose();
    }

    private native void appenderOpen(int level, int mode, String cachePath, String logPath, String nameProx, int cacheDay, String pubKey);

    private native void appenderClose();

    private native void setLogLevel(int level);

    private native void appenderFlush(boolean isSync);

    /**
     * Its int result is returned unchanged by each of v, d, i, w, e and f.
     */
    private native int logWrite(int level, String tag, String msg);

    @Override
    public int v(String tag, String msg) {
        return logWrite(Level.verbose, tag, msg);
    }

    @Override
    public int d(String tag, String msg) {
        return logWrite(Level.debug, tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return logWrite(Level.info, tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return logWrite(Level.warning, tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return logWrite(Level.error, tag, msg);
    }

    @Override
    public int f(String tag, String msg) {
        return logWrite(Level.fatal,tag, msg);
    }
}
