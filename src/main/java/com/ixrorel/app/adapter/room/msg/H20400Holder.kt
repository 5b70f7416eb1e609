/*
 * Renders room notice messages as a single colored block. Type 102 is treated as a room
 * announcement and drawn in pale yellow, while other types are cyan. When the current room
 * settings mark the viewer as admin, an announcement gets an extra faint, smaller prompt line, and
 * the whole block opens the announcement editing dialog when tapped.
 */
package com.ixrorel.app.adapter.room.msg

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.page.room.dialog.RoomLiveAnnouncementDialog
import com.ixrorel.app.room.bean.msg.MsgNoticeBean
import com.ixrorel.app.room.bean.msg.MsgTextBean

class H20400Holder(val binding: ItemRoomMessageBinding) : BViewHolder(binding.root) {

    init {
        binding.tvMsg.setBackgroundResource(R.drawable.shape_room_msg_bg)
        // The movement method is needed so the ClickableSpan added for admins actually receives
        // taps.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBindViewHolder(msg: MsgTextBean) {
        val content = msg.content as? MsgNoticeBean ?: return
        binding.tvMsg.text = createSpannable(content)
    }

    private fun createSpannable(content: MsgNoticeBean): Spannable {
        val isNotice = content.type == 102
        val color = if (isNotice) {
            0xFFFFEA94.toInt()
        } else {
            0xFF92ECFF.toInt()
        }
        return SpannableStringBuilder().append(SpannableString(content.txt).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }).apply {
            // The admin check reads RoomServer's current room at bind time. A change in admin
            // status only shows after the item is bound again.
            if (isNotice && RoomServer.getInstance()?.current?.setting?.isAdmin == true) {
                // 添加编辑的
                append("\n")
                val spEdit = SpannableString("点击编辑房间公告").apply {
                    setSpan(
                        ForegroundColorSpan(0x80FFFFFF.toInt()),
                        0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The relative size 11/13 shrinks the prompt, so with 13sp text it renders at
                    // 11sp.
                    setSpan(RelativeSizeSpan(11F / 13F), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(spEdit)
                // The span covers the whole builder, from 0 to this.length, so tapping the
                // announcement text or the prompt opens the dialog.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A FragmentActivity is required for supportFragmentManager, so taps from
                        // any other context do nothing.
                        if (widget.context !is FragmentActivity)
                            return
                        val dialog = RoomLiveAnnouncementDialog.newInstance()
                        dialog.show(
                            (widget.context as FragmentActivity).supportFragmentManager,
                            "RoomLiveAnnouncementDialog"
                        )
                    }

                    // Empty on purpose, so the notice and prompt colors are not replaced by link
                    // styling.
                    override fun updateDrawState(ds: TextPaint) {
                    }
                }, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onViewRecycled(holder: BViewHolder) {

    }
}
