/*
 * Binds a follow message into a one-line row such as "你 关注了 X": the viewer's own id on either side
 * is shown as 你, and action 1 reads as a follow-back. The sender's admin and ranking badges are
 * cleared on the bean itself before the text is built, and the whole line gets one color.
 */
package com.ixrorel.app.adapter.room.msg

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.room.bean.msg.MsgFollowBean
import com.ixrorel.app.room.bean.msg.MsgTextBean

/**
 * 房间消息
 * 关注
 */
class H20302Holder(val binding: ItemRoomMessageBinding) :
    BViewHolder(binding.root) {

    /**
     * Read on the first bind and then kept for this holder's lifetime.
     */
    private val currentId by lazy {
        CurrentData.user().get().id
    }

    init {
        binding.tvMsg.setBackgroundResource(
            R.drawable.shape_room_msg_bg
        )
    }

    override fun onBindViewHolder(msg: MsgTextBean) {
        val message = msg.content as? MsgFollowBean ?: return
        val from = if (message.from?.id == currentId) "你" else message.from?.displayName
        val to = if (message.to?.id == currentId) "你" else message.to?.displayName
        val action = if (message.action == 1) "回关了" else "关注了"
        message.from?.isAdmin = false
        message.from?.ranking = 0
        val string = createMsp(
            message.from,
            null,
            from + " " + action + " " + to
        )
        string.setSpan(
            ForegroundColorSpan(-7148289),
            0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMsg.text = string
    }

    override fun onViewRecycled(holder: BViewHolder) {
    }


}
