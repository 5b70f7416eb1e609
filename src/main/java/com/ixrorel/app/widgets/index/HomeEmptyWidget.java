/*
 * Shows a placeholder with an icon and message for empty or failed home content, fading itself in
 * when shown and hiding at once when dismissed. Taps are routed to a listener held in a field
 * rather than in the view's own listener slot.
 */
package com.ixrorel.app.widgets.index;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixrorel.app.R;
import com.ixrorel.basic.anim.AnimUtil;

public class HomeEmptyWidget extends LinearLayout {

    private final ImageView iconIv;
    private final TextView msgTv;

    private OnClickListener onClickListener;

    public HomeEmptyWidget(Context context) {
        this(context, null);
    }

    public HomeEmptyWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeEmptyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_home_empty, this);

        iconIv = findViewById(R.id.iv_error_icon);
        msgTv = findViewById(R.id.tv_error_msg);
        // A tap on the widget calls the listener stored by the overridden setOnClickListener.
        super.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Maps a result code to a placeholder. Codes strictly between -1003000 and -1002000, such as
     * -1002500, show the no-network icon and text. Any other negative code, such as -500, shows
     * the server-error placeholder. Zero or positive codes show the empty-room icon with the given
     * message, or with a default text when the message is null or empty.
     */
    public void show(int code, String message) {
        // 网络错误码区间
        if (code > -1003000 && code < -1002000) {
            show(R.drawable.icon_error_for_no_network, "网络无法连接", true);
        } else if (code < 0) {
            show(R.drawable.icon_error_for_server, "服务器异常", true);
        } else {
            show(R.drawable.icon_home_empty_no_room,
                    TextUtils.isEmpty(message) ? "这里空空如也" : message,
                    false);
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show(int icon, String msg, boolean isError) {
        iconIv.setImageResource(icon);
        msgTv.setText(msg);

        // The view is made VISIBLE only when the fade animation starts, so until then it keeps
        // whatever visibility it had before.
        ObjectAnimator animator = AnimUtil.alpha(this, 300, 0, 1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    public void dismiss() {
        // Hides without animation and leaves the icon and text as they were for the next show.
        setVisibility(GONE);
    }

    /**
     * The listener is stored in a field; the base view's own listener, set in the constructor,
     * calls it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
