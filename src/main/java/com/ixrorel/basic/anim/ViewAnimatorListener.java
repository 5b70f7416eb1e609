/*
 * An animator listener that keeps the view it was built with in the protected field v for
 * subclasses. Like AnimatorListener, its isReverse start and end callbacks are final and only
 * delegate to super.
 */
package com.ixrorel.basic.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 持有动画目标视图的动画监听。
 */
public class ViewAnimatorListener extends AnimatorListenerAdapter {

    protected View v;

    /**
     * Stores the argument without any null check, so subclasses that read v must cope with a null
     * view.
     */
    public ViewAnimatorListener(View v) {
        this.v = v;
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
    }
}
