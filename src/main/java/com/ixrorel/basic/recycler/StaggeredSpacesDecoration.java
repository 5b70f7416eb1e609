/*
 * Sets spacing for a staggered grid: each item gets the same horizontal inset on both sides, and
 * each item whose position, after subtracting offset, is spanCount or more gets a top gap. Items
 * before offset get no insets.
 */
package com.ixrorel.basic.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 瀑布流布局间隔
 */

public class StaggeredSpacesDecoration extends RecyclerView.ItemDecoration {

    /**
     * 网格，列数
     */
    private final int spanCount;
    /**
     * 水平方向间隔
     */
    private final int horizontal;
    /**
     * 垂直方向间隔
     */
    private final int vertical;
    /**
     * 偏移
     */
    private int offset;


    /**
     * @param spanCount 列数
     * @param spacing   相同间隔间距
     */
    public StaggeredSpacesDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        // Half of spacing goes on each side, so neighbours end up spacing apart. Example: spacing
        // 20 gives 10 per side, 20 between items and 10 at the outer edges. Odd values round down,
        // so 25 gives 12.
        this.horizontal = spacing / 2;
        this.vertical = spacing;
    }

    /**
     * @param spanCount  列数
     * @param horizontal 水平方向间隔
     * @param vertical   垂直间隔
     */
    public StaggeredSpacesDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        // The given gap is divided by spanCount for each side, so horizontal 30 with spanCount 3
        // gives 10 per side and 20 between neighbours.
        this.horizontal = horizontal / spanCount;
        this.vertical = vertical;
    }

    public StaggeredSpacesDecoration(int spanCount, int offset, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.offset = offset;
        this.horizontal = horizontal / spanCount;
        this.vertical = vertical;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        vertical(outRect, view, parent, state);
    }

    private void vertical(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;
        outRect.left = horizontal;
        outRect.right = horizontal;
        // Only the first spanCount positions skip the top gap; they are treated as the first row.
        if (position >= spanCount) {
            outRect.top = vertical;
        }
    }
}
