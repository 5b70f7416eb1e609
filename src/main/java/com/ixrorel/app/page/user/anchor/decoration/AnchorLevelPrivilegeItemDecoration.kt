/*
 * Offsets each item in a grid so that columns start at fixed positions, each item width plus a
 * spacer apart and shifted by an outer margin, instead of at the even slots the grid would use.
 * Every item gets a 24dp bottom gap, and only adapter positions below the span count get a 24dp
 * top gap. The left offset moves the item from its default slot start to that target start.
 */
package com.ixrorel.app.page.user.anchor.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrorel.basic.utils.UIUtils

class AnchorLevelPrivilegeItemDecoration(
    private val marginOutside: Int = 0,
    private val spacerLeft: Int,
    private val parentWidth: Int = 0,
    private val itemViewWidth: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (parent.layoutManager as GridLayoutManager).let {

            val count: Int = it.itemCount
            val childPosition: Int =
                parent.getChildAdapterPosition(view) // item position
            // Uses the constructor width when it is non-zero; otherwise it uses the RecyclerView's
            // width, falling back to its measured width before layout has set it.
            val width: Int = if (parentWidth != 0) parentWidth else {
                if (parent.width == 0) parent.measuredWidth else parent.width
            } // recyclerView宽度
            val spanCount = it.spanCount // 总列数
            if (childPosition <= spanCount - 1) {
                outRect.top = UIUtils.dp2px(parent.context, 24)
            }
            outRect.bottom = UIUtils.dp2px(parent.context, 24)
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val column: Int = layoutParams.spanSize
            // Example: width 360, 3 spans, span size 1, span index 2, spacerLeft 10, item width
            // 100 and marginOutside 15 give a default start of 240 and a target of 2*110+15 = 235,
            // so left is -5.
            val columnIndex = layoutParams.spanIndex
            // 没有有效位置的item不处理
            if (childPosition == RecyclerView.NO_POSITION) {
                return
            }
            // 按列平分时该item的默认起始位置
            val leftSpace = width / spanCount * column * columnIndex / column
            // 左偏移 = 目标起始位置 - 默认起始位置
            outRect.left =
                (columnIndex / column * (spacerLeft + itemViewWidth) + marginOutside) - leftSpace
        }
    }
}
