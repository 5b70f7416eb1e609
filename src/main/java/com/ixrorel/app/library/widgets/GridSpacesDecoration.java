/*
 * Adds even spacing around the items of a grid RecyclerView. In vertical orientation the
 * horizontal gap is split across the columns of each row, and every item gets a top gap. In
 * horizontal orientation the vertical gap is split across the rows of each column, and every
 * column after the first gets a left gap. The first offset adapter positions, such as headers, are
 * skipped. spanCount must be positive, since it is used as a divisor.
 */
package com.ixrorel.app.library.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spanCount;
    private int horizontal;
    private int vertical;
    /**
     * Number of leading adapter positions that get no spacing; 0 unless set. A change applies the
     * next time item offsets are computed.
     */
    private int offset;

    public GridSpacesDecoration(int orientation, int spanCount, int space) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        horizontal = space;
        vertical = space;
    }

    public GridSpacesDecoration(int orientation, int spanCount, int horizontal, int vertical) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public GridSpacesDecoration(int orientation, int spanCount, int offset, int horizontal, int vertical) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.offset = offset;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            vertical(outRect, view, parent, state);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            horizontal(outRect, view, parent, state);
        }

    }

    private void vertical(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions before offset give a negative index and get zero insets.
        final int index = parent.getChildAdapterPosition(view) - offset;
        if (index >= 0) {
            final int column = index % spanCount; // 计算这个 item 在第几列 0 开始
            // Each item takes column/spanCount of the gap on its left and the rest of its share on
            // its right, so the space between neighbours always equals horizontal. With spanCount
            // 3 and horizontal 30: column 0 gets 0 and 20, column 1 gets 10 and 10, column 2 gets
            // 20 and 0.
            outRect.left = horizontal * column / spanCount;
            outRect.right = horizontal - horizontal * (column + 1) / spanCount;
            outRect.top = vertical;
        } else {
            outRect.bottom = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.left = 0;
        }
    }

    private void horizontal(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int index = parent.getChildAdapterPosition(view) - offset;
        if (index < 0) return;
        final int column = index % spanCount; // 计算这个 item 在第几列 0 开始
        if (column != 0) {
            outRect.top = vertical;
        }

        // Same split as in the vertical case, but along the rows of one column. For example, 3
        // rows with vertical 30 give top/bottom of 0/20, 10/10 and 20/0.
        outRect.top = vertical * column / spanCount;
        outRect.bottom = vertical - vertical * (column + 1) / spanCount;

        // Indexes below spanCount make up the first column, which gets no left gap.
        if (index >= spanCount)
            outRect.left = horizontal;

    }
}
