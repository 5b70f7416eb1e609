/*
 * Shows a centered vertical column with a search-specific empty-state picture above a message
 * line. It is built in code when the object is constructed. Both shorter constructors delegate to
 * the three-argument one, which sets orientation and gravity and then adds the picture before the
 * text. The one TextView is kept in msgTv so that setText can swap the default message afterwards.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.basic.utils.UIUtils;

/**
 * 实现内容的为空时的空数据的布局
 */
public class EmptySearchContentWidget extends LinearLayout {

    /**
     * Assigned in addMsg during construction and read by setText, so it is non-null whenever
     * callers can reach the widget.
     */
    private TextView msgTv;

    public EmptySearchContentWidget(Context context) {
        this(context, null);
    }

    public EmptySearchContentWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptySearchContentWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Order decides the vertical stacking: picture first, message below.
        addIcon(context);
        addMsg(context);
    }


    private void addIcon(Context context) {
        // Picture box fixed at 139 by 114 dp, scaled to device pixels by UIUtils.dp2px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                UIUtils.dp2px(context, 139),
                UIUtils.dp2px(context, 114)
        );
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.iv_search_empty);
        addView(imageView, layoutParams);
    }

    private void addMsg(Context context) {
        msgTv = new TextView(context);
        msgTv.setText("空空如也");
        // Size in sp, the unit the one-argument setTextSize uses.
        msgTv.setTextSize(15);
        msgTv.setTextColor(ContextCompat.getColor(context, R.color.color_121212));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 20 dp space between the picture and the text.
        layoutParams.topMargin = UIUtils.dp2px(context, 20);
        addView(msgTv, layoutParams);
    }

    /**
     * Overwrites the default text; call it any time after construction.
     */
    public void setText(CharSequence charSequence) {
        msgTv.setText(charSequence);
    }
}
