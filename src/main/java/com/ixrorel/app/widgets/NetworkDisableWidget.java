/*
 * Shows a load-failure state: a centered vertical column with an error icon, a message and a retry
 * button. All three are built in code by init, which every constructor calls after super. The
 * button's own click handler forwards to the listener passed to setOnClickListener. This class
 * overrides setOnClickListener to store that listener instead of attaching it to the container, so
 * callers receive retry-button taps rather than taps anywhere on the widget. The listener can be
 * set or replaced at any time after construction.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.basic.utils.UIUtils;

/**
 * 实现网络不可用时的布局
 */
public class NetworkDisableWidget extends LinearLayout {

    /**
     * Held so setText can change the failure message after init has created it.
     */
    private TextView msgTv;
    /**
     * Retry callback read at click time; while it is null, button taps do nothing.
     */
    private View.OnClickListener onClickListener;

    public NetworkDisableWidget(Context context) {
        super(context);
        init(context);
    }

    public NetworkDisableWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetworkDisableWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addIcon(context);
        addMsg(context);
        // Adding icon, message and button in this order stacks them top to bottom.
        addButton(context);
    }

    // 添加图标
    private void addIcon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_server_error);
        // Added with no explicit size, unlike the other two children, so the drawable's own
        // dimensions decide how tall the icon is.
        addView(imageView);
    }

    // 添加文字消息
    private void addMsg(Context context) {
        msgTv = new TextView(context);
        msgTv.setText("数据加载失败");
        msgTv.setTextSize(15);
        msgTv.setTextColor(ContextCompat.getColor(context, R.color.color_121212));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UIUtils.dp2px(context, 20);
        addView(msgTv, layoutParams);
    }

    /**
     * Declared final, so subclasses cannot replace how the message is set.
     */
    public final void setText(CharSequence charSequence) {
        msgTv.setText(charSequence);
    }

    // 创建重试按钮
    private void addButton(Context context) {
        Button button = new Button(context);
        button.setBackgroundResource(R.drawable.shape_stroke_color_121212_a10_r22);
        button.setText("点击重试");
        button.setTextSize(13);
        button.setTextColor(ContextCompat.getColor(context, R.color.color_121212));
        button.setGravity(Gravity.CENTER);
        // The lambda reads the field when tapped instead of capturing a listener now, which is why
        // a listener set after construction still takes effect.
        button.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
        // Button fixed at 130 by 45 dp, with a 30 dp gap below the message.
        LayoutParams layoutParams = new LayoutParams(UIUtils.dp2px(context, 130), UIUtils.dp2px(context, 45));
        layoutParams.topMargin = UIUtils.dp2px(context, 30);
        addView(button, layoutParams);
    }

    /**
     * super is not called, so the container itself gets no click listener; the stored one is
     * reached only through the retry button.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.onClickListener = l;
    }
}
