/*
 * Shows a "more" menu button that closes the menu and opens InviteJoinRoomActivity when tapped.
 * setInvite shows it for rooms of type 1 or for admins. It runs at construction and again on
 * MsgOffice role or room-status events, which the button receives only while attached to a window.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.im.callback.ImCallback
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.InviteJoinRoomActivity
import com.ixrorel.app.room.bean.RoomBean
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.widgets.controller.MoreButton

class ShareWidget : MoreButton {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setInvite()
        setOnClickListener(object : View.OnClickListener {
            // Taps less than 250 ms after the last accepted tap are dropped, as in the other menu
            // tiles.
            private var mLastClickTime = 0L
            private val TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v == null) return
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) return
                mLastClickTime = currentTimeMillis
                // The menu is dismissed before the invite screen starts, so it is closed when the
                // user returns.
                dismiss?.invoke()
                context.startActivity(Intent(context, InviteJoinRoomActivity::class.java))
            }
        })
    }

    /**
     * 消息回调
     */
    private val callback = object : ImCallback {
        override fun onUserRoleChanged(user: RoomUserBean) {
            // Only the signed-in user's role affects whether they may share, so other users'
            // changes are ignored.
            if (!CurrentData.user().isSelf(user as UserBean)) return
            setInvite()
        }

        override fun onRoomStatusChanged(room: RoomBean) {
            setInvite()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering before super in onDetachedFromWindow keeps callbacks
        // from reaching a detached button.
        MsgOffice.getInstance().register(callback)
    }

    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(callback)
        super.onDetachedFromWindow()
    }

    internal fun setInvite() {
        // With no current room the visibility is left as it was.
        val current = RoomServer.getInstance()?.current ?: return
        // Type 1 rooms show the button to everyone and other types only to admins; for example, a
        // type 2 room with a non-admin user gives GONE.
        visibility = if (current.room.type == 1 || current.setting.isAdmin) {
            VISIBLE
        } else {
            GONE
        }

    }


}
