/*
 * Pull-to-refresh container that takes nested vertical scroll events from a descendant
 * RecyclerView and moves that view down when the user over-scrolls at the top. mDyTotal holds the
 * pull as a negative offset, and every change goes through onProgressChanged, which positions the
 * RecyclerView with setY and reports the positive distance to the ViewHolder and the scroll
 * helper. status goes from GENERAL to SLIDING during a drag or programmatic open. It becomes
 * OPENED once the view is released past viewHolder.passLine() or setRefreshing(true) finishes, and
 * returns to GENERAL when a retract animation ends. setViewHolder and setRecyclerView must both be
 * called before any nested scroll or setRefreshing call, because those paths dereference both
 * fields.
 */
package com.ixrorel.basic.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.anim.AnimatorListener;

/**
 * @ClassName RefreshLayout
 */
public class RefreshLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * 滚动辅助器
     */
    private RecyclerScrollHelper scrollHelper;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public RefreshLayout(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * 构造方法
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造方法
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle defStyleAttr
     */
    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Created in every constructor, so getScrollHelper never returns null.
        scrollHelper = new RecyclerScrollHelper();
    }

    /**
     * 设置刷新布局
     *
     * @param viewHolder viewHolder
     */
    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    private ViewHolder viewHolder;

    /**
     * RecyclerView
     */
    private RecyclerView mRecyclerView;

    /**
     * 设置recyclerView
     *
     * @param contentView recyclerView
     */
    public void setRecyclerView(RecyclerView contentView) {
        mRecyclerView = contentView;
        // Lets the helper track the list's own scroll offset; the pull offset is tracked
        // separately in mDyTotal.
        scrollHelper.setRecyclerView(mRecyclerView);
    }

    /**
     * @return RecyclerScrollHelper
     */
    public RecyclerScrollHelper getScrollHelper() {
        return scrollHelper;
    }

    /**
     * 总滚动
     */
    private int mDyTotal;

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only the exact vertical axis is accepted, so a nested scroll that reports both axes is
        // refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // While the list is pulled down, the fling is consumed so the list does not fling while it
        // is displaced.
        return mDyTotal < 0;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    /**
     * Each downward over-scroll step is damped twice: first scaled by 0.9, then by (mDyTotal +
     * distance) / distance. With passLine 100 (distance 200), a -20 step from 0 adds -18. The same
     * step at -100 adds -9, giving -109. The factor reaches zero at -200, so the pull levels off
     * near twice passLine. The compound assignment truncates the float result toward zero.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A pull starts only from leftover downward scroll (negative dyUnconsumed) that the child
        // did not consume at all, which means the list is already at its top.
        if (dyConsumed != 0 || dyUnconsumed >= 0 || !canRefresh) {
            return;
        }
        // Unlike setRefreshing, this path changes status to SLIDING without notifying the
        // ViewHolder.
        if (status == Status.GENERAL) {
            status = Status.SLIDING;
        }
        // 阻力
        float resistance = dyUnconsumed * 0.9F;
        // 距离
        float distance = viewHolder.passLine() * 2;
        // 计算总距离，越接近distance阻力越大
        mDyTotal += (mDyTotal + distance) / distance * resistance;
        // 进度变化
        onProgressChanged(-mDyTotal);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // While open, all vertical pre-scroll is swallowed, so the list cannot scroll during a
        // refresh.
        if (status == Status.OPENED) {
            consumed[1] = dy;
            return;
        }
        // Downward finger movement is left to onNestedScroll.
        if (dy < 0) {
            return;
        }
        if (mDyTotal < 0) {
            //scroll up
            consumed[1] = Math.min(-mDyTotal, dy);
            mDyTotal += consumed[1];
            onProgressChanged(-mDyTotal);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        // Only a drag that changed status to SLIDING is settled here; touches that never pulled
        // are ignored.
        if (status != Status.SLIDING) {
            return;
        }
        // 判断是否超过刷新距离
        if (-mDyTotal > viewHolder.passLine()) {
            status =  Status.OPENED;
            viewHolder.onStatusChanged(Status.OPENED);
            ValueAnimator animator = ValueAnimator.ofInt(mDyTotal, -viewHolder.passLine());
            animator.setDuration(150);
            animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onRefresh fires only after the view has settled at the pass line.
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
            animator.addUpdateListener(animation -> {
                mDyTotal = (int) animation.getAnimatedValue();
                onProgressChanged(-mDyTotal);
            });
            animator.start();
        } else {
            // 回弹
            if (mDyTotal == 0) {
                status = Status.GENERAL;
                viewHolder.onStatusChanged(Status.GENERAL);
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(mDyTotal, 0);
            animator.setDuration(150);
            animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // status stays non-GENERAL until the snap-back ends, so isRefreshing stays
                    // true during it.
                    status = Status.GENERAL;
                    viewHolder.onStatusChanged(Status.GENERAL);
                }
            });
            animator.addUpdateListener(animation -> {
                mDyTotal = (int) animation.getAnimatedValue();
                onProgressChanged(-mDyTotal);
            });
            animator.start();
        }
    }

    @Status
    private int status = Status.GENERAL;
    private OnRefreshListener onRefreshListener;
    /**
     * Blocks only the start of a new pull; a pull or refresh already in progress still finishes
     * normally.
     */
    private boolean canRefresh = true;

    protected Parcelable onSaveInstanceState() {
        // Only the helper's list scroll total is saved with the superclass state; status and
        // mDyTotal start over after a restore.
        return new SavedState(super.onSaveInstanceState(),scrollHelper.getScrollTotal());
    }

    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to be the one produced by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Holders are notified with the restored total immediately.
        scrollHelper.setScrollTotal(savedState.getScrollTotal());
    }

    /**
     * 设置是否支持下拉刷新
     *
     * @param canRefresh boolean
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * 设置刷新监听器
     *
     * @param onRefreshListener OnRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * @return boolean  是否正在刷新
     */
    public boolean isRefreshing() {
        // SLIDING also counts, so a drag in progress or a retract animation reports true.
        return status != Status.GENERAL;
    }

    /**
     * 设置刷新状态
     * @param refreshing boolean
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A programmatic open starts only from GENERAL. The status field is SLIDING while the
            // open animation runs and becomes OPENED when it ends.
            if (status != Status.GENERAL) {
                return;
            }
            status = Status.SLIDING;
            // Animates a positive distance from 0 to passLine, which is stored negated in mDyTotal
            // to match the drag convention.
            ValueAnimator animator = ValueAnimator.ofInt(0, viewHolder.passLine());
            animator.setDuration(250);
            animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The ViewHolder is told about SLIDING only when the animation actually
                    // starts.
                    viewHolder.onStatusChanged(Status.SLIDING);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    status = Status.OPENED;
                    viewHolder.onStatusChanged(Status.OPENED);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
            animator.addUpdateListener(animation -> {
                mDyTotal = -(int) animation.getAnimatedValue();
                onProgressChanged(-mDyTotal);
            });
            animator.start();
        } else {
            // Closing an already closed layout does nothing.
            if (status == Status.GENERAL) {
                return;
            }
            // Retracts from wherever the pull currently sits, including a drag that has not been
            // released.
            ValueAnimator animator = ValueAnimator.ofInt(mDyTotal, 0);
            animator.setDuration(250);
            animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    status = Status.GENERAL;
                    viewHolder.onStatusChanged(Status.GENERAL);
                }
            });
            animator.addUpdateListener(animation -> {
                mDyTotal = (int) animation.getAnimatedValue();
                onProgressChanged(-mDyTotal);
            });
            // The retract starts 300 ms after this call and then runs for 250 ms.
            animator.setStartDelay(300);
            animator.start();
        }
    }

    /**
     * 进度变化
     * @param dyTotal 总滚动距离
     */
    private void onProgressChanged(int dyTotal) {
        // setY places the RecyclerView's top dyTotal pixels down in this layout, so the list sits
        // at y 0 when there is no pull.
        viewHolder.onDrag(dyTotal);
        mRecyclerView.setY(dyTotal);
        scrollHelper.onDrag(dyTotal);
    }
}
