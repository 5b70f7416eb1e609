package com.ixrorel.basic.recycler.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrorel.basic.utils.UIUtils;

/**
 * 列表底部的加载中项
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, 48)));
        int size = UIUtils.dp2px(context, 20);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("加载中…");
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(13);
        textView.setPadding(UIUtils.dp2px(context, 8), 0, 0, 0);
        addView(textView);
    }
}
