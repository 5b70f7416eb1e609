/*
 * Spreads even gaps between the cells of a grid with spanCount cells per row or column. In
 * vertical orientation, each cell's left and right insets are cut from the horizontal gap
 * according to its column, so every cell loses the same width, and each cell after the first row
 * gets a top gap. Horizontal orientation does the same along the other axis. Positions below
 * offset, such as head rows, get no insets, and counting starts after them.
 */
package com.ixrorel.basic.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔方向
     */
    private int orientation;
    /**
     * 网格，列数
     */
    private int spanCount;
    /**
     * 水平方向间隔
     */
    private int horizontal;
    /**
     * 垂直方向间隔
     */
    private int vertical;
    /**
     * 偏移
     */
    private int offset;

    /**
     * @param spanCount 列数
     * @param spacing   相同间隔间距
     */
    public GridSpacesDecoration(@Orientation int orientation, int spanCount, int spacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontal = spacing;
        this.vertical = spacing;
    }

    /**
     * @param spanCount  列数
     * @param horizontal 水平方向间隔
     * @param vertical   垂直间隔
     */
    public GridSpacesDecoration(@Orientation int orientation, int spanCount, int horizontal, int vertical) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public GridSpacesDecoration(@Orientation int orientation, int spanCount, int offset, int horizontal, int vertical) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.offset = offset;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Takes effect on the next layout pass; the decoration does not request one itself.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An orientation other than the two constants leaves the offsets untouched.
        if (orientation == Orientation.VERTICAL) {
            vertical(outRect, view, parent, state);
        } else if (orientation == Orientation.HORIZONTAL) {
            horizontal(outRect, view, parent, state);
        }
    }

    private void vertical(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;

        int column = position % spanCount;
        // Example with spanCount 3 and horizontal 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0. Every cell loses 20 in total, and each gap
        // between neighbours is 30.
        outRect.left = horizontal * column / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;

        if (position >= spanCount) {
            outRect.top = vertical;
        }
    }

    private void horizontal(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;
        int column = position % spanCount;
        if (column != 0) {
            outRect.top = vertical;
        }
        // The same split as in vertical(), applied to top and bottom, so cells along the column
        // share the vertical gap evenly.
        outRect.top = vertical * column / spanCount;
        outRect.bottom = vertical - (column + 1) * vertical / spanCount;

        if (position >= spanCount) {
            outRect.left = horizontal;
        }
    }
}
