package com.ixrorel.basic.log.impl;

import android.util.Log;

import com.ixrorel.basic.log.LogProtocol;

/**
 * 输出到系统 logcat
 */
public class SystemLogImpl implements LogProtocol {

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int f(String tag, String msg) {
        return Log.wtf(tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }
}
