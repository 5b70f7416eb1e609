package com.ixrorel.basic.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * 常用的 View 属性动画，时长单位为毫秒
 */
public class AnimUtil {

    public static ObjectAnimator translationX(View view, long duration, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(duration);
    }

    public static ObjectAnimator translationY(View view, long duration, float from, float to) {
        return translationY(view, duration, new float[]{from, to});
    }

    public static ObjectAnimator translationY(View view, long duration, float[] values) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values).setDuration(duration);
    }

    public static ObjectAnimator alpha(View view, long duration, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration);
    }

    /**
     * 同时缩放宽高
     */
    public static ObjectAnimator scale(View view, long duration, float[] values) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values)).setDuration(duration);
    }
}
