/*
 * Lays out backpack gifts in a vertical grid of four columns. Smooth scrolls to a position through
 * a SpeedSmoothScroller, so they run at that scroller's speed rather than the default.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.basic.recycler.GridLayoutManager

class BackpackGridLayoutManager(
    context: Context
) : GridLayoutManager(context, 4, RecyclerView.VERTICAL, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: SpeedSmoothScroller = SpeedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
