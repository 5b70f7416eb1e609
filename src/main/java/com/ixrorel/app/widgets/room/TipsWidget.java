/*
 * Shows the room tips text from the app config as a short-lived banner. When the user joined the
 * current room less than 5 seconds ago, the widget is made visible, then 3 seconds later it fades
 * out and becomes GONE. The constructor builds the views and starts a one-shot Rx chain. onDestroy
 * disposes that chain so the delayed fade cannot run afterwards, which requires registering the
 * widget as a lifecycle observer.
 */
package com.ixrorel.app.widgets.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.ixrorel.app.R;
import com.ixrorel.app.room.bean.JoinRoomBean;

import com.core.app.room.RoomManager;
import com.core.app.common.manager.AppManager;
import com.core.base.anim.SimpleAnimationListener;
import com.core.base.display.DisplayUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TipsWidget extends FrameLayout implements LifecycleObserver {

    /**
     * Null when the tips text is empty, because the constructor returns before creating the chain;
     * that is why onDestroy checks for null.
     */
    private Disposable disposable;

    public TipsWidget(@NonNull Context context) {
        this(context, null);
    }

    public TipsWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String tips = AppManager.getConfig().getRoomConfig().getTips();
        // With no tips, no children are added and no timer starts; visibility stays as the layout
        // set it.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // Both children are stacked at the top of the FrameLayout; the text sits lower because of
        // its 12 dp top margin, not because of this transparent view.
        View boundary = new View(context);
        boundary.setBackgroundColor(Color.TRANSPARENT);
        // The line is 0.6dp high.
        LayoutParams boundaryLp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) DisplayUtils.dpToPx(context, 0.6f));
        addView(boundary, boundaryLp);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DisplayUtils.dpToPxInt(context, 12);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        textView.setText(tips);
        addView(textView, lp);

        // 刚进入房间时显示提示，3秒后淡出
        disposable = Observable.just(0)
                .filter(i -> {
                    // With no manager or no joined room the value is dropped, so nothing is shown
                    // and no fade runs.
                    RoomManager roomManager = RoomManager.getInstance();
                    if (roomManager == null) {
                        return false;
                    }
                    JoinRoomBean roomBean = roomManager.getJoinRoom();
                    if (roomBean == null) {
                        return false;
                    }
                    // just() has no scheduler, so this check runs at once on the constructing
                    // thread. For example, a join 2 s ago gives 2000 < 5000 and the tip shows; a
                    // join 6 s ago emits nothing and the visibility is left unchanged.
                    return System.currentTimeMillis() - roomBean.getJoinTime() < 5 * 1000;
                })
                .map(this::showTipsAndReturn)
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> fadeOutAndHide(),
                        Throwable::printStackTrace);
    }


    public Integer showTips(Integer integer) {
        setVisibility(View.VISIBLE);
        return integer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Called from map on the constructing thread, so the widget becomes visible right away. The
     * 3-second delay then runs on RxJava's computation scheduler, and observeOn brings the fade
     * back to the main thread.
     */
    private Integer showTipsAndReturn(Integer integer) throws Throwable {
        setVisibility(View.VISIBLE);
        return integer;
    }

    private void onTimerTick(Integer integer) throws Throwable {
        fadeOutAndHide();
    }

    /**
     * The animation only changes how the view is drawn; setVisibility(GONE) in onAnimationEnd
     * removes the widget from layout once the fade ends.
     */
    private void fadeOutAndHide() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }
        });
        startAnimation(animation);
    }

}
