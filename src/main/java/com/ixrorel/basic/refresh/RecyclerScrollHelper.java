/*
 * Tracks the RecyclerView's accumulated vertical scroll offset and passes it, along with the
 * refresh layout's pull distance, to every registered ScrollHolder. A scroll listener adds each
 * nonzero dy to mScrollTotal and pushes the new total to the holders. When the attached adapter
 * reports a full data change, a positive total is animated back to zero over 250 ms, and the
 * holders are notified on every frame. RefreshLayout creates the helper, forwards pull distances
 * through onDrag, and saves and restores the total through getScrollTotal and setScrollTotal.
 */
package com.ixrorel.basic.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName RecyclerScrollHelper
 */
public class RecyclerScrollHelper {

    /**
     * Duplicate-free because addScrollHolder checks contains first; holders are notified in the
     * order they were added.
     */
    private List<ScrollHolder> scrollHolders = new ArrayList<>();

    /**
     * Running sum of dy from every scroll event, so scrolling 30 then -10 gives 20. Only the
     * data-change animation and setScrollTotal overwrite it.
     */
    private int mScrollTotal;

    RecyclerScrollHelper() {
    }

    /**
     * 初始化RecyclerView
     *
     * @param recyclerView RecyclerView
     */
    void setRecyclerView(RecyclerView recyclerView) {
        // Each call registers one more listener on the given view, and all of them add into the
        // same mScrollTotal.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Purely horizontal scrolls leave the total unchanged and notify no one.
                if (dy == 0) {
                    return;
                }
                mScrollTotal += dy;
                if (scrollHolders.size() > 0) {
                    for (ScrollHolder scrollHolder : scrollHolders) {
                        scrollHolder.onScroll(mScrollTotal);
                    }
                }
            }
        });
    }

    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    /**
     * 数据观察者
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Only onChanged is overridden, so item-range notifications do not reset the offset. A
            // total of zero or less is left as it is, with no animation.
            if (mScrollTotal > 0) {
                ValueAnimator scroller = ValueAnimator.ofInt(mScrollTotal, 0);
                scroller.setDuration(250);
                // The field is written back on every frame, so getScrollTotal returns the
                // intermediate value while the animation runs.
                scroller.addUpdateListener(animation -> {
                    mScrollTotal = (int) animation.getAnimatedValue();
                    for (ScrollHolder scrollHolder : scrollHolders) {
                        scrollHolder.onScroll(mScrollTotal);
                    }
                });
                scroller.start();
            }

        }
    };

    public void setRecyclerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // Detaches the observer from the previous adapter so that only the current adapter's
        // changes can trigger a reset.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        // The adapter must be non-null, since it is dereferenced here.
        adapter.registerAdapterDataObserver(dataObserver);
    }

    /**
     * 添加滚动监听器
     *
     * @param scrollHolder 监听器
     */
    public void addScrollHolder(ScrollHolder scrollHolder) {
        if (!scrollHolders.contains(scrollHolder)) {
            scrollHolders.add(scrollHolder);
        }
    }

    /**
     * 移除滚动监听器
     *
     * @param scrollHolder 滚动监听器
     */
    public void removeScrollHolder(ScrollHolder scrollHolder) {
        if (scrollHolders.contains(scrollHolder)) {
            scrollHolders.remove(scrollHolder);
        }
    }

    /**
     * Passes the pull distance (positive when the list is pulled down) straight to the holders
     * without touching mScrollTotal.
     */
    void onDrag(int dyTotal) {
        if (scrollHolders.size() > 0) {
            for (ScrollHolder scrollHolder : scrollHolders) {
                scrollHolder.onDrag(dyTotal);
            }
        }
    }

    int getScrollTotal() {
        return mScrollTotal;
    }

    /**
     * Used on state restore; holders receive the restored total at once.
     */
    void setScrollTotal(int scrollTotal) {
        this.mScrollTotal = scrollTotal;
        if (scrollHolders.size() > 0) {
            for (ScrollHolder scrollHolder : scrollHolders) {
                scrollHolder.onScroll(scrollTotal);
            }
        }
    }
}
