/*
 * Provides a text-entry screen for sending a chat line into the current room, and keeps an unsent
 * draft per room id in a shared companion map so reopening the screen restores it. Typing updates
 * the draft and animates the send button in or out. A debounced send posts the cleaned text; on
 * success it drops the draft, hands the returned message to MsgOffice and closes. A global layout
 * listener infers soft-keyboard show and hide from changes in visible window height, posts the
 * input's distance from the screen bottom on show, and closes the screen on a hide that follows a
 * show. Each finish posts a zero-height RoomFrameChangeEvent, and the room callback closes the
 * screen on deportation of the current user, room close or room ban.
 */
package com.ixrorel.app.page.room

import android.animation.Animator
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.ixrorel.app.R
import com.ixrorel.app.agora.IMBean
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.event.RoomFrameChangeEvent
import com.ixrorel.app.databinding.ActivitySayTextBinding
import com.ixrorel.app.im.bean.RoomWarnBean
import com.ixrorel.app.im.callback.ImCallback
import com.ixrorel.app.library.BaseActivity
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.network.SayTextRequest
import com.ixrorel.app.room.bean.msg.MsgUserSayBean
import com.ixrorel.basic.anim.AnimUtil
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

class SayTextActivity : BaseActivity<ActivitySayTextBinding>() {


    // 软键盘是否已弹出
    private var hanShow: Boolean = false

    // 储存房间编辑数据
    companion object {
        /**
         * Keyed by room id and held in the companion, so drafts outlive any one activity instance;
         * written on every text change, read in onRequestData, and removed only after a successful
         * send.
         */
        val map = mutableMapOf<String, String?>()
    }

    /**
     * Registered in onSetListener and unregistered in onDestroy; a deportation closes the screen
     * only when the deported user's id equals the current user's id.
     */
    private val imCallback = object : ImCallback {
        override fun onUserBeDeport(user: UserBean?) {
            if (user?.id == CurrentData.user()?.get()?.id) {
                finish()
            }
        }

        override fun onRoomClosed(msg: String) {
            finish()
        }

        override fun onRoomBan(room: RoomWarnBean?) {
            finish()
        }

    }

    override fun layoutRes(): Int = R.layout.activity_say_text

    override fun autoHideKeyboard(): Boolean = false

    override fun onInitView() {
        // The focused input is the view whose window position the layout listener reports once the
        // keyboard rises.
        mBinding?.editInput?.requestFocus()
    }

    override fun onSetListener() {
        MsgOffice.getInstance().register(imCallback)
        // Releasing a touch on the background closes the screen and consumes the up event; other
        // actions return false and pass on.
        mBinding?.layoutBackground?.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                finish()
                true
            } else {
                false
            }
        }
        mBinding?.layoutBackground?.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var TIME_INTERVAL = 250L
            override fun onClick(v: View?) {
                v?.let {
                    val nowTime = System.currentTimeMillis()
                    if (nowTime - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = nowTime
                    finish()
                }
            }
        })
        // Clicks within 250 ms of the last accepted one are dropped: accepted at 1000 ms, a click
        // at 1200 is ignored, and one at 1300 passes because the last accepted time stays 1000.
        mBinding?.btnOk?.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var TIME_INTERVAL = 250L
            override fun onClick(v: View?) {
                v?.let {
                    val nowTime = System.currentTimeMillis()
                    if (nowTime - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = nowTime
                    send()
                }
            }
        })
        // Growing from scale 0 to 1 shows the button as the animation starts; shrinking from 1 to
        // 0 hides it only when the animation ends.
        val doAnim = { sendBtn: View, show: Boolean ->
            if (show) {
                AnimUtil.scale(sendBtn, 250L, floatArrayOf(0f, 1f)).apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            sendBtn.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }
                    })
                    start()
                }
            } else {
                AnimUtil.scale(sendBtn, 250L, floatArrayOf(1f, 0f)).apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // Hidden only at the end so the shrink stays visible, and only while
                            // the input is still empty. INVISIBLE keeps the button's layout space.
                            if (mBinding?.editInput?.text.isNullOrEmpty()) {
                                sendBtn.visibility = View.INVISIBLE
                            }
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }
                    })
                    start()
                }
            }
        }
        mBinding?.btnOk?.let { sendBtn ->
            var shown = sendBtn.visibility == View.VISIBLE
            mBinding?.editInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // The draft is stored on each change, including an empty string once the field
                    // is cleared.
                    RoomServer.getInstance()?.current?.room?.id?.let {
                        map[it] = p0?.toString()
                    }
                    // Typing "a" into an empty field gives length 1 with shown false, so the grow
                    // animation runs; deleting back to empty runs the shrink.
                    if (p0?.length == 0) {
                        if (shown) {
                            shown = false
                            doAnim(sendBtn, false)
                        }
                    } else {
                        if (!shown) {
                            shown = true
                            doAnim(sendBtn, true)
                        }
                    }
                }
            })
        }

        // 监听键盘变化
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {


            // Baseline visible height; 0 means not yet measured, so the first layout only records
            // it.
            var rootViewVisibleHeight = 0

            override fun onGlobalLayout() {
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.height()
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight
                    return
                }

                if (rootViewVisibleHeight == visibleHeight)
                    return

                // 根据“两次高度不一致”来判定软键盘显示／隐藏，变化量大于200时，判定为显示
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    hanShow = true
                    rootViewVisibleHeight = visibleHeight
                    mBinding?.editInput?.let {
                        val location = IntArray(2)
                        it.getLocationInWindow(location)
                        if (!isFinishing) {
                            // The posted value is screen height minus the input's top in the
                            // window: a 2400-pixel screen with the input top at 1500 posts 900.
                            EventBus.getDefault()
                                .post(
                                    RoomFrameChangeEvent(
                                        DeviceUtil.getScreenSize(this@SayTextActivity).heightPixels - location[1]
                                    )
                                )
                        }
                    }
                    return

                }
                // 根据“两次高度不一致”来判定软键盘显示／隐藏，变化量大于200时，判定为隐藏
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    rootViewVisibleHeight = visibleHeight
                    if (!isFinishing && hanShow) {
                        finish()
                    }
                    hanShow = false
                    return
                }
            }
        })
    }

    override fun onPause() {
        // Clearing the flag here means a keyboard hide detected after pausing does not close the
        // screen.
        hanShow = false
        super.onPause()
    }


    override fun setStatusBar() {
        ViewCompat.getWindowInsetsController(window.decorView)
            ?.isAppearanceLightStatusBars = false
    }

    override fun onRequestData() {
        RoomServer.getInstance()?.current?.room?.id?.let {
            // Restores the stored draft for the current room when one exists.
            mBinding?.editInput?.setText(map[it], TextView.BufferType.EDITABLE)
        }
    }

    override fun onDestroy() {
        MsgOffice.getInstance().unregister(imCallback)
        super.onDestroy()
    }

    override fun finish() {
        // Sent on every close path, including callbacks, touches and a successful send.
        EventBus.getDefault().post(RoomFrameChangeEvent(0))
        super.finish()
        overridePendingTransition(
            R.anim.anim_empty,
            R.anim.anim_bottom_out
        )
    }

    /**
     * The room id is checked before the text, so a closed room is reported even when the input is
     * empty.
     */
    private fun send() {
        var id = RoomServer.getInstance()?.current?.room?.id
        // Trims first and then replaces each newline with a space, so " hi\nthere " becomes "hi
        // there".
        val sayString = mBinding?.editInput?.text?.toString()?.trim()?.replace("\n", " ")
        if (id == null) {
            UIToast.show(this@SayTextActivity, "房间已关闭")
            return
        }
        if (sayString.isNullOrEmpty()) {
            UIToast.show(this@SayTextActivity, "请输入内容")
            return
        }
        // The button animation runs while the request is pending and is stopped in onComplete.
        mBinding?.btnOk?.animStart()
        val request = SayTextRequest().apply {
            addParams("roomId", id)
            addParams("content", sayString)
        }
        HttpTool.post<MsgUserSayBean>(request, object : Response<MsgUserSayBean> {
            override fun onComplete(type: Int) {
                mBinding?.btnOk?.animStop()
            }

            override fun onSuccess(data: MsgUserSayBean?) {
                RoomServer
                    .getInstance()
                    ?.current
                    ?.room
                    ?.id?.let {
                        map.remove(it)
                    }
                // The response is turned into a JSON tree, wrapped in an IMBean with a fixed type
                // code, and passed to MsgOffice's onReceived as a JSON string.
                val element = GsonUtil.gson.toJsonTree(data)
                MsgOffice.getInstance().onReceived(
                    GsonUtil.gson.toJson(IMBean(-20316, element))
                )
                finish()
            }

            override fun onFailure(code: Int, msg: String) {
                // On failure the server message is shown, and both the screen and the stored draft
                // stay as they were.
                UIToast.show(this@SayTextActivity, msg)
            }

        })
    }

}
