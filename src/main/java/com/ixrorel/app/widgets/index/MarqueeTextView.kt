/*
 * A single-line text view that slides its text in from the right at constant speed, holds it, then
 * calls a callback. startScroll sets isAnim and starts the Scroller, and each redraw runs
 * computeScroll. Once the Scroller has finished while isAnim is set, timer waits showDuration ms
 * on the main thread, then clears isAnim and invokes scrollCallback.
 */
package com.ixrorel.app.widgets.index

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mScroller = Scroller(context, LinearInterpolator())
    var isAnim = false
        private set

    /**
     * Hold time in ms used when setShowDuration is never called.
     */
    private var showDuration = 2000L

    private var scrollCallback: (() -> Unit)? = null

    private var disposable: Disposable? = null

    init {
        setScroller(mScroller)
        setHorizontallyScrolling(true)
        maxLines = 1
    }

    fun setShowDuration(showDuration: Long) {
        this.showDuration = showDuration
    }

    fun startScroll() {
        isAnim = true
        var endX = calculateScrollingLen()
        if (endX < width) {
            endX = width
        }
        // The duration keeps the speed at one view width per 3000 ms. With width 600 and text 900
        // px, t is 4500 ms and the scroll runs from -600 to 300, so the end of the text meets the
        // right edge. Text shorter than the width stops at 0, aligned left.
        val t = 3000f / width * endX
        mScroller.startScroll(-width, 0, endX, 0, t.toInt())
    }

    fun setScrollCallback(callBack: () -> Unit) {
        scrollCallback = callBack
    }

    private fun calculateScrollingLen(): Int {
        text.let {
            return Math.ceil(paint.measureText(it, 0, it.length).toDouble()).toInt()
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        if (mScroller.isFinished && isAnim) {
            timer()
        }
    }

    private fun timer() {
        // computeScroll can run on several draws after the scroll finishes, so each call replaces
        // the pending timer and the hold counts from the last call.
        disposable?.dispose()
        disposable = Observable
            .timer(showDuration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isAnim = false
                scrollCallback?.invoke()
            }
    }

    override fun onDetachedFromWindow() {
        // isAnim stays set, so the next redraw after reattaching starts the hold again.
        disposable?.dispose()
        disposable = null
        super.onDetachedFromWindow()
    }
}
