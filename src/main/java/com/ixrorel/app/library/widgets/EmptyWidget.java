/*
 * Vertical placeholder view that shows an icon, a message and an optional reload button for error
 * or empty states. show(code, msg) maps a result code to one of three presets, and show(icon, msg,
 * button) applies them and makes the widget visible through an alpha animation. Clicks on the
 * reload button go through SingleClick to the listener set with setOnClickListener. dismiss hides
 * the widget again.
 */
package com.ixrorel.app.library.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.view.SingleClick;

public class EmptyWidget extends LinearLayout {

    private final ImageView iconIv;
    private final TextView msgTv;
    private final TextView reloadBtn;
    private OnClickListener onClickListener;

    public EmptyWidget(Context context) {
        this(context, null);
    }

    public EmptyWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_empty, this);

        iconIv = findViewById(R.id.iv_error_icon);
        msgTv = findViewById(R.id.tv_error_msg);
        reloadBtn = findViewById(R.id.btn_reload);
        // onClickListener is read at click time, so a listener set after construction still takes
        // effect. With none set, a click does nothing.
        reloadBtn.setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public void setMsgTextColor(int color) {
        msgTv.setTextColor(color);
    }

    public void setMsgTextSize(float size) {
        msgTv.setTextSize(size);
    }

    public void setButtonBackgroundResource(int source) {
        reloadBtn.setBackgroundResource(source);
    }

    public void setButtonTextColor(int color) {
        reloadBtn.setTextColor(color);
    }

    public void setButtonTextSize(float size) {
        reloadBtn.setTextSize(size);
    }

    /**
     * Sets the top margin to the given pixels and resets the other three margins to 0.
     */
    public void setMsgTextMarginTop(int paddingHorizontal) {
        LayoutParams layoutParams = (LayoutParams) msgTv.getLayoutParams();
        layoutParams.setMargins(0, paddingHorizontal, 0, 0);
        msgTv.setLayoutParams(layoutParams);
    }

    public void setButtonMarginTop(int paddingHorizontal) {
        LayoutParams layoutParams = (LayoutParams) reloadBtn.getLayoutParams();
        layoutParams.setMargins(0, paddingHorizontal, 0, 0);
        reloadBtn.setLayoutParams(layoutParams);
    }


    public TextView getActionBtn() {
        return reloadBtn;
    }

    /**
     * Codes strictly between -1003000 and -1002000, e.g. -1002500, give the no-network preset. Any
     * other negative code, e.g. -1, gives the server-error preset. A code of 0 or above gives the
     * empty preset with msg, or a default text when msg is null or empty. Only the empty preset
     * hides the reload button.
     */
    public void show(int code, String msg) {
        // 网络异常
        if (code > -1003000 && code < -1002000) {
            show(R.drawable.icon_error_for_no_network, "网络无法连接", true);
        }
        // 服务器异常
        else if (code < 0) {
            show(R.drawable.icon_error_for_server, "服务器异常", true);
        }
        // 空数据
        else {
            show(R.drawable.icon_error_for_empty, TextUtils.isEmpty(msg) ? "这里空空如也" : msg, false);
        }
    }

    /**
     * True only while the widget is VISIBLE. After show is called it turns true when the animation
     * starts, not at the call itself.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show(int iconRes, String msg, boolean isShowBtn) {
        iconIv.setImageResource(iconRes);
        msgTv.setText(msg);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between presets.
        reloadBtn.setVisibility(isShowBtn ? VISIBLE : INVISIBLE);

        ObjectAnimator alpha = AnimUtil.alpha(this, 300, 0, 1);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        alpha.start();
    }

    /**
     * Hides the widget at once, with no animation; INVISIBLE keeps its space in the parent.
     */
    public void dismiss() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
