/*
 * A pull-to-refresh header that shows a 20dp loading image centred in a FrameLayout and slides the
 * view down as the drag distance grows. While the drag is below the 70dp trigger distance, the
 * image rotates in proportion to it. The image spins with a loaded animation when the status
 * becomes 2, and that animation is cleared at status 0. Every constructor calls init, which
 * creates the imageView and animation that onDrag and onStatusChanged rely on.
 */
package com.ixrorel.app.library.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.refresh.ViewHolder;
import com.ixrorel.basic.utils.UIUtils;

public class HeaderRefreshHolder extends FrameLayout implements ViewHolder {
    // 下拉触发刷新的距离，也是loading转满一圈的距离
    private int maxSize = 0;
    private ImageView imageView;

    private Animation animation;

    public HeaderRefreshHolder(Context context) {
        super(context);
        init(context);
    }

    public HeaderRefreshHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderRefreshHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Converted to pixels once here; passLine returns this value as the refresh threshold.
        maxSize = UIUtils.dp2px(context, 70);
        int loadingSize = UIUtils.dp2px(context, 20);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_loading);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams layoutParams = new LayoutParams(loadingSize, loadingSize);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
    }

    @Override
    public int passLine() {
        return maxSize;
    }

    @Override
    public void onDrag(int size) {
        // At or past maxSize the rotation is not updated, so it stays at the last value set. For
        // example, a 35dp drag against 70dp gives 35/70*360 = 180 degrees.
        if (size < maxSize) {
            imageView.setRotation((float) size / maxSize * 360);
        }
        // This keeps the view's bottom edge at the drag distance. With height 200 and size 70 the
        // translation is -130, and with size 0 the view sits entirely above its own top.
        setTranslationY(size - getHeight());
    }

    @Override
    public void onStatusChanged(int status) {
        // Only statuses 0 and 2 change anything here; any other value leaves the current animation
        // state untouched.
        if (status == 0) {
            imageView.clearAnimation();
        }
        if (status == 2) {
            imageView.startAnimation(animation);
        }
    }
}
