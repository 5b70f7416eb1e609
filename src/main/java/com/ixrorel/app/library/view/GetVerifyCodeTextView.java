/*
 * GetVerifyCodeTextView is a button that, on each accepted click, tells its listener to send a
 * code and then disables itself for a 60-second countdown. The countdown shows the seconds left
 * and then re-enables the view with retry text. isCounting blocks a second start while the timer
 * runs. Detaching the view disposes the timer and drops the listener.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.app.library.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GetVerifyCodeTextView extends Button {

    private OnVerifyCodeListener listener;
    private static final int MAX_TIME = 60;
    private int count;
    private Disposable timer;

    private boolean isCounting = false;

    public GetVerifyCodeTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public GetVerifyCodeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void start() {
        if (isCounting) {
            return;
        }
        // The view stays disabled with its old text until the first tick arrives one second later.
        count = MAX_TIME;
        isCounting = true;
        setEnabled(false);
        // Ticks are counted on an io thread and handled on the main thread, where the text and
        // enabled state may be changed; take(60) ends the stream after 60 ticks.
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .take(MAX_TIME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The first tick shows "59s". On the 60th tick, count reaches 0 and the view
                    // is re-enabled with the retry text.
                    --count;
                    if (count > 0) {
                        setEnabled(false);
                        setText(count + "s");
                        isCounting = true;
                    } else {
                        setEnabled(true);
                        setText(R.string.user_sdk_verify_retry);
                        isCounting = false;
                    }
                });
    }

    /**
     * Stops the countdown and restores the clickable retry state at once; it does nothing if start
     * was never called.
     */
    public void cancelCountDown() {
        if (timer != null) {
            timer.dispose();
            setEnabled(true);
            setText(R.string.user_sdk_verify_retry);
            isCounting = false;
        }
    }

    public void setListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        // Unlike cancelCountDown, this leaves the text, the enabled state and isCounting as they
        // are.
        count = MAX_TIME;
        if (timer != null) {
            if (!timer.isDisposed())
                timer.dispose();
        }
    }

    public boolean isCounting() {
        return isCounting;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
        listener = null;
    }

    private void init() {
        // This goes through Button's override, so rapid taps are throttled before onSendSms and
        // start run.
        setOnClickListener(view -> {
            // 发送验证码
            if (listener != null)
                listener.onSendSms();
            start();
        });
    }

    public interface OnVerifyCodeListener {
        void onSendSms();
    }

}
