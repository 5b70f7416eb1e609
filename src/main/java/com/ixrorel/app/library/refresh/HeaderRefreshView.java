package com.ixrorel.app.library.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.RefreshEventCallback;
import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.UIUtils;

/**
 * Header inside a PullLayout (tag "RefreshView"): the loading icon turns with the pull and spins
 * while refreshing.
 */
public class HeaderRefreshView extends FrameLayout implements RefreshEventCallback, AppBarLayout.OnOffsetChangedListener {
    // 转满一圈的下拉距离
    private final int maxSize;
    private final ImageView imageView;
    private final Animation animation;
    private boolean refreshing;

    public HeaderRefreshView(Context context) {
        this(context, null);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTag("RefreshView");
        maxSize = UIUtils.dp2px(context, 50);
        int loadingSize = UIUtils.dp2px(context, 20);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_loading);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView, new LayoutParams(loadingSize, loadingSize, Gravity.CENTER));
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Positive offsets are the pull stretch.
        if (!refreshing && verticalOffset > 0) {
            imageView.setRotation((float) verticalOffset / maxSize * 360);
        }
    }

    @Override
    public void onRefreshStart() {
        refreshing = true;
        imageView.startAnimation(animation);
    }

    @Override
    public void onRefreshStop() {
        refreshing = false;
        imageView.clearAnimation();
    }
}
