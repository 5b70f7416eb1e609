package com.ixrorel.app.library.view;

import android.view.View;

/**
 * ClickListener wraps another click listener and passes a click on only if at least 500 ms have
 * passed since the last click it passed on.
 */
public class ClickListener implements View.OnClickListener {

    /**
     * 点击间隔500毫秒
     */
    private static final long TIME_INTERVAL = 500;
    /**
     * 上次点击时间
     */
    private long mLastClickTime = 0;

    private final View.OnClickListener onClickListener;

    public ClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // The time is recorded only when a click is passed on. Example: accepted at 1000 ms,
        // ignored at 1400 ms, accepted at 1500 ms. The initial 0 lets the first click through. A
        // null delegate never records a time.
        if (currentClickTime - mLastClickTime >= TIME_INTERVAL && onClickListener != null) {
            onClickListener.onClick(v);
            mLastClickTime = currentClickTime;
        }
    }
}
