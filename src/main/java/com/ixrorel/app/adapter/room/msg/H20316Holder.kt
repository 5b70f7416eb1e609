/*
 * Renders a chat line in which a user speaks: a tappable name followed by the message text, with
 * colors and a bubble taken from the message style. Binding first clears the view. It then builds
 * the span text through createMsp and colors the name and the body separately. A clickable span on
 * the name opens UserInfoActivity with a parcel copy of the user. Finally the bubble is rebuilt
 * from the style colors, or the default drawable is restored.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Intent
import android.graphics.Color
import android.os.Parcel
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.ext.isColor
import com.ixrorel.app.page.room.UserInfoActivity
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.app.room.bean.msg.MsgUserSayBean
import com.ixrorel.app.view.BackgroundDrawable

class H20316Holder(val binding: ItemRoomMessageBinding) : BViewHolder(binding.root) {

    init {
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set on
        // the name during binding.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBindViewHolder(msg: MsgTextBean) {
        // Clearing the text and resetting the bubble first means an early return below leaves the
        // view empty. It does not keep showing the previous message bound to this recycled holder.
        binding.tvMsg.text = null
        binding.tvMsg.setBackgroundResource(R.drawable.shape_room_msg_bg)
        val content = msg.content as? MsgUserSayBean ?: return
        content.user?.isAdmin = false
        // Messages without a user or display name return here, leaving the view cleared.
        val username = content.user?.displayName ?: return

        // The name and body are joined with one space, so a user called "Ann" saying "hi" gives
        // "Ann hi" before createMsp adds anything.
        val sp = createMsp(content.user, null, "$username ${content.content}")

        // This is the first occurrence of the name in the built text, so the spans below follow
        // any text that createMsp places before it.
        var index = sp.indexOf(username)
        sp.setSpan(
            ForegroundColorSpan(0xFF92ECFF.toInt()),
            index,
            index + username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A style text value that passes isColor, such as "#FF0000", colors everything from the
        // end of the name to the end of the text, including the joining space. Otherwise that
        // range is white.
        val textColor = content.style?.text
        sp.setSpan(
            ForegroundColorSpan(
                if (textColor != null && textColor.isColor())
                    Color.parseColor(textColor)
                else
                    Color.WHITE
            ),
            index + username.length,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Copy the user through a parcel so the opened page gets its own instance
                    val newUser = Parcel.obtain()
                    content.user?.writeToParcel(newUser, 0)
                    newUser.setDataPosition(0)
                    val user = RoomUserBean.CREATOR.createFromParcel(newUser)
                    newUser.recycle()
                    val intent = Intent(widget.context, UserInfoActivity::class.java)
                    intent.putExtra("user_bean", user)
                    widget.context.startActivity(intent)
                }

                // Leaving this empty stops ClickableSpan from applying its default link color and
                // underline, so the cyan name color set above stays visible.
                override fun updateDrawState(ds: TextPaint) {
                }
            },
            index,
            index + username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMsg.text = sp
        // A style without a valid background falls back to black. The border color may stay null
        // and is passed to BackgroundDrawable as is.
        if (content.style != null) {
            val background = content.style!!.background
            val backgroundColor = if (background != null && background.isColor())
                Color.parseColor(content.style!!.background)
            else null
            val border = content.style!!.border
            val borderColor = if (border != null && border.isColor())
                Color.parseColor(content.style!!.border)
            else null
            binding.tvMsg.background = BackgroundDrawable(
                binding.root.context,
                backgroundColor ?: Color.BLACK,
                borderColor
            )
        } else {
            binding.tvMsg.setBackgroundResource(R.drawable.shape_room_msg_bg)
        }
    }

    override fun onViewRecycled(holder: BViewHolder) {

    }
}
