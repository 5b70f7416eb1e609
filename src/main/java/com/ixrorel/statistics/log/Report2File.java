/*
 * Appends text messages to a native log appender. Messages written before open(), or after
 * close(), are queued in memory. open() starts the appender and then drains that queue into it.
 * PostOffice closes and reopens this writer around each batch upload, so writes made during an
 * upload are held here until the reopen.
 */
package com.ixrorel.statistics.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * APPend to File
 */
public class Report2File {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    private final List<String> cache = new ArrayList<>(); ///< 缓存
    /**
     * True only between open() and close(); decides whether write() sends to the appender or
     * queues the message.
     */
    private boolean isAvailable = false;

    /**
     * 启动日志写入配置
     *
     * @param cache  缓存路径
     * @param log    日志路径
     * @param prefix 文件前缀
     * @param pubKey 加密公钥 可为空
     */
    public void open(String cache, String log, String prefix, String pubKey) {
        // Set before draining so later write() calls go straight to the appender. Each queued
        // message is removed even if logWrite throws, so a failing message is not retried.
        appenderOpen(cache,  log,  prefix, 0, pubKey);
        isAvailable = true;
        // 缓存消息
        Iterator<String> stringIterator = this.cache.iterator();
        while (stringIterator.hasNext()) {
            String msg = stringIterator.next();
            try {
                logWrite(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringIterator.remove();
        }
    }

    /**
     * 打印console
     *
     * @param isOpen 是否打开
     */
    public native void setConsoleLogOpen(boolean isOpen);

    /**
     * @param msg 消息文本
     */
    public void write(String msg) {
        if (isAvailable) {
            try {
                logWrite(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The queue has no size limit and keeps growing until the next open().
            this.cache.add(msg);
        }
    }

    /**
     * 释放缓存 flush
     */
    public void flush() {
        // Passes false, an asynchronous flush, whereas close() passes true.
        appenderFlush(false);
    }

    /**
     * 关闭写入
     */
    public void close() {
        // Cleared first so writes during and after closing are queued for the next open().
        isAvailable = false;
        appenderFlush(true);
        appenderClose();
    }


    private native void appenderOpen(String cachePath, String dir, String nameProx, int cacheDay, String pubKey);

    private native void appenderClose();

    private native void appenderFlush(boolean isSync);

    private native void logWrite(String msg);


}
