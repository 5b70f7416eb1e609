/*
 * Draws solid-color separators of size pixels between RecyclerView items. getItemOffsets opens a
 * gap of size before each item except adapter position 0: above it in vertical mode and to its
 * left otherwise. onDrawOver then paints one rectangle with mPaint into each gap, after the
 * children, so the rectangle sits on top of them. Any orientation other than VERTICAL is handled
 * as horizontal.
 */
package com.ixrorel.basic.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 形状分隔符
 */

public class ColorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused for each child's decorated bounds, so drawing allocates no Rect per child.
     */
    private final Rect mBounds = new Rect();
    private Paint mPaint;
    /**
     * 分隔符方向
     */
    private int orientation;
    /**
     * 分隔符大小
     */
    private int size;
    /**
     * 前段像素点
     */
    private int paddingStart;
    /**
     * 后段像素点
     */
    private int paddingEnd;

    public ColorDecoration(@Orientation int orientation, @ColorInt int color, int size) {
        this.orientation = orientation;
        this.size = size;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    /**
     * The insets apply only in drawHorizontal and only when the parent clips to its padding; the
     * three-argument constructor leaves both at 0.
     */
    public ColorDecoration(@Orientation int orientation, @ColorInt int color, int size, int padding) {
        this(orientation, color, size);
        this.paddingStart = padding;
        this.paddingEnd = padding;

    }

    public ColorDecoration(@Orientation int orientation, @ColorInt int color, int size, int paddingStart, int paddingEnd) {
        this(orientation, color, size);
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Position 0 gets no gap; both draw loops skip the same child, so no line is painted where
        // no space was reserved.
        if (adapterPosition != 0) {
            if (orientation == Orientation.VERTICAL) {
                outRect.top = size;
            } else {
                outRect.left = size;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == Orientation.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }


    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Adapter position 0 gets no divider, matching the missing gap before the first item.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // mBounds.top includes the offset set in getItemOffsets, so the rectangle fills the
            // size-pixel gap above the child; adding translationY keeps it with the child while
            // the child is animated.
            final int top = mBounds.top + Math.round(child.getTranslationY());
            final int bottom = top + size;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The bounds below are read through the layout manager, so nothing is drawn without one.
        if (parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            // Example: height 200, no vertical padding, paddingStart 10 and paddingEnd 20 give
            // lines from y 10 to y 180.
            top = parent.getPaddingTop() + this.paddingStart;
            bottom = parent.getHeight() - parent.getPaddingBottom() - this.paddingEnd;
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int left = mBounds.left
                    + Math.round(child.getTranslationX());
            final int right = left + size;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        canvas.restore();
    }
}
