package com.ixrorel.basic.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 子项之间的间隔，第一项前不留间隔
 */
public class SpacesDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;

    /**
     * @param orientation 方向
     * @param space       间隔 px
     */
    public SpacesDecoration(@Orientation int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) <= 0) return;
        if (orientation == Orientation.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
