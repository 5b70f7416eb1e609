/*
 * Inflates the widget_omit_follow_layout resource into this LinearLayout as its children. Every
 * constructor calls init after super, so creation from XML and from code produce the same content.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixrorel.app.R;

public class OmitFollowWidget extends LinearLayout {

    public OmitFollowWidget(Context context) {
        super(context);
        init(context);
    }

    public OmitFollowWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OmitFollowWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passing this as the root attaches the inflated views directly as children of this widget.
     */
    public void init(Context context) {
        inflate(context, R.layout.widget_omit_follow_layout, this);
    }
}
