/*
 * A Scroller that makes every startScroll run for one adjustable duration, 350 ms by default, and
 * ignores the duration the caller passes, so a pager using it animates page changes at that fixed
 * speed.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 用来控制ViewPager切换速度
 */
public class ViewPagerScroller extends Scroller {

    /**
     * Duration in milliseconds. It is read on each startScroll call, so a change applies from the
     * next scroll onward.
     */
    public int mDuration = 350;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 前四个参数为 startX、startY、dx、dy
     *     分别表示开始滑动的横坐标、开始滑动的竖坐标、横坐标滑动的距离、竖坐标滑动的距离
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Routes the four-argument form through the five-argument override below, so both forms
        // end up with mDuration.
        startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * 忽略传入的 duration，始终使用 mDuration 作为滑动时间
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public int getCustomizeDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
