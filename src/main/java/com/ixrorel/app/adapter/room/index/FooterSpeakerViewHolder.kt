/*
 * Footer row of a room's speaker list that works as the microphone request button. setData picks
 * the title and icon from the current room's admin flag, riseType and whether this user is in
 * RoomServer's shared raiseHands set. A click opens the invite dialog for admins; anyone else
 * sends a raise or cancel request, chosen from the root view's selected state. A successful
 * request updates the title, the selected state and the raiseHands set, then posts a RoomHandsBean
 * event.
 */
package com.ixrorel.app.adapter.room.index

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ItemFooterRoomApplyMikeBinding
import com.ixrorel.app.network.room.RaiseHandsRequest
import com.ixrorel.app.page.room.dialog.RoomInviteUserToMicrophoneDialogFragment
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.bean.event.RoomHandsBean
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

class FooterSpeakerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemFooterRoomApplyMikeBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View) {
                // A click does nothing when there is no RoomServer or no current room.
                RoomServer.getInstance()?.current?.let {
                    if (it.setting.isAdmin) {
                        // 邀请上麦
                        RoomInviteUserToMicrophoneDialogFragment.newInstance()
                            .show(
                                (v.context as FragmentActivity).supportFragmentManager,
                                "invite_dialog"
                            )
                    } else {
                        // A selected root means a request is already pending, so the click cancels
                        // it; otherwise it raises a hand.
                        doRaiseHands(it.room.id, !v.isSelected)
                    }
                }
            }
        })
    }

    fun setData() {
        RoomServer.getInstance()?.current?.let {
            binding.tvTitle.text = if (it.setting.isAdmin) {
                // 管理员，邀请成员上麦
                "邀请上麦"
            } else if (it.room.riseType == 3) {
                "禁止上麦"
            } else {
                // Membership is checked with a new RoomUserBean built from roomUserId, so the
                // match depends on how RoomUserBean defines equality.
                val isRaise =
                    RoomServer.getInstance()?.raiseHands
                        ?.contains(RoomUserBean(it.roomUserId)) ?: false
                if (isRaise) {
                    binding.root.isSelected = true
                    "取消申请"
                } else {
                    binding.root.isSelected = false
                    "申请上麦"
                }
            }
            // The apply icon shows for admins, for riseType 1, and for riseType 2 only when the
            // role is VIP; every other case, riseType 3 included, shows the forbid icon.
            if (it.setting.isAdmin || it.room.riseType == 1 || (it.room.riseType == 2 && it.setting.role.isVip)) {
                binding.ivAssist.setImageResource(R.drawable.ic_room_apply_mike)
            } else {
                binding.ivAssist.setImageResource(R.drawable.ic_room_forbid_mike)
            }
        }
    }

    private fun doRaiseHands(id: String, isRaise: Boolean) {
        val request = RaiseHandsRequest()
        request.addParams("roomId", id)
        // The server gets "1" to raise a hand and "0" to cancel.
        request.addParams("handType", if (isRaise) "1" else "0")
        HttpTool.post(request, object : SimpleResponse<VoidBean>(isRaise) {
            override fun onSuccess(data: VoidBean?) {
                RoomServer.getInstance()?.let {
                    // onSuccess treats isRefresh as the state that was requested, so the UI moves
                    // to it only after the server accepts.
                    binding.tvTitle.text = if (isRefresh) "取消申请" else "申请上麦"
                    binding.root.isSelected = isRefresh
                    if (isRefresh) {
                        // When the current room is gone, the user id falls back to 0.
                        it.raiseHands.add(RoomUserBean(it.current?.roomUserId ?: 0))
                    } else {
                        it.raiseHands.remove(RoomUserBean(it.current?.roomUserId ?: 0))
                    }
                    // Other views listening on EventBus learn that the raised-hands set changed.
                    EventBus.getDefault().post(RoomHandsBean())
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // On failure, the title, selected state and set stay as they were, so the next
                // click sends the same request again.
                UIToast.show(binding.root.context, msg)
            }

            override fun onWillComplete(type: Int) {}
        })
    }

}
