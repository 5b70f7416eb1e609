package com.ixrorel.app.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrorel.basic.utils.DeviceUtil;

/**
 * Top bar container: the status bar height is added to its top padding, since pages draw under a
 * transparent status bar.
 */
public class TopNavigationLayout extends ConstraintLayout {

    public TopNavigationLayout(Context context) {
        this(context, null);
    }

    public TopNavigationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(getPaddingLeft(), getPaddingTop() + DeviceUtil.getStatusBarHeight(context),
                getPaddingRight(), getPaddingBottom());
    }
}
