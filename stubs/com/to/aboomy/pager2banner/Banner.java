// Stands in for pager2banner's Banner: a ViewPager2 that turns to the next page on a timer, with an optional indicator.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    private Indicator indicator;
    private long autoTurningTime = 3000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int next = (pager.getCurrentItem() + 1) % adapter.getItemCount();
                pager.setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            countChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag holds the timer; it restarts when the pages settle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(turn);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        schedule();
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(indicator.getView(), params);
        countChanged();
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = pager.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        adapter.registerAdapterDataObserver(observer);
        pager.setAdapter(adapter);
        countChanged();
        return this;
    }

    private void countChanged() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (indicator != null) {
            indicator.initIndicatorCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.onPageSelected(pager.getCurrentItem());
        }
    }

    private void schedule() {
        removeCallbacks(turn);
        if (isAttachedToWindow() && autoTurningTime > 0) {
            postDelayed(turn, autoTurningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
