/*
 * Gives every Animation.AnimationListener callback an empty default body, so implementers override
 * only the callbacks they need.
 */
package com.ixrorel.basic.anim;

import android.view.animation.Animation;

public interface AnimationListener extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(Animation animation) {

    }

    @Override
    default void onAnimationEnd(Animation animation) {

    }

    @Override
    default void onAnimationRepeat(Animation animation) {

    }

}
