package com.ixrorel.basic.recycler.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrorel.basic.utils.UIUtils;

/**
 * 列表底部的没有更多项
 */
public class NoMoreView extends AppCompatTextView {

    public NoMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, 48)));
        setText("没有更多了");
        setTextColor(Color.GRAY);
        setTextSize(13);
    }
}
