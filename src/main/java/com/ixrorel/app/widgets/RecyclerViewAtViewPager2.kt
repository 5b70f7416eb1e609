/*
 * Lets a RecyclerView nested in a pager keep the drags it can still scroll and hand the rest to
 * the parent. It decides on each move from the gesture's dominant axis.
 */
package com.ixrorel.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet, 0) {

    private var startX = 0
    private var startY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // Claiming the gesture at once stops the parent from intercepting before the first
                // move is judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                if (disX > disY) {
                    // The direction is start minus current, so a finger moved from x=100 to x=60
                    // gives 40 and asks whether the list can scroll toward its right end. If it
                    // cannot, the parent may intercept.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY))
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Releasing the claim lets the next gesture start fresh.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
