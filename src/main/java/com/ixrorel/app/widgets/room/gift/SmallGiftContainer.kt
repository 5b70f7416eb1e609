/*
 * Shows incoming small gift messages as a vertical stack of at most two SmallGiftWidget rows and
 * queues the rest. While attached, it listens on MsgOffice. Each accepted message either raises
 * the count of a row already showing its viewId, raises the count of a queued message with that
 * viewId, or joins the queue. startAnim moves queued messages into rows. When a row finishes, it
 * slides out, is removed, and calls startAnim again, so the queue drains as slots free up.
 */
package com.ixrorel.app.widgets.room.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixrorel.app.R
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.room.bean.msg.MsgGiftBean
import com.ixrorel.basic.anim.AnimationListener
import com.ixrorel.basic.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SmallGiftContainer : LinearLayout {

    /**
     * Pending messages in arrival order; they stay mutable here so later duplicates can raise
     * their count before they are shown.
     */
    private val queue: Queue<MsgGiftBean> = LinkedBlockingQueue()

    /**
     * A single instance is created once and reused for every row, giving each row an 8dp top and
     * left margin.
     */
    private val giftLayoutParams: LayoutParams by lazy {
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = UIUtils.dp2px(context, 8)
            leftMargin = UIUtils.dp2px(context, 8)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attributeSet, defStyleAttrs) {
        orientation = VERTICAL
        clipChildren = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Messages are handled only while attached; onDetachedFromWindow unregisters this same
        // callback instance.
        MsgOffice.getInstance().register(msgCallback)
    }

    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(msgCallback)
        super.onDetachedFromWindow()
    }

    private val msgCallback = object : MsgCallback {
        override fun onReceiveMsgGift(giftMsg: MsgGiftBean) {
            val gift = giftMsg.gift
            // Only gifts whose animType is 1 are shown by this container.
            if (gift == null || gift.animType != 1) {
                return
            }
            // Merging applies only when onceMultiple is 1; otherwise every message gets its own
            // row.
            if (giftMsg.onceMultiple == 1) {
                val findView = findView(giftMsg.viewId())
                // A row accepts the merge only while more than 100ms remain before its dismiss
                // deadline, and it adds the incoming count, falling back to 1.
                if (findView?.isShow() == true) {
                    findView.add(giftMsg.gift?.count ?: 1)
                    return
                }
                // A queued message with the same viewId absorbs this one, but its count grows by
                // one, not by the incoming count.
                queue.iterator().forEach {
                    if (it.viewId() == giftMsg.viewId()) {
                        it.gift?.count = (it.gift?.count ?: 1) + 1
                        return
                    }
                }
            }
            queue.offer(giftMsg)
            startAnim()
        }
    }

    private fun startAnim() {
        // Caps the stack at two rows: with 0 or 1 children one message is polled and shown, and
        // with 2 it stays queued until a row is removed.
        if (childCount > 1) {
            return
        }
        queue.poll()?.let {
            addView(it)
        }
    }

    private fun addView(giftMsg: MsgGiftBean) {
        SmallGiftWidget(context).also {
            it.id = giftMsg.viewId()
            it.setGift(giftMsg)
            it.setCallback(object : SmallGiftCallback {
                override fun onDone(v: View) {
                    val animation = AnimationUtils.loadAnimation(context, R.anim.anim_left_out)
                    animation.setAnimationListener(object : AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            // Removal waits 100ms after the slide-out ends, then runs on the main
                            // thread; startAnim then fills the freed slot.
                            Observable.just(v)
                                .delay(100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    removeView(it)
                                    startAnim()
                                }
                        }
                    })
                    v.startAnimation(animation)
                }
            })
            addView(it, giftLayoutParams)
            it.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_left_in
                )
            )
        }
    }

    /**
     * Returns the first child whose id matches; the cast relies on every child being added by
     * addView as a SmallGiftWidget.
     */
    private fun findView(id: Int): SmallGiftWidget? {
        this.children.iterator().forEach {
            if (it.id == id) {
                return it as SmallGiftWidget
            }
        }
        return null
    }
}
