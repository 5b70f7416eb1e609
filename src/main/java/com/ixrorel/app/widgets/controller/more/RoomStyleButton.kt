/*
 * Shows a "more" menu button that opens the room info dialog and then closes the menu through the
 * inherited dismiss callback. Its visibility is decided once, in the constructor, from the current
 * room's admin flag, and nothing in this class recomputes it later. Taps are debounced the same
 * way as the other menu tiles, and a tap is ignored when no room is joined.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.page.room.dialog.RoomInfoDialogFragment
import com.ixrorel.app.widgets.controller.MoreButton

class RoomStyleButton : MoreButton {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // In the layout editor preview the room lookup is skipped, and the button keeps its
        // default visibility.
        if (!isInEditMode) {
            // A missing server, current room or setting counts as non-admin, so the button is
            // hidden.
            val isAdmin = RoomServer.getInstance()?.current?.setting?.isAdmin ?: false;
            visibility = if (!isAdmin) GONE else VISIBLE
        }

        setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            private val TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v == null) return
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) return
                mLastClickTime = currentTimeMillis

                // Without a current room or room object the tap returns before dismiss, so the
                // menu stays open.
                val room = RoomServer.getInstance()?.current ?: return

                if (room.room == null) return
                RoomInfoDialogFragment.newInstance()
                    .also {
                        // Outside a FragmentActivity the dialog is created but not shown, yet
                        // dismiss below still closes the menu.
                        if (context is FragmentActivity) {
                            val manager = (context as FragmentActivity).supportFragmentManager
                            it.show(manager, "room_info_dialog")
                        }
                    }
                dismiss?.invoke()
            }
        })
    }
}
