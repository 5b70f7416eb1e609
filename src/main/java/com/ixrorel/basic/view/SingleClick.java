package com.ixrorel.basic.view;

import android.view.View;

/**
 * 防重复点击，两次点击间隔不足 500 毫秒时忽略后一次
 */
public abstract class SingleClick implements View.OnClickListener {

    private static final long TIME_INTERVAL = 500;

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < TIME_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onDo(v);
    }

    /**
     * 处理点击
     */
    protected abstract void onDo(View v);
}
