package com.ixrorel.app.page.user.anchor.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.basic.utils.DeviceUtil

/**
 * Horizontal snapping list: space between items, and the first and last item padded so they can
 * be snapped to the middle of the screen.
 */
class AnchorLevelViewItemDecoration(
    private val space: Int,
    private val context: Context
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams.width
        // Without a fixed item width only the plain space is used at the ends.
        val edge = if (itemWidth > 0) {
            (DeviceUtil.getScreenSize(context).widthPixels - itemWidth) / 2
        } else {
            space
        }
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == state.itemCount - 1) edge else space / 2
    }
}
