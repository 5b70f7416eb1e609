/*
 * Base for room chat message rows: each subclass binds one MsgTextBean to its own view and can
 * call createMsp to build the row text. createMsp writes a text marker for each badge the sender
 * qualifies for, then finds each marker in the finished text and covers it with an image span, so
 * the marker is drawn as an icon.
 */
package com.ixrorel.app.adapter.room.msg

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.R
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgTextBean

abstract class BViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

    /**
     * Implementations get the whole message and read its content as the type they expect.
     */
    abstract fun onBindViewHolder(msg: MsgTextBean)

    abstract fun onViewRecycled(holder: BViewHolder)

    /**
     * 拼接消息文本，并把用户标识占位符替换成图标
     */
    protected fun createMsp(
        from: RoomUserBean?,
        prefix: String?,
        msg: String
    ): SpannableString {
        val buffer = StringBuffer()
        if (prefix != null) buffer.append(prefix)
        // A null sender makes every badge check false, so only prefix and msg remain. Example:
        // laveIcon 2 and userLevel 5, with no admin flag or ranking, gives "[v] [lave_user] "
        // followed by msg.
        if ((from?.laveIcon ?: -1) > 0) {
            buffer.append("[v] ")
        }
        if (from?.isAdmin == true) {
            buffer.append("[admin] ")
        }
        if ((from?.ranking ?: -1) > 0) {
            buffer.append("[ranking] ")
        }
        if ((from?.userLevel ?: -1) > 0) {
            buffer.append("[lave_user] ")
        }
        buffer.append(msg)
        val string = SpannableString(buffer)
        // Markers are appended before msg, so when a badge was added indexOf finds its marker
        // first; each span length equals its marker's character count, 3 here.
        val prefixIndex = string.indexOf("[v]")
        if (prefixIndex >= 0) {
            string.setSpan(
                VSpan(root.context, from?.laveIcon ?: 0),
                prefixIndex,
                prefixIndex + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val prefixAdminStartIndex = string.indexOf("[admin]")
        if (prefixAdminStartIndex >= 0) {
            string.setSpan(
                CenterImageSpan(
                    root.context,
                    R.drawable.icon_room_admin
                ),
                prefixAdminStartIndex,
                prefixAdminStartIndex + 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val prefixRankingStartIndex = string.indexOf("[ranking]")
        if (prefixRankingStartIndex >= 0) {
            string.setSpan(
                CenterImageSpan(
                    RankingDrawable(
                        root.context,
                        from?.ranking ?: 1
                    )
                ),
                prefixRankingStartIndex,
                prefixRankingStartIndex + 9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val prefixLevelIndex = string.indexOf("[lave_user]")
        if (prefixLevelIndex > -1) {
            // In the example above "[lave_user]" starts at 4, so this span covers 4 to 15.
            string.setSpan(
                LevelUserSpan(root.context, from?.userLevel ?: 1),
                prefixLevelIndex,
                prefixLevelIndex + 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }
}
