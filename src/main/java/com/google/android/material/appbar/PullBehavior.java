/*
 * Turns extra downward pull on a fully expanded app bar into a stretch of the header's height,
 * then springs it back, sometimes to a loading height that marks a refresh in progress. Leftover
 * downward scroll reaches setHeaderTopBottomOffset. That method lets the base behavior move the
 * bar first and, once the bar cannot move, grows mOffsetSpring by a third of the drag; upward drag
 * shrinks the stretch before the bar collapses. When the scroll or fling ends, a stretch past
 * LOADING_LINE starts a refresh, and the animator eases the stretch back to loadingHeight. parent
 * and child are cached at layout, so setRefresh and setNormalHeadHeight take visible effect only
 * after the first layout.
 */
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixrorel.basic.utils.UIUtils;

public class PullBehavior extends AppBarLayout.BaseBehavior<PullLayout> {

    /**
     * Pull distance of 50dp that both triggers a refresh and is the stretch held while refreshing.
     * It is static, so every instance shares the value last set by the attribute constructor;
     * before that constructor runs, the value is 0.
     */
    private static int LOADING_LINE;

    // 正常头部高度
    private int mPreHeadHeight = 1;

    // 弹簧偏量
    private int mOffsetSpring;
    
    // 加载高度
    private int loadingHeight;
    
    /**
     * Created lazily on the first spring-back and reused afterwards.
     */
    private ValueAnimator mSpringRecoverAnimator;

    private boolean enabled = true;
    private boolean scrollable = true;

    public PullBehavior() {
    }

    public PullBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        LOADING_LINE = UIUtils.dp2px(context, 50);
    }

    /**
     * Switches loadingHeight between LOADING_LINE and 0 and animates the stretch to it. Repeating
     * the current state returns early, so onRefresh fires once per start; before the first layout
     * only the field changes and no one is notified.
     */
    void setRefresh(boolean refresh) {
        if (refresh) {
            if (loadingHeight == LOADING_LINE) {
                return;
            }
            loadingHeight = LOADING_LINE;
        } else {
            if (loadingHeight == 0) {
                return;
            }
            loadingHeight = 0;
        }
        if (parent != null && child != null) {
            animateRecoverBySpring(parent, child);
            if (refresh) {
                child.onRefresh();
            }
        }
    }

    /**
     * When already laid out, resizes the header at once, keeping the current stretch on top of the
     * new base height.
     */
    void setNormalHeadHeight(int height) {
        if (mPreHeadHeight == height) {
            return;
        }
        mPreHeadHeight = height == 0 ? 1 : height;
        if (parent != null && child != null) {
            updateHeaderHeight(parent, child, mOffsetSpring);
        }
    }

    /**
     * Any call while a refresh is loading ends it, whether enabling or disabling; the flag itself
     * only gates starting a refresh on release.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (loadingHeight > 0) {
            setRefresh(false);
        }
    }

    void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, PullLayout abl, View directTargetChild, View target, int nestedScrollAxes, int type) {
        final boolean started = super.onStartNestedScroll(parent, abl, directTargetChild, target, nestedScrollAxes, type);
        if (started) {
            // A new nested scroll stops any running spring-back so the finger takes over from the
            // current stretch.
            if (mSpringRecoverAnimator != null && mSpringRecoverAnimator.isRunning()) {
                mSpringRecoverAnimator.cancel();
            }
        }
        return started;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, PullLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, PullLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Only a leftover downward pull (negative dy) is handled; it moves the offset by that
        // amount within [-getDownNestedScrollRange(), 0], and the returned value is stored as the
        // vertical consumption.
        if (dyUnconsumed < 0) {
            consumed[1] = setHeaderTopBottomOffset(coordinatorLayout, child, getTopBottomOffsetForScrollingSibling() - dyUnconsumed, -child.getDownNestedScrollRange(), 0, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, PullLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // After a touch scroll ends, a stretch above loadingHeight either starts a refresh or
        // springs back.
        checkShouldSpringRecover(coordinatorLayout, abl);
    }

    @Override
    void onFlingFinished(CoordinatorLayout parent, PullLayout layout) {
        super.onFlingFinished(parent, layout);
        if (enabled) {
            // A fling that leaves the stretch beyond LOADING_LINE, with no refresh running, starts
            // one; e.g. LOADING_LINE 150 and stretch 180 set loadingHeight to 150 and notify the
            // layout.
            if (mOffsetSpring > LOADING_LINE && loadingHeight == 0) {
                loadingHeight = LOADING_LINE;
                layout.onRefresh();
            }
        }
        // Unlike checkShouldSpringRecover, this runs even when the stretch is not above
        // loadingHeight.
        animateRecoverBySpring(parent, layout);
    }

    @Override
    int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, PullLayout child, int newOffset, int minOffset, int maxOffset) {
        // With scrolling off, an upward move is clamped to the current stretch: stretch 30 and
        // newOffset -50 becomes -30. Both paths pass type -1, so updateSpringByScroll never takes
        // its type 1 shortcut here.
        if (!scrollable && newOffset < 0) {
            newOffset = Math.max(-mOffsetSpring, newOffset);
            return setHeaderTopBottomOffset(coordinatorLayout, child, newOffset, minOffset, maxOffset, -1);
        }
        return setHeaderTopBottomOffset(coordinatorLayout, child, newOffset, minOffset, maxOffset, -1);
    }

    private CoordinatorLayout parent;
    private PullLayout child;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, PullLayout abl, int layoutDirection) {
        // Cached for setRefresh and setNormalHeadHeight, which run outside the scroll callbacks.
        this.parent = parent;
        this.child = abl;
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    private void checkShouldSpringRecover(CoordinatorLayout coordinatorLayout, PullLayout abl) {
        if (mOffsetSpring - loadingHeight > 0) {
            if (enabled) {
                // Crossing LOADING_LINE while enabled and idle starts a refresh, so the animation
                // then targets LOADING_LINE instead of 0.
                if (mOffsetSpring > LOADING_LINE && loadingHeight == 0) {
                    loadingHeight = LOADING_LINE;
                    abl.onRefresh();
                }
            }
            animateRecoverBySpring(coordinatorLayout, abl);
        }
    }

    /**
     * Animates mOffsetSpring to loadingHeight over 300ms with deceleration. The update listener
     * stays bound to the views from the first call; later calls only reset the start and end
     * values and restart it.
     */
    private synchronized void animateRecoverBySpring(final CoordinatorLayout coordinatorLayout, final PullLayout abl) {
        if (mSpringRecoverAnimator == null) {
            mSpringRecoverAnimator = new ValueAnimator();
            mSpringRecoverAnimator.setDuration(300);
            mSpringRecoverAnimator.setInterpolator(new DecelerateInterpolator());
            mSpringRecoverAnimator.addUpdateListener(animator -> {
                int value = (Integer) animator.getAnimatedValue();
                updateSpringHeaderHeight(coordinatorLayout, abl, value);
            });
        } else if (mSpringRecoverAnimator.isRunning()) {
            mSpringRecoverAnimator.cancel();
        }
        mSpringRecoverAnimator.setIntValues(mOffsetSpring, loadingHeight);
        mSpringRecoverAnimator.start();
    }

    private int setHeaderTopBottomOffset(
            CoordinatorLayout coordinatorLayout,
            PullLayout appBarLayout,
            int originNew,
            int minOffset,
            int maxOffset,
            int type) {
        final int curOffset = getTopBottomOffsetForScrollingSibling();
        // Stretched and moving up: the stretch shrinks by the move first, floored at
        // loadingHeight; e.g. stretch 80, loading 50 and a move of -40 give 40, which is raised to
        // 50.
        if (mOffsetSpring - loadingHeight > 0 && originNew < 0) {
            int scale = mOffsetSpring + originNew;
            updateSpringOffsetByScroll(coordinatorLayout, appBarLayout, scale >= loadingHeight ? scale : loadingHeight);
            return getTopBottomOffsetForScrollingSibling() - originNew;
        } else if (mOffsetSpring - loadingHeight > 0 && appBarLayout.getHeight() >= mPreHeadHeight && originNew > 0) {
            return updateSpringByScroll(coordinatorLayout, appBarLayout, type, originNew);
        } else {
            // Otherwise the base behavior moves the bar; if it moved nothing while not at the
            // collapsed limit, the bar is fully open and the move becomes stretch.
            int consumed = super.setHeaderTopBottomOffset(coordinatorLayout, appBarLayout, originNew, minOffset, maxOffset);
            if (consumed == 0 && curOffset != minOffset) {
                return updateSpringByScroll(coordinatorLayout, appBarLayout, type, originNew);
            } else {
                return consumed;
            }
        }
    }

    private int updateSpringByScroll(
            CoordinatorLayout coordinatorLayout,
            PullLayout appBarLayout,
            int type,
            int originNew) {
        if (appBarLayout.getHeight() >= mPreHeadHeight) {
            //只处理非fling滑动状态到下拉
            if (type == 1) {
                // The move is reported back unchanged and the stretch stays as it is.
                return originNew;
            }
        }
        // Stretch grows by a third of the move using integer division: a move of 90 adds 30, a
        // move of 2 adds nothing.
        int stretchOffset = mOffsetSpring + originNew / 3;
        updateSpringOffsetByScroll(coordinatorLayout, appBarLayout, stretchOffset);
        int curOffset = getTopBottomOffsetForScrollingSibling();
        return curOffset - originNew;
    }

    private void updateSpringOffsetByScroll(CoordinatorLayout coordinatorLayout, PullLayout appBarLayout, int stretchOffset) {
        if (mSpringRecoverAnimator != null && mSpringRecoverAnimator.isRunning()) {
            //手指下拉的时候，将弹回动画cancel
            mSpringRecoverAnimator.cancel();
        }
        updateSpringHeaderHeight(coordinatorLayout, appBarLayout, stretchOffset);
    }

    private void updateSpringHeaderHeight(CoordinatorLayout coordinatorLayout, PullLayout appBarLayout, int stretchOffset) {
        // Values below loadingHeight are dropped unless they grow the stretch toward it, so the
        // stretch never shrinks under the loading area.
        if (stretchOffset < loadingHeight && stretchOffset < mOffsetSpring) {
            return;
        }
        // Records the stretch and tells the layout, so offset listeners see it before the resize.
        mOffsetSpring = stretchOffset;
        appBarLayout.onPullOffsetChanged(stretchOffset);
        updateHeaderHeight(coordinatorLayout, appBarLayout, stretchOffset);
    }

    private void updateHeaderHeight(CoordinatorLayout coordinatorLayout, PullLayout appBarLayout, int stretchOffset) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // e.g. base 200 and stretch 60 give a header 260px tall.
        lp.height = stretchOffset + mPreHeadHeight;
        appBarLayout.setLayoutParams(lp);
        // Lets views that depend on the app bar react to its new size.
        coordinatorLayout.dispatchDependentViewsChanged(appBarLayout);
    }

}
