/*
 * Adds spacing to a two-column grid whose adapter position 0 is a header. The header gets zero
 * offsets, the first grid row gets a 10dp top gap, and the last row gets a 105dp bottom gap.
 */
package com.ixrorel.app.page.index.wiget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.basic.utils.UIUtils

/**
 * 推荐列表间距
 * (头部占据一行)
 *
 */
class GridPaddingDecoration(content: Context) : RecyclerView.ItemDecoration() {
    private val offset = 1
    private val spanCount = 2
    private var start = UIUtils.dp2px(content, 10)
    private var end = UIUtils.dp2px(content, 105)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The header offset is removed so grid items count from 0.
        val position = parent.getChildAdapterPosition(view) - offset
        if (position < 0) {
            outRect.apply {
                outRect.bottom = 0
                outRect.top = 0
                outRect.right = 0
                outRect.left = 0
            }
            return
        }
        if (position < spanCount) {
            // 首行间隔
            outRect.top = start
        }

        // With itemCount 6, lastIndex is 5 and space is 1, so only position 4 gets the gap, which
        // is the lone item in the last row. With itemCount 5, space becomes 2, and positions 2 and
        // 3 get it.
        val lastIndex = state.itemCount-1
        var space = lastIndex % spanCount
        if (space == 0) {
            space = spanCount
        }
        if (position >= lastIndex - space) {
            // 末尾间隔
            outRect.bottom = end
        }
    }

}
