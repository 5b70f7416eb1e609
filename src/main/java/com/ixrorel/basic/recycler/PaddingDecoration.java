/*
 * Adds start padding before the first item and end padding after the last item of a list: on the
 * top and bottom in vertical orientation, and on the left and right otherwise.
 */
package com.ixrorel.basic.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 第一个和最后一个子项边距可控制
 */

public class PaddingDecoration extends RecyclerView.ItemDecoration {
    private int orientation;
    private int start;
    private int end;

    /**
     * @param orientation 方向
     * @param start 早start px的padding
     * @param end 午end px的padding
     */
    public PaddingDecoration(int orientation, int start, int end) {
        this.orientation = orientation;
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = start;
            } else {
                outRect.left = start;
            }
        }
        // This test is independent of the first one, so in a single-item list, where position 0 is
        // also itemCount - 1, the item receives both paddings.
        if (position == state.getItemCount() - 1) {
            if (orientation == Orientation.VERTICAL) {
                outRect.bottom = end;
            } else {
                outRect.right = end;
            }
        }
    }

}
