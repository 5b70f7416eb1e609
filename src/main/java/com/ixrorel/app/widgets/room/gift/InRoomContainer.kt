/*
 * Shows room-entry banners one at a time from a queue. Incoming text messages of type 20312 that
 * carry a RoomUserBean with a level above 19 are queued, and 500 ms after creation the current
 * user is queued the same way. playNext adds a banner only when no child is present. The banner
 * slides in from the right edge while fading in, stays, slides out and is removed, and then
 * playNext takes the next user. The message callback is registered only while the view is
 * attached.
 */
package com.ixrorel.app.widgets.room.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.basic.anim.AnimUtil
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.utils.UIUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 用户进入直播间容器
 **/
class InRoomContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Holds waiting users in arrival order; onReceiveText fills it and playNext drains it.
     */
    internal val queue: Queue<RoomUserBean> = LinkedBlockingQueue()


    /**
     * Exit offset of 200 dp to the left of the resting position.
     */
    private val animEnd by lazy {
        -UIUtils.dp2px(context, 200f).toFloat()
    }

    /**
     * One params object is shared by every banner, which works because only one banner is attached
     * at a time.
     */
    private val layoutParams2: LayoutParams by lazy {
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = UIUtils.dp2px(context, 12)
        }
    }

    val imCallback = object : MsgCallback {
        override fun onReceiveText(msg: MsgTextBean?) {
            super.onReceiveText(msg)
            if (msg?.type == 20312) {
                (msg.content as? RoomUserBean)?.let {
                    if (it.userLevel > 19)
                        queue.offer(it)
                }
            }
            // Starts playback only when idle; otherwise the running banner's end listener picks up
            // the queue.
            if (childCount == 0 && queue.size > 0)
                playNext()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgOffice.getInstance().register(imCallback)
    }

    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(imCallback)
        super.onDetachedFromWindow()
    }

    init {
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .map {
                // Copies the user into a RoomUserBean through its JSON form: a Parcel copy between
                // the two classes would read the member-only fields as room fields.
                GsonUtil.gson.fromJson(GsonUtil.gson.toJson(CurrentData.user().get()), RoomUserBean::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                imCallback.onReceiveText(
                    MsgTextBean(20312, it)
                )
            }
    }


    internal fun playNext() {
        // 有正在显示的view 不进行展示
        if (childCount > 0)
            return
        // 从等待队列中取出用户
        queue.poll()?.also { user ->
            try {
                // A failure while building or starting a banner is printed, and that user is
                // dropped.
                playAnim(user)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 播放动画
     */
    private fun playAnim(user: RoomUserBean) {

        var inRoomView: View? = null

        InRoomWidget(context).also { textView ->
            textView.setUser(user)
            inRoomView = textView
            textView.layoutParams = layoutParams2
            addView(textView)
        }

        // All times count from the start of the set. The slide-in and fade run from 0 to 300 ms.
        // The exit slide waits for its 2000 ms delay and then runs for 250 ms, so each banner
        // lasts about 2250 ms.
        AnimatorSet().also { set ->

            val translationX = AnimUtil.translationX(
                inRoomView!!, 300, right.toFloat(), 0f
            ).apply {
                interpolator = DecelerateInterpolator()
            }
            set.playTogether(
                translationX,
                AnimUtil.alpha(inRoomView!!, 300, 0f, 1f)
            )
            val translationX1 = AnimUtil.translationX(
                inRoomView!!, 300, 0f, animEnd
            ).apply {
                startDelay = 2000
                duration = 250
                interpolator = DecelerateInterpolator()
            }
            set.playSequentially(translationX1)
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the banner first brings childCount back to zero, which playNext
                    // needs before it shows the next user.
                    removeView(inRoomView!!)
                    playNext()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            AnimUtil.translationY(inRoomView!!, 300, right.toFloat(), 0f)
            set.start()
        }

    }

}
