/*
 * Decides who handles each touch gesture between this list and its parent. On touch-down it stops
 * the parent from intercepting. On each move it compares the horizontal and vertical distance from
 * that down point and lets the parent take over when the list cannot scroll further along the
 * dominant axis. On up or cancel the parent may intercept again.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 根据滑动方向和自身能否继续滑动，决定是否允许父容器拦截触摸事件
 */
public class CustomHorizontalRecyclerView extends RecyclerView {
    /**
     * Coordinates of the down event; every move is measured from them, not from the previous move.
     */
    private int startX;
    private int startY;

    public CustomHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int endX;
        int endY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Claiming the gesture at touch-down keeps the parent from intercepting before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                endX = (int) ev.getX();
                endY = (int) ev.getY();
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    // The direction is the reversed finger movement. A drag from x = 100 to x = 40
                    // passes 60, which asks whether the list can scroll further right; if not, the
                    // parent may intercept.
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(this.canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The event is always passed on to RecyclerView, so this method only affects the parent's
        // interception.
        return super.dispatchTouchEvent(ev);
    }
}
