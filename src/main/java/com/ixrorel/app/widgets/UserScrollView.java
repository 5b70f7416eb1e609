/*
 * A NestedScrollView that reports every scroll-position change to one optional ScrollViewListener.
 * Each report passes the view itself along with the new and old horizontal and vertical offsets.
 * The listener can be set, replaced or cleared at any time through setScrollViewListener.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class UserScrollView extends NestedScrollView {


    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    private ScrollViewListener scrollViewListener;

    public UserScrollView(@NonNull Context context) {
        super(context);
    }

    public UserScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling finishes before the listener is told
        // about the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this,l,t,oldl,oldt);
        }
    }

    /**
     * l and t are the new left and top scroll offsets and oldl and oldt the previous ones. For
     * example, t = 120 with oldt = 80 means the content moved 40 px downward.
     */
    public interface ScrollViewListener {
        void onScrollChanged(UserScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
