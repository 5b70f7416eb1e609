/*
 * Base for splash advertisement views that subclasses fill with content, taking a local file
 * through setFile and a show time in milliseconds through setShowDuration. Subclasses report the
 * end of the ad through onFinish and taps through onClick with the stored action. The constructor
 * resolves the status bar height before any subclass init runs.
 */
package com.ixrorel.app.widgets.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;

import com.ixrorel.app.R;

import java.io.File;

public abstract class AdvertisingWidget extends ConstraintLayout implements LifecycleObserver {

    /**
     * Status bar height in pixels, which the constructor resolves.
     */
    protected int statusBar = 0;

    protected String action;
    protected AdvertisingListener listener;

    /**
     * Both shorter constructors chain to the three-argument one, so the status bar lookup runs
     * once whichever is used.
     */
    public AdvertisingWidget(@NonNull Context context) {
        this(context, null);
    }

    public AdvertisingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIdentifier returns 0 when the platform has no such dimension; that case, or a zero
        // height, falls back to page_padding_top.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBar = getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBar == 0) {
            statusBar = getResources().getDimensionPixelSize(R.dimen.page_padding_top);
        }
    }

    public void setAdvertisingListener(AdvertisingListener listener) {
        this.listener = listener;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public abstract void setFile(File file);

    public abstract void setShowDuration(long duration);

    public interface AdvertisingListener {
        void onFinish();

        void onClick(String action);
    }
}
