package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 沉浸式页面的根布局：内容仍画在状态栏下，只把键盘（或导航栏）的高度留作底部内边距，
 * 这样 adjustResize 时输入框不会被键盘挡住。
 */
public class FitsSystemWindowsLayout extends FrameLayout {

    public FitsSystemWindowsLayout(Context context) {
        this(context, null, 0);
    }

    public FitsSystemWindowsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitsSystemWindowsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFitsSystemWindows(true);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets.consumeSystemWindowInsets();
    }
}
