/*
 * Frame that shows one state widget at a time: a loading spinner, an empty message, an empty
 * search message or an error with a click action. Each show method builds its widget, centres it
 * at wrap-content size, clears the previous child through the overridden removeAllViews and makes
 * the frame visible. Clearing stops any child animation before removal, so a replaced loading
 * widget does not keep animating. As a ScrollHolder it also follows a refresh container's drag and
 * scroll by shifting its own vertical translation.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.widgets.EmptyContentWidget;
import com.ixrorel.app.widgets.EmptySearchContentWidget;
import com.ixrorel.app.widgets.NetworkDisableWidget;
import com.ixrorel.basic.refresh.ScrollHolder;

public class AutoClearAnimationFrameLayout extends FrameLayout implements ScrollHolder {

    public AutoClearAnimationFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AutoClearAnimationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoClearAnimationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AutoClearAnimationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void removeAllViews() {
        // An empty frame returns early, so the loop and super call are skipped.
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // Animations are cleared before super removes the views, because after removal the
            // children can no longer be reached by index.
            getChildAt(i).clearAnimation();
        }
        super.removeAllViews();
    }

    @Override
    public void onDrag(int y) {
        // Dragging moves the frame down by the drag distance.
        setTranslationY(y);
    }

    @Override
    public void onScroll(int y) {
        // Scrolling moves the frame the opposite way; y = 30 gives a translation of -30.
        setTranslationY(-y);
    }

    public void showLoadingAnim() {
        LoadingWidget loadingWidget = new LoadingWidget(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The overridden removeAllViews runs here, so the previous state widget and its animation
        // are dropped before the spinner is added.
        removeAllViews();
        addView(loadingWidget, params);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Same replace-and-show sequence as showLoadingAnim, with the message text set on the new
     * widget.
     */
    public void showEmptyContent(String content) {
        EmptyContentWidget emptyContentWidget = new EmptyContentWidget(getContext());
        emptyContentWidget.setText(content);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        removeAllViews();
        addView(emptyContentWidget, params);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void showSearchEmptyContent(String content) {
        EmptySearchContentWidget emptyContentWidget = new EmptySearchContentWidget(getContext());
        emptyContentWidget.setText(content);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        removeAllViews();
        addView(emptyContentWidget, params);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The click listener goes on the whole error widget, so a tap anywhere on it triggers the
     * caller's action, such as a retry.
     */
    public void showError(String content, OnClickListener onClickListener) {
        NetworkDisableWidget networkDisableWidget = new NetworkDisableWidget(getContext());
        networkDisableWidget.setOnClickListener(onClickListener);
        networkDisableWidget.setText(content);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        removeAllViews();
        addView(networkDisableWidget, params);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
