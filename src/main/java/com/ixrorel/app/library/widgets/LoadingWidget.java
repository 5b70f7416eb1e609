/*
 * Looping Lottie loading indicator that pauses its animation whenever it is not visible. show
 * makes it visible at once and cancels any pending dismiss; dismiss runs an alpha animation and
 * hides the widget when it ends. The setVisibility override keeps Lottie playback in step with
 * visibility on every path, including the end of the dismiss animation.
 */
package com.ixrorel.app.library.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.anim.AnimatorListener;
import com.ixrorel.basic.utils.UIUtils;

public class LoadingWidget extends FrameLayout {

    private final LottieAnimationView mAnim;
    private ObjectAnimator mDismissAnim;

    public LoadingWidget(Context context) {
        this(context, null);
    }

    public LoadingWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnim = new LottieAnimationView(context);
        // In the layout editor no asset is loaded, and the widget starts invisible.
        if (!isInEditMode()) {
            mAnim.setAnimation("anim/loading.json");
            mAnim.setImageAssetsFolder("images");
        }
        mAnim.setRepeatCount(LottieDrawable.INFINITE);
        mAnim.playAnimation();
        // The indicator is a 30dp square, centered horizontally at the top of the frame.
        LayoutParams layoutParams = new LayoutParams(UIUtils.dp2px(context, 30), UIUtils.dp2px(context, 30));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mAnim, layoutParams);

        if (isInEditMode())
            setVisibility(INVISIBLE);
    }

    public void show() {
        if (mDismissAnim != null)
            mDismissAnim.cancel();
        if (getVisibility() == VISIBLE)
            return;
        // A finished dismiss fade leaves alpha at 0. A running fade is cancelled first, which
        // hides the widget, so show restores it here.
        setAlpha(1);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        if (getVisibility() != VISIBLE)
            return;
        // A fade already running is left alone, so show cancels the only one.
        if (mDismissAnim != null && mDismissAnim.isRunning())
            return;
        ObjectAnimator alpha = AnimUtil.alpha(this, 250, 1, 0);
        mDismissAnim = alpha;
        alpha.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This goes through the override below, which also pauses the Lottie animation.
                setVisibility(INVISIBLE);
            }
        });
        alpha.start();
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current state again returns early, so play or pause is not called twice.
        if (visibility == getVisibility())
            return;
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE pause the animation. VISIBLE resumes it only if it is not
        // already running.
        if (visibility == VISIBLE) {
            if (!mAnim.isAnimating())
                mAnim.playAnimation();
        } else {
            if (mAnim.isAnimating())
                mAnim.pauseAnimation();
        }
    }


}
