/*
 * Shows a splash advertisement that plays a local video file. init builds a full-screen container
 * holding a centered video view, plus a top-left logo, a skip button and a tag text beside it. It
 * lays them out with one ConstraintSet and prepares a DefaultPlayer bound to the video view's
 * texture. setFile hands the file to the player and starts playback. setShowDuration runs the same
 * per-second countdown as the picture widget, relabelling the skip button until it calls onFinish.
 * The lifecycle handlers resume, pause and release the player and stop the countdown.
 */
package com.ixrorel.app.widgets.ad;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.basic.utils.UIUtils;
import com.yixia.module.video.media.DefaultPlayer;
import com.yixia.module.video.media.OnPlayStateListener;
import com.yixia.module.video.view.VideoDisplayView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdvertisingVideoWidget extends AdvertisingWidget {
    private VideoDisplayView zoomVideoView;
    private Button jumpBtn;

    private long duration;

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One player per widget, created with the field, attached once in init and released only in
     * onDestroy.
     */
    private DefaultPlayer mPlayer = new DefaultPlayer();

    public AdvertisingVideoWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdvertisingVideoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvertisingVideoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Keeps the display from sleeping while this widget is visible in a window, so the screen
        // timeout does not cut into playback.
        setKeepScreenOn(true);
        FrameLayout videoContainer = new FrameLayout(context);
        videoContainer.setId(R.id.fl_splash_video);
        // Children start GONE; applyTo later sets each one VISIBLE from the set, so none shows
        // before it has constraints.
        videoContainer.setVisibility(GONE);

        zoomVideoView = new VideoDisplayView(context);
        zoomVideoView.setId(R.id.zoom_video_view);
        // zoom resize mode
        zoomVideoView.setResizeMode(4);

        // WRAP_CONTENT with center gravity lets the video view choose its own size and sit
        // centered in the full-screen container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        videoContainer.addView(zoomVideoView, params);
        addView(videoContainer);

        ImageView logoIv = new ImageView(context);
        logoIv.setId(R.id.icon_splash_logo);
        logoIv.setVisibility(GONE);
        logoIv.setImageResource(R.drawable.icon_splash_video_logo);
        addView(logoIv);

        jumpBtn = new Button(context);
        jumpBtn.setId(R.id.btn_splash_ad_jump);
        jumpBtn.setTextColor(Color.WHITE);
        jumpBtn.setBackgroundResource(R.drawable.shape_color_000000_a50_r4);
        jumpBtn.setTextSize(13);
        jumpBtn.setText("跳过");
        jumpBtn.setGravity(Gravity.CENTER);
        jumpBtn.setVisibility(GONE);
        // Disposing the countdown first keeps the timer from calling onFinish a second time, and
        // pausing stops playback before the listener takes over.
        jumpBtn.setOnClickListener(v -> {
            disposables.dispose();
            mPlayer.pause();
            if (listener != null) {
                listener.onFinish();
            }
        });
        addView(jumpBtn);

        TextView tagTv = new TextView(context);
        tagTv.setId(R.id.tv_splash_video_tag);
        tagTv.setTextColor(Color.WHITE);
        tagTv.setTextSize(13);
        tagTv.setText("Wifi下预加载");
        tagTv.setVisibility(GONE);
        addView(tagTv);

        ConstraintSet set = new ConstraintSet();

        // Zero-size match-constraints tied to all four parent edges make the video container fill
        // the whole widget.
        set.constrainWidth(R.id.fl_splash_video, 0);
        set.constrainHeight(R.id.fl_splash_video, 0);
        set.connect(R.id.fl_splash_video, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(R.id.fl_splash_video, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(R.id.fl_splash_video, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.connect(R.id.fl_splash_video, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.setVisibility(R.id.fl_splash_video, View.VISIBLE);

        // The logo keeps its drawable size and sits 12 dp from the left, below the status bar;
        // statusBar is already resolved because the base constructor runs before init.
        set.constrainWidth(R.id.icon_splash_logo, ViewGroup.LayoutParams.WRAP_CONTENT);
        set.constrainHeight(R.id.icon_splash_logo, ViewGroup.LayoutParams.WRAP_CONTENT);
        set.connect(R.id.icon_splash_logo, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, UIUtils.dp2px(context, 12));
        set.connect(R.id.icon_splash_logo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, statusBar + UIUtils.dp2px(context, 10));
        set.setVisibility(R.id.icon_splash_logo, View.VISIBLE);

        set.constrainWidth(R.id.btn_splash_ad_jump, UIUtils.dp2px(context, 66));
        set.constrainHeight(R.id.btn_splash_ad_jump, UIUtils.dp2px(context, 30));
        // Same 66 by 30 dp skip button as the picture widget, but pushed down by the status bar
        // height plus 10 dp so its top lines up with the logo's.
        set.connect(R.id.btn_splash_ad_jump, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, statusBar + UIUtils.dp2px(context, 10));
        set.connect(R.id.btn_splash_ad_jump, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, UIUtils.dp2px(context, 26));
        set.setVisibility(R.id.btn_splash_ad_jump, View.VISIBLE);

        set.constrainWidth(R.id.tv_splash_video_tag, ViewGroup.LayoutParams.WRAP_CONTENT);
        set.constrainHeight(R.id.tv_splash_video_tag, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tying the tag's top and bottom to the button's centers it vertically on the button, with
        // its right edge 14 dp left of the button.
        set.connect(R.id.tv_splash_video_tag, ConstraintSet.TOP, R.id.btn_splash_ad_jump, ConstraintSet.TOP, 0);
        set.connect(R.id.tv_splash_video_tag, ConstraintSet.RIGHT, R.id.btn_splash_ad_jump, ConstraintSet.LEFT, UIUtils.dp2px(context, 14));
        set.connect(R.id.tv_splash_video_tag, ConstraintSet.BOTTOM, R.id.btn_splash_ad_jump, ConstraintSet.BOTTOM, 0);
        set.setVisibility(R.id.tv_splash_video_tag, View.VISIBLE);

        // Must follow every addView, since applyTo only sets params and visibility on children
        // that are already added.
        set.applyTo(this);

        // The player is prepared and attached to the video view's texture once, here, so setFile
        // only has to set a source and play.
        mPlayer.prepare(getContext());
        mPlayer.attend(zoomVideoView.getTextureView());
        mPlayer.addOnPlayStateListener(new OnPlayStateListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
                // A zero dimension would make the ratio infinite or NaN, so a square ratio of 1 is
                // used instead. Otherwise 1920 by 1080 with a pixel ratio of 1 gives about 1.78.
                if (height == 0 || width == 0) {
                    zoomVideoView.setAspectRatio(1);
                } else {
                    zoomVideoView.setAspectRatio(width * pixelWidthHeightRatio / height);
                }
            }
        });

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
        // Playback starts as soon as the file is set, separate from setShowDuration, so the video
        // and the countdown run on separate clocks.
        mPlayer.setUrl(file);
        mPlayer.play();
    }

    @Override
    public void setShowDuration(long duration) {
        // Any error from the stream goes to an empty consumer, so it is dropped and onFinish is
        // not called.
        this.duration = duration;
        disposables.add(Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Remaining whole seconds: the duration truncated to seconds minus the ticks
                    // so far, e.g. 5000 ms on tick 2 leaves 3.
                    long surplusTime = this.duration / 1000 - aLong;
                    if (surplusTime <= 0) {
                        // Stops further ticks so onFinish fires once; unlike the skip button, this
                        // path does not pause the player.
                        disposables.dispose();
                        if (listener != null) {
                            listener.onFinish();
                        }
                    } else {
                        jumpBtn.setText(String.format(Locale.CHINA, "%ds跳过", surplusTime));
                    }
                }, Functions.emptyConsumer()));
    }

    // 恢复
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume(@SuppressWarnings("unused") LifecycleOwner owner) {
        // Called on ON_RESUME of the observed lifecycle, so playback continues when the host comes
        // back to the foreground.
        mPlayer.resume();
    }

    // 暂停
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(@SuppressWarnings("unused") LifecycleOwner owner) {
        // Called on ON_PAUSE, so the video does not keep playing while the host is in the
        // background.
        mPlayer.pause();
    }

    // 销毁
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(@SuppressWarnings("unused") LifecycleOwner owner) {
        // Releases both resources this widget owns; neither is recreated anywhere in the class, so
        // the widget is not reused after ON_DESTROY.
        mPlayer.release();
        disposables.dispose();
    }
}
