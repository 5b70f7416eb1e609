/*
 * Adds start padding before the first row and end padding after the last row of a grid, along the
 * axis given by orientation, and assumes each item takes one span.
 */
package com.ixrorel.basic.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格布局边距
 */

public class GridPaddingDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spanCount;
    private int start;
    private int end;

    /**
     * @param orientation 方向
     * @param spanCount 第一（最后一个）个布局数量
     * @param start 早start px的padding
     * @param end 午end px的padding
     */
    public GridPaddingDecoration(int orientation, int spanCount, int start, int end) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        if (start > 0 && position < spanCount) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = start;
            } else {
                outRect.left = start;
            }
        }

        // The last row holds itemCount % spanCount items, or a full spanCount when that remainder
        // is 0. Example with spanCount 3: 10 items put only position 9 in the last row, while 9
        // items put positions 6 to 8 there. spanCount must not be 0 here, because it is used as a
        // divisor.
        if (end > 0) {
            int itemCount = state.getItemCount();
            int count = itemCount % spanCount;
            if (position >= itemCount - (count == 0 ? spanCount : count)) {
                if (orientation == Orientation.VERTICAL) {
                    outRect.bottom = end;
                } else {
                    outRect.right = end;
                }
            }
        }
    }
}
