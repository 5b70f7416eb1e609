/*
 * Shows a menu button, only to room admins, that switches the stored "handTips" flag. The flag is
 * kept in UserDefaults and defaults to false. The label and top icon are chosen once, at
 * construction, from the current flag value. Clicks are debounced, need an active room, and end by
 * calling the nullable dismiss hook.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.widgets.controller.MoreButton
import com.ixrorel.basic.cache.UserDefaults

class BeepSwitch @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MoreButton(context, attrs, defStyleAttr) {

    init {
        // The RoomServer and UserDefaults lookups are skipped in the layout editor preview, so the
        // preview keeps the XML-declared appearance.
        if (!isInEditMode) {
            // Any missing link in the chain counts as not admin, which hides the button.
            val admin = RoomServer.getInstance()?.current?.setting?.isAdmin ?: false
            if (admin) {
                // When the flag is true, the label and the open-beep icon offer to turn it off.
                // When it is false, they offer to turn it on.
                if (UserDefaults.getInstance().getValue("handTips", false)) {
                    text = "关闭提示音"
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_room_more_beep_open,
                        0,
                        0
                    )
                } else {
                    text = "举手提示音"
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_room_more_beep_close,
                        0,
                        0
                    )
                }
                this.visibility = VISIBLE
            } else {
                this.visibility = GONE
            }
        }
        setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var TIME_INTERVAL: Long = 250

            override fun onClick(v: View?) {
                if (v == null) {
                    return
                }
                val currentClickTime = System.currentTimeMillis()
                // For example, with a last accepted click at 1000 ms, a click at 1200 ms is
                // ignored. An ignored click does not move mLastClickTime, so a click at 1300 ms is
                // accepted.
                if (currentClickTime - mLastClickTime < TIME_INTERVAL) {
                    return
                }
                mLastClickTime = currentClickTime
                val roomServer = RoomServer.getInstance()
                // Without a server, a current session, or a room, the click does nothing and the
                // menu stays open.
                if (roomServer == null || roomServer.current == null || roomServer.current!!.room == null) {
                    return
                }
                // Reads the flag and writes back its negation. The label set in init is not
                // refreshed here.
                UserDefaults.getInstance()
                    .setValue("handTips", !UserDefaults.getInstance().getValue("handTips", false))
                dismiss?.invoke()
            }
        })
    }
}
