/*
 * A SimpleDraweeView subclass that adds nothing beyond forwarding the three standard view
 * constructors, which lets layouts refer to it as its own type.
 */
package com.ixrorel.app.widgets.index;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ScheduleWidget extends SimpleDraweeView {
    public ScheduleWidget(Context context) {
        super(context);
    }

    public ScheduleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
