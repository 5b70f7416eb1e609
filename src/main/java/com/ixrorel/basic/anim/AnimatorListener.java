/*
 * Seals the isReverse variants of start and end as final. They only delegate to super, so
 * subclasses must override the single-argument callbacks instead.
 */
package com.ixrorel.basic.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        super.onAnimationStart(animation, isReverse);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
    }

}
