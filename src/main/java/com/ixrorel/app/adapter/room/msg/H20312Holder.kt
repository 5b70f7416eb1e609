/*
 * Binds a room-entry message into "name 来了": the name gets one color, the rest another, and
 * tapping the name opens UserInfoActivity for that user. The bean's ranking and admin badges are
 * cleared before createMsp adds the remaining icons.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Intent
import android.os.Parcel
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemRoomMessageBinding
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.page.room.UserInfoActivity
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgTextBean

/**
 * 房间消息
 * 进入房间
 */
class H20312Holder(val binding: ItemRoomMessageBinding) :
    BViewHolder(binding.root) {

    init {
        binding.tvMsg.setBackgroundResource(
            R.drawable.shape_room_msg_bg
        )
        // Without a link movement method the ClickableSpan below would not receive taps.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBindViewHolder(msg: MsgTextBean) {
        if (msg.content is UserBean) {
            val date = (msg.content as RoomUserBean)
            // A row with no name is cleared, so it does not keep its previous text.
            if (date.displayName == null) {
                binding.tvMsg.text = null
                return
            }
            // These writes change the bound bean, so the copy sent to UserInfoActivity also
            // carries ranking 0 and isAdmin false.
            date.ranking = 0
            date.isAdmin = false
            val content = "${date.displayName} 来了"
            val string = createMsp(
                date,
                null, content
            )
            // The name is found after any badge markers. Example: userLevel 3 only and name "Ann"
            // give "[lave_user] Ann 来了"; the name spans 12 to 15, and the second color covers 16
            // to the end.
            val index = string.indexOf(date.displayName!!)
            string.setSpan(
                ForegroundColorSpan(-7148289),
                index,
                index + date.displayName!!.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                ForegroundColorSpan(-0x4c000001),
                index + date.displayName!!.length + 1, string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {

                        // A Parcel round trip builds a new RoomUserBean from the fields the bound
                        // one writes, and the parcel is recycled before the activity starts.
                        val parcel = Parcel.obtain()
                        date.writeToParcel(parcel, 0)
                        parcel.setDataPosition(0)
                        val bean = RoomUserBean.CREATOR.createFromParcel(parcel)
                        parcel.recycle()
                        widget.context.startActivity(
                            Intent(
                                widget.context,
                                UserInfoActivity::class.java
                            ).putExtra("user_bean", bean)
                        )
                    }

                    // Left empty so the default link styling does not override the name's color
                    // span.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                },
                index,
                index + date.displayName!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvMsg.text = string
        }
    }

    override fun onViewRecycled(holder: BViewHolder) {
    }


}
