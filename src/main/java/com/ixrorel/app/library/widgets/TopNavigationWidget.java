package com.ixrorel.app.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.UIUtils;

/**
 * 标题栏: a back button (id btn_back) on the left and a centered title (android:text). When the
 * context is a View.OnClickListener, the back button reports to it.
 */
public class TopNavigationWidget extends FrameLayout {

    private final ImageView leftBtn;
    private final TextView titleView;

    public TopNavigationWidget(Context context) {
        this(context, null);
    }

    public TopNavigationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(UIUtils.dp2px(context, 44));
        int size = UIUtils.dp2px(context, 44);
        int padding = UIUtils.dp2px(context, 10);
        leftBtn = new ImageView(context);
        leftBtn.setId(R.id.btn_back);
        leftBtn.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftBtn.setColorFilter(0xFF121212);
        leftBtn.setPadding(padding, padding, padding, padding);
        if (context instanceof View.OnClickListener) {
            leftBtn.setOnClickListener((View.OnClickListener) context);
        }
        addView(leftBtn, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF121212);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    public View leftBtn() {
        return leftBtn;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }
}
