/*
 * Shows a full-screen splash advertisement built from a still image. init builds a cover image, a
 * skip button and a bottom logo strip in code, then lays them out with one ConstraintSet. setFile
 * loads the picture from a local file. setShowDuration starts a once-per-second countdown that
 * relabels the skip button and calls the listener's onFinish when it reaches zero. Tapping the
 * skip button also calls onFinish, and tapping anywhere else forwards the inherited action string
 * to onClick; the countdown lives in disposables, which the ON_DESTROY handler disposes.
 */
package com.ixrorel.app.widgets.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.basic.utils.UIUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdvertisingPictureWidget extends AdvertisingWidget {

    private SimpleDraweeView coverIv;
    private Button jumpBtn;

    /**
     * Show time in milliseconds, kept in a field so the countdown lambda reads it on every tick.
     */
    private long duration;

    /**
     * Holds the countdown subscription so both the finish branch and onDestroy can stop it.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public AdvertisingPictureWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdvertisingPictureWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvertisingPictureWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the AdvertisingWidget constructor has finished, so inherited fields are already
     * set. Each child gets a fixed id before addView because the ConstraintSet below addresses
     * views only by id.
     */
    private void init(@NonNull Context context) {
        // CENTER_CROP fills the cover area and crops the overflow while keeping the picture's
        // aspect ratio.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder
                .newInstance(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();

        coverIv = new SimpleDraweeView(context);
        coverIv.setId(R.id.iv_splash_cover);
        coverIv.setHierarchy(hierarchy);
        // Children start GONE; applyTo at the end sets each one VISIBLE from the set, so none
        // shows before it has constraints.
        coverIv.setVisibility(GONE);
        addView(coverIv);

        jumpBtn = new Button(context);
        jumpBtn.setId(R.id.btn_splash_ad_jump);
        jumpBtn.setTextColor(Color.WHITE);
        jumpBtn.setBackgroundResource(R.drawable.shape_color_000000_a50_r4);
        jumpBtn.setTextSize(13);
        jumpBtn.setText("跳过");
        jumpBtn.setGravity(Gravity.CENTER);
        // Skipping reports the same onFinish as a finished countdown; listener is null until
        // setAdvertisingListener is called, hence the check.
        jumpBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinish();
            }
        });
        jumpBtn.setVisibility(GONE);
        addView(jumpBtn);

        ImageView logoIv = new ImageView(context);
        logoIv.setId(R.id.icon_splash_logo);
        logoIv.setImageResource(R.drawable.icon_splash_ad_logo);
        logoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        logoIv.setVisibility(GONE);
        addView(logoIv);

        ConstraintSet set = new ConstraintSet();
        // Zero width and height mean match-constraints: the cover stretches from the parent's
        // left, top and right edges down to the logo's top edge, taking whatever height the logo
        // leaves.
        set.constrainWidth(R.id.iv_splash_cover, 0);
        set.constrainHeight(R.id.iv_splash_cover, 0);
        set.connect(R.id.iv_splash_cover, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(R.id.iv_splash_cover, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(R.id.iv_splash_cover, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.connect(R.id.iv_splash_cover, ConstraintSet.BOTTOM, R.id.icon_splash_logo, ConstraintSet.TOP, 0);
        set.setVisibility(R.id.iv_splash_cover, View.VISIBLE);

        // The skip button is a fixed 66 by 30 dp box pinned 35 dp from the top and 26 dp from the
        // right.
        set.constrainWidth(R.id.btn_splash_ad_jump, UIUtils.dp2px(context, 66));
        set.constrainHeight(R.id.btn_splash_ad_jump, UIUtils.dp2px(context, 30));
        set.connect(R.id.btn_splash_ad_jump, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, UIUtils.dp2px(context, 35));
        set.connect(R.id.btn_splash_ad_jump, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, UIUtils.dp2px(context, 26));
        set.setVisibility(R.id.btn_splash_ad_jump, View.VISIBLE);

        // With zero width and height the logo spans the full width, and its height comes from the
        // 375:94 ratio below, so a 375 dp wide widget gives a 94 dp tall strip anchored to the
        // bottom.
        set.constrainWidth(R.id.icon_splash_logo, 0);
        set.constrainHeight(R.id.icon_splash_logo, 0);
        set.connect(R.id.icon_splash_logo, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(R.id.icon_splash_logo, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.connect(R.id.icon_splash_logo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.setDimensionRatio(R.id.icon_splash_logo, "375:94");
        set.setVisibility(R.id.icon_splash_logo, VISIBLE);

        // applyTo sets the layout params and visibility of the children with these ids, so it has
        // to come after every addView above.
        set.applyTo(this);

        // A tap on the ad reports the action only when one was set; with a null or empty action
        // the tap does nothing.
        setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(action)) {
                listener.onClick(action);
            }
        });
    }

    @Override
    public void setFile(File file) {
        coverIv.setImageURI(Uri.fromFile(file));
    }

    @Override
    public void setShowDuration(long duration) {
        // Any error from the stream goes to an empty consumer, so it is dropped and onFinish is
        // not called.
        this.duration = duration;
        // The interval emits tick 0 at once, then one tick per second. With a duration of 5000 ms
        // the button shows 5s down to 1s, and finish fires on tick 5. Durations are in
        // milliseconds and truncated to whole seconds, so 5999 behaves like 5000 and anything
        // under 1000 finishes at once.
        disposables.add(Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Remaining whole seconds for this tick, e.g. 3000 ms on tick 1 leaves 2.
                    long surplusTime = this.duration / 1000 - aLong;
                    if (surplusTime <= 0) {
                        // Disposing the whole composite stops further ticks, so the countdown
                        // calls onFinish once.
                        disposables.dispose();
                        if (listener != null) {
                            listener.onFinish();
                        }
                    } else {
                        // The locale is fixed, so the digits do not depend on the device locale; 2
                        // seconds left gives "2s" followed by the skip text.
                        jumpBtn.setText(String.format(Locale.CHINA, "%ds跳过", surplusTime));
                    }
                }, Functions.emptyConsumer()));

    }

    /**
     * Runs only once the widget has been added as an observer to a Lifecycle; stopping the
     * countdown keeps ticks from touching the button or listener after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(@SuppressWarnings("unused") LifecycleOwner owner) {
        disposables.dispose();
    }
}
