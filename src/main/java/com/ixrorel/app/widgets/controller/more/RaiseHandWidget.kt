/*
 * Shows the raise-hand tile of a room's "more" menu, whose icon, label and visibility follow the
 * current user's role and the room's raise setting. setHands reads RoomServer's current room and
 * its raiseHands set to pick one of four states: the list entry for admin speakers, hidden for
 * other speakers, raise or cancel when raising is allowed, and disabled otherwise. It runs at
 * construction and again on MsgOffice role or room-status events, which the widget receives only
 * while attached to a window. A debounced tap goes through onClick to open the list, show a denial
 * toast, confirm a cancel, or call doRaiseHands, whose success updates raiseHands and redraws the
 * tile.
 */
package com.ixrorel.app.widgets.controller.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrorel.app.R
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.WidgetRoomMoreRaiseHandBinding
import com.ixrorel.app.im.callback.ImCallback
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.view.dialog.Text
import com.ixrorel.app.library.view.dialog.UIAlert
import com.ixrorel.app.library.view.pop.TopToast
import com.ixrorel.app.network.room.RaiseHandsRequest
import com.ixrorel.app.page.room.RaiseHandListActivity
import com.ixrorel.app.room.bean.JoinRoomBean
import com.ixrorel.app.room.bean.RoomBean
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.UIToast

import io.reactivex.rxjava3.disposables.Disposable

class RaiseHandWidget : ConstraintLayout, Callback {

    /**
     * The layout is inflated into this view on first access, which happens in the constructor at
     * the latest, when the click listener is set.
     */
    private val binding by lazy {
        WidgetRoomMoreRaiseHandBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Holds only the latest raise or cancel request, because doRaiseHands disposes the previous
     * one before it starts another.
     */
    private var disposable: Disposable? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setHands()
        binding.tvTitle.setOnClickListener(object : View.OnClickListener {
            // Only accepted taps update this, so taps at 1000, 1200 and 1300 ms give accept, drop
            // (200 < 250) and accept (300 ≥ 250).
            private var mLastClickTime = 0L
            private val TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v == null) return
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) return
                mLastClickTime = currentTimeMillis
                // With no room server or no current room the tap does nothing; the qualified call
                // reaches the widget's private onClick(JoinRoomBean), not this listener's method.
                RoomServer.getInstance()?.current?.apply {
                    this@RaiseHandWidget.onClick(this)
                }
            }
        })
    }

    private var callBack: (() -> Unit)? = null

    override fun setCallback(callBack: () -> Unit) {
        this.callBack = callBack
    }

    /**
     * 举手消息回调
     */
    private val callback = object : ImCallback {
        override fun onUserRoleChanged(user: RoomUserBean) {
            // The tile shows only the signed-in user's own state, so role changes of other users
            // are ignored.
            if (!CurrentData.user().isSelf(user as UserBean)) return
            setHands()
        }

        override fun onRoomStatusChanged(room: RoomBean) {
            setHands()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so events reach the
        // tile only while it is on screen.
        MsgOffice.Companion.getInstance().register(callback)
    }

    override fun onDetachedFromWindow() {
        MsgOffice.Companion.getInstance().unregister(callback)
        super.onDetachedFromWindow()
    }

    /**
     * 宽度固定为屏幕宽度（减去边距）的四分之一
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is passed unchanged; for example, a 1080 px wide screen with 24 dp = 72
        // px gives (1080 - 72) / 4 = 252 px, forced EXACTLY.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                (DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context, 24)) / 4,
                MeasureSpec.EXACTLY
            ),
            heightMeasureSpec
        )
    }

    internal fun setHands() {
        val roomServer = RoomServer.getInstance() ?: return
        val roomDetails = roomServer.current ?: return
        // This is checked first, so admin speakers get the list entry and never reach the hidden
        // branch below.
        if (roomDetails.setting.role.isSpeak && roomDetails.setting.isAdmin) {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.btn_room_more_raise_hand_list,
                0,
                0
            )
            binding.tvTitle.text = "举手列表"
            visibility = VISIBLE
            return
        }
        // Non-admin users who can already speak have nothing to request, so the tile is removed
        // from layout.
        if (roomDetails.setting.role.isSpeak) {
            visibility = GONE
            return
        }

        // riseType 1 lets anyone raise and 2 only VIPs; any other value, or 2 for a non-VIP, falls
        // to the disabled branch.
        if (roomDetails.room.riseType == 1 || (roomDetails.room.riseType == 2 && roomDetails.setting.role.isVip)) {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.btn_room_more_raise_hands,
                0,
                0
            )
            // A fresh RoomUserBean built from roomUserId is looked up, so the match rests on
            // RoomUserBean's equality; isSelected is also the state onClick reads to choose
            // between raise and cancel.
            binding.tvTitle.isSelected =
                roomServer.raiseHands.contains(RoomUserBean(roomDetails.roomUserId))
            binding.tvTitle.text = if (binding.tvTitle.isSelected) {
                "取消上麦"
            } else {
                "申请上麦"
            }
        } else {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.btn_room_more_raise_hands_disable,
                0,
                0
            )
            binding.tvTitle.text = "禁止发言"
        }
        // Both the allowed and the disabled state stay visible, so disabled users can tap and get
        // the explanation toast.
        visibility = VISIBLE
    }

    private fun onClick(room: JoinRoomBean) {
        // This is the same admin-speaker test as in setHands, so the tile showing the list icon
        // opens the list.
        if (room.setting.role.isSpeak && room.setting.isAdmin) {
            context.startActivity(Intent(context, RaiseHandListActivity::class.java))
            return
        }

        // This is the negation of the allow condition in setHands, so taps on the disabled tile
        // end here; the toast appears only when the context is an Activity.
        if (room.room.riseType != 1 && (room.room.riseType != 2 || !room.setting.role.isVip)) {
            if (context is Activity) {
                TopToast.show(
                    (context as Activity).window.decorView,
                    "由于房间权限设置，无法举手发言"
                )
            }
            return
        }
        // Only a cancel with the tips flag set asks for confirmation; otherwise the cancel goes
        // straight to the request below.
        if (binding.tvTitle.isSelected && CurrentData.tips().isFirstCancelRaiseHand) {
            UIAlert.Builder(context)
                .setTitle(Text("取消举手"))
                .setMsg(Text("悄悄收回你举起的手，不过主持人可能已经看到你举手了"))
                .setCancel(Text("考虑一下"))
                .setOk(Text("取消举手")) { dialog, _ ->
                    dialog.dismiss()
                    doRaiseHands(room.room.id, false)
                }.create().show()
        } else {
            // This toggles the state: a selected tile sends a cancel (false) and an unselected one
            // sends a raise (true).
            doRaiseHands(room.room.id, !binding.tvTitle.isSelected)
        }
    }

    /**
     * 请求举手、取消举手
     */
    private fun doRaiseHands(roomId: String, isRise: Boolean) {
        // The loading animation started here is stopped in onWillComplete.
        binding.tvTitle.animStart()
        // 请求服务端进行举手
        val request = RaiseHandsRequest()
        request.addParams("roomId", roomId)
        // handType is "1" to raise and "0" to cancel.
        request.addParams("handType", if (isRise) "1" else "0")
        // Disposing first means a quick second request drops the earlier one's callbacks, so only
        // the last result changes raiseHands.
        disposable?.dispose()
        // isRise is handed to the SimpleResponse constructor, and onSuccess chooses add or remove
        // through isRefresh() rather than the captured isRise.
        disposable = HttpTool.post(request, object : SimpleResponse<VoidBean>(isRise) {

            override fun onWillComplete(type: Int) {
                binding.tvTitle.animStop()
            }

            override fun onSuccess(data: VoidBean?) {
                val roomServer = RoomServer.getInstance()
                val currentType = roomServer?.current
                // If the room was left while the request ran, raiseHands is left as it is.
                if (roomServer != null && currentType != null) {
                    if (isRefresh()) {
                        roomServer.raiseHands.add(RoomUserBean(currentType.roomUserId))
                    } else {
                        roomServer.raiseHands.remove(RoomUserBean(currentType.roomUserId))
                    }
                }

                // The label is recomputed from raiseHands, so it flips only after a successful
                // request. A detached tile is not updated; raiseHands still is.
                if (isAttachedToWindow) setHands()
            }

            override fun onFailure(code: Int, msg: String) {
                // On failure only the message is shown; raiseHands and the label keep their
                // previous state.
                UIToast.show(context, msg)
            }
        })

    }

}
