package com.ixrorel.app.library.view;

import android.view.View;

/**
 * Passes a click on to throttleClick only when 500 ms have passed since the last one passed on.
 */
public abstract class NoDoubleOnClickListener implements View.OnClickListener {

    private static final long TIME_INTERVAL = 500;
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime >= TIME_INTERVAL) {
            mLastClickTime = now;
            throttleClick(v);
        }
    }

    public abstract void throttleClick(View view);
}
