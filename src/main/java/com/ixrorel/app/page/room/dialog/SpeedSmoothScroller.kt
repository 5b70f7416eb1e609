/*
 * Smooth scroller that moves at 250 ms per inch, so at 500 dpi each pixel takes 0.5 ms.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 250f / displayMetrics.densityDpi
    }
}
