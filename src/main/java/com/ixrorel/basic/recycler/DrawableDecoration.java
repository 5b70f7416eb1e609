/*
 * Builds a DividerItemDecoration for the given orientation and replaces its default divider with a
 * caller-supplied drawable, given either as a Drawable or as a resource id resolved through the
 * context's Resources.
 */
package com.ixrorel.basic.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 支持可作画为图片
 */

public class DrawableDecoration extends DividerItemDecoration {

    /**
     * @param orientation 间隔样式
     * {@link DividerItemDecoration#VERTICAL}
     * {@link DividerItemDecoration#HORIZONTAL}
     */
    public DrawableDecoration(Context context, int orientation, int drawable) {
        super(context, orientation);
        setDrawable(context.getResources().getDrawable(drawable));
    }

    public DrawableDecoration(Context context, int orientation, Drawable drawable) {
        super(context, orientation);
        setDrawable(drawable);
    }

}
