/*
 * Decorates a RecyclerView backed by NoticeListNewAdapter with grouped header bars. getItemOffsets
 * reserves a 34dp gap above each item that starts a group, or 1px above any other item. onDraw
 * paints a bar and the group name into each reserved gap. onDrawOver then paints a pinned bar at
 * the top for the group of the first visible item, and pushes it upward as the next group's header
 * arrives. All three methods return early for any other adapter, and they share the two paints and
 * the scratch text rectangle.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.NoticeListNewAdapter;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.UIUtils;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * One paint fills the header background bar, and the other draws the group name on it.
     */
    private final Paint mItemHeaderPaint, mTextPaint;
    /**
     * Scratch rectangle reused by every draw to measure the group name, so that the text can be
     * centred vertically without allocating on each frame.
     */
    private final Rect mTextRect;
    /**
     * Header height in pixels. It is both the top inset given to group-first items and the height
     * of every bar drawn.
     */
    private final int mItemHeaderHeight;
    private final int mTextPaddingLeft;

    public StickHeaderDecoration(Context context) {
        this.mItemHeaderHeight = UIUtils.dp2px(context, 34);
        this.mTextPaddingLeft = UIUtils.dp2px(context, 16);
        this.mTextRect = new Rect();
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(ContextCompat.getColor(context, R.color.color_eaecef));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(UIUtils.dp2px(context, 13));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.color_121212_50));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof NoticeListNewAdapter)) {
            return;
        }
        NoticeListNewAdapter adapter = (NoticeListNewAdapter) parent.getAdapter();
        int childCount = parent.getChildCount();

        View child;
        int parentLeft, parentRight, position, headerBottom;
        boolean isGroupFirstLine;
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            // Layout position is used so that the group lookup matches the row as it is laid out
            // on screen.
            position = parent.getChildLayoutPosition(child);
            isGroupFirstLine = adapter.isItemHeader(position);
            parentLeft = parent.getPaddingLeft();
            // Bars span only the content area between the horizontal paddings.
            parentRight = parent.getWidth() - parent.getPaddingRight();
            if (isGroupFirstLine) {
                // The bar fills the gap reserved by getItemOffsets, from one header height above
                // the child's top down to its top.
                headerBottom = child.getTop();
                canvas.drawRect(parentLeft, headerBottom - mItemHeaderHeight, parentRight, headerBottom, mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);
                // The baseline is the bar's top plus half the bar height plus half the text
                // height. With a 102px bar and 30px text, the baseline lands 36px above the
                // child's top.
                canvas.drawText(adapter.getGroupName(position),
                        parentLeft + mTextPaddingLeft,
                        child.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
            }
        }
    }

    /**
     * 在条目绘制之后绘制,这里绘制的是吸附状态的头部
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof NoticeListNewAdapter)) {
            return;
        }
        NoticeListNewAdapter adapter = (NoticeListNewAdapter) parent.getAdapter();
        //获取第一个显示条目的position
        int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        //以第一个显示条目的view为标准
        RecyclerView.ViewHolder firstHolder = parent.findViewHolderForAdapterPosition(firstPosition);
        // When no holder is found for that position, nothing is pinned for this frame.
        if (firstHolder == null) {
            return;
        }
        View itemView = firstHolder.itemView;
        int left, right, top;
        int bootom;
        //判断第二个条目是不是头部
        boolean isFirstLine = adapter.isItemHeader(firstPosition + 1);
        top = parent.getPaddingTop();
        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();
        if (isFirstLine) {
            //如果下个条目是头部,需要显示吸附的头部逐渐消失
            bootom = Math.min(mItemHeaderHeight, itemView.getBottom());
            canvas.drawRect(left, top + itemView.getTop() - mItemHeaderHeight, right, top + bootom, mItemHeaderPaint);
            mTextPaint.getTextBounds(adapter.getGroupName(firstPosition), 0, adapter.getGroupName(firstPosition).length(), mTextRect);
            canvas.drawText(adapter.getGroupName(firstPosition),
                    left + mTextPaddingLeft,
                    top + mItemHeaderHeight / 2 + mTextRect.height() / 2 -
                            (mItemHeaderHeight - bootom), mTextPaint);

        } else {
            // With no group change just below, the pinned bar sits at full height directly under
            // the top padding.
            canvas.drawRect(left, top, right, top + mItemHeaderHeight, mItemHeaderPaint);
            mTextPaint.getTextBounds(adapter.getGroupName(firstPosition), 0, adapter.getGroupName(firstPosition).length(), mTextRect);
            canvas.drawText(adapter.getGroupName(firstPosition),
                    left + mTextPaddingLeft,
                    top + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
        }
        canvas.save();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if (!(parent.getAdapter() instanceof NoticeListNewAdapter)) {
            return;
        }
        NoticeListNewAdapter adapter = (NoticeListNewAdapter) parent.getAdapter();
        // Group-first rows get room for a full header bar. Every other row gets a 1px top inset,
        // which leaves a thin gap between rows.
        boolean isGroupFirstLine = adapter.isItemHeader(parent.getChildLayoutPosition(view));
        if (isGroupFirstLine) {
            outRect.top = mItemHeaderHeight;
        } else {
            outRect.top = 1;
        }
    }
}
