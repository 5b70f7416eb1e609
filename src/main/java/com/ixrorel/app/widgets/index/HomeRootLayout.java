/*
 * While the observed Boolean is true, this root layout takes every touch away from its children
 * and reports the finished gesture as a click to a stored listener.
 */
package com.ixrorel.app.widgets.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public class HomeRootLayout extends ConstraintLayout implements Observer<Boolean> {

    private boolean isOpen;

    private OnClickListener onClickListener;

    public HomeRootLayout(@NonNull Context context) {
        super(context);
    }

    public HomeRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        isOpen = aBoolean;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while open intercepts the gesture before any child can handle it.
        return isOpen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The UP event reaches here only if this view returned true for the DOWN, which happens
        // while open, so clicks fire only for gestures that started in the open state.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
        return isOpen;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
    }
}
