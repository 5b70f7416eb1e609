/*
 * Renders a room-entry banner as styled text. setUser picks a background drawable by level band
 * and replaces a leading marker with a level span placed before the user's display name.
 */
package com.ixrorel.app.widgets.room.gift

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ixrorel.app.R
import com.ixrorel.app.adapter.room.msg.LevelUserSpan
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.utils.UIUtils

/**
 * 进入房间小控件
 **/
class InRoomWidget : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All constructors end here, so the text style and left padding apply however the view is
        // created.
        setTextColor(Color.WHITE)
        textSize = 13f
        gravity = Gravity.CENTER_VERTICAL
        setPadding(UIUtils.dp2px(context, 8), 0, 0, 0)
    }


    fun setUser(user: RoomUserBean) {

        setBackgroundResource(getBackgroundResource(user.userLevel))

        val text = "[lave_user] ${user.displayName} 进入直播间"
        SpannableString(text).also {
            // The span covers exactly the marker's characters, so the name and the rest of the
            // text are drawn normally.
            it.setSpan(
                LevelUserSpan(context, user.userLevel),
                0,
                "[lave_user]".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(it)
        }
    }

    private fun getBackgroundResource(level: Int): Int {
        return when {
            // Levels fall in bands of 20; for example, 45 falls in 40..59. Negative levels and
            // levels of 100 or more use the last drawable.
            level in 0..39 -> {
                R.drawable.bg_room_user_in_20_40
            }
            level in 40..59 -> {
                R.drawable.bg_room_user_in_40_60
            }
            level in 60..79 -> {
                R.drawable.bg_room_user_in_60_80
            }
            level in 80..99 -> {
                R.drawable.bg_room_user_in_80_100
            }
            else -> {
                R.drawable.bg_room_user_in_100_more
            }
        }
    }
}
