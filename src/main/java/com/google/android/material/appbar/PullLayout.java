/*
 * App bar whose behavior must be a PullBehavior. It forwards enable, scroll, refresh and
 * base-height settings to that behavior, and relays refresh and offset events back to listeners.
 * The behavior calls onRefresh when a refresh starts and onPullOffsetChanged as the stretch
 * changes. Both the stretch and normal scrolling reach the same offset listeners, with repeats
 * removed through lastOffset. A descendant tagged RefreshView is registered automatically as both
 * a refresh and an offset listener.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class PullLayout extends AppBarLayout {

    /**
     * Fetched lazily from the CoordinatorLayout params; while the view has no layout params it
     * stays null and setter calls are dropped.
     */
    private PullBehavior springBehavior;

    private OnRefreshCallback onRefreshCallback;

    private List<RefreshEventCallback> refreshEventCallbacks = new ArrayList<>();

    /**
     * Latest stretch from the behavior, added to every scroll offset in onOffsetChanged.
     */
    private int pullOffset;

    /**
     * Last value sent to offset listeners, so equal consecutive values are not resent.
     */
    private int lastOffset;

    public PullLayout(Context context) {
        this(context, null, 0);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The same tagged view is cast to both interfaces, so it must implement both, or inflation
        // throws ClassCastException.
        RefreshEventCallback refreshEventCallback = (RefreshEventCallback) findViewWithTag("RefreshView");
        if (refreshEventCallback != null) {
            addRefreshEventCallback(refreshEventCallback);
        }
        OnOffsetChangedListener onOffsetChangedListener = (OnOffsetChangedListener) findViewWithTag("RefreshView");
        if (onOffsetChangedListener != null) {
            addOnOffsetChangedListener(onOffsetChangedListener);
        }
    }

    public void setOnRefreshCallback(OnRefreshCallback onRefreshCallback) {
        this.onRefreshCallback = onRefreshCallback;
    }

    /**
     * 添加刷新事件回调
     *
     * @param refreshEventCallback 刷新事件回调
     */
    public void addRefreshEventCallback(RefreshEventCallback refreshEventCallback) {
        if (refreshEventCallback != null) {
            this.refreshEventCallbacks.add(refreshEventCallback);
        }
    }

    /**
     * 移除刷新事件回调
     *
     * @param refreshEventCallback 刷新事件回调
     */
    public void removeRefreshEventCallback(RefreshEventCallback refreshEventCallback) {
        if (refreshEventCallback != null) {
            this.refreshEventCallbacks.remove(refreshEventCallback);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (springBehavior == null && getLayoutParams() != null) {
            // The cast requires PullBehavior as the layout's behavior, or it throws.
            springBehavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
        }
        if (springBehavior != null) {
            springBehavior.setEnabled(enabled);
        }
    }

    /**
     * 设置当前 UI 是否可以拖动
     *
     * @param scrollable 是否可以拖动
     */
    public void setScrollable(boolean scrollable) {
        if (springBehavior == null && getLayoutParams() != null) {
            springBehavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
        }
        if (springBehavior != null) {
            springBehavior.setScrollable(scrollable);
        }
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing 是否正在刷新
     */
    public void setRefresh(boolean refreshing) {
        if (springBehavior == null && getLayoutParams() != null) {
            springBehavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
        }
        if (springBehavior != null) {
            // Starting applies at once; stopping waits 1000ms before the stretch springs back, and
            // listeners get onRefreshStop after the same delay.
            if (!refreshing) {
                postDelayed(() -> springBehavior.setRefresh(refreshing), 1000);
            } else {
                springBehavior.setRefresh(refreshing);
            }
        }
        if (!refreshing && refreshEventCallbacks != null) {
            postDelayed(() -> {
                for (RefreshEventCallback refreshEventCallback : refreshEventCallbacks) {
                    refreshEventCallback.onRefreshStop();
                }
            }, 1000);
        }
    }

    /**
     * 设置非刷新状态下显示的高度
     *
     * @param normalHeadHeight 正常不刷新状态下显示的高度
     */
    public void setNormalHeadHeight(int normalHeadHeight) {
        if (springBehavior == null && getLayoutParams() != null) {
            springBehavior = (PullBehavior) ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();
        }
        if (springBehavior != null) {
            springBehavior.setNormalHeadHeight(normalHeadHeight);
        }
    }

    void onRefresh() {
        // Listeners come first, then the single callback; the behavior calls this only when a
        // refresh actually starts.
        if (refreshEventCallbacks != null) {
            // 通知到监听器
            for (RefreshEventCallback refreshEventCallback : refreshEventCallbacks) {
                refreshEventCallback.onRefreshStart();
            }
        }
        if (onRefreshCallback != null) {
            // 通知到 View 模块
            onRefreshCallback.onRefresh();
        }
    }

    void onPullOffsetChanged(int pullOffset) {
        // Sends the stretch alone, not added to the scroll offset; e.g. pullOffset 40 reaches
        // listeners as 40 unless 40 was the last value sent.
        this.pullOffset = pullOffset;
        if (lastOffset != pullOffset) {
            lastOffset = pullOffset;
            super.onOffsetChanged(pullOffset);
        }
    }

    @Override
    void onOffsetChanged(int verticalOffset) {
        // Scroll offsets are shifted by the current stretch: offset 0 while stretched by 40 gives
        // 40, and offset -20 with no stretch gives -20.
        verticalOffset += pullOffset;
        if (lastOffset != verticalOffset) {
            lastOffset = verticalOffset;
            super.onOffsetChanged(verticalOffset);
        }
    }
}
