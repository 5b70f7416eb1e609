/*
 * Shows a menu button, only to room admins, that opens the live announcement dialog fragment.
 * Clicks are debounced with a 250 ms window and need a current room. The fragment is shown only
 * when the view's context is a FragmentActivity. The dismiss hook is called after any accepted
 * click.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.page.room.dialog.RoomLiveAnnouncementDialog
import com.ixrorel.app.widgets.controller.MoreButton

class LiveAnnouncementButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MoreButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            // A null admin flag, or any missing link, hides the button. The check is skipped in
            // the editor preview.
            this.visibility = if (RoomServer.getInstance()?.current?.setting?.isAdmin != true) {
                GONE
            } else {
                VISIBLE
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
                if (currentClickTime - mLastClickTime < TIME_INTERVAL) {
                    return
                }
                // Recorded before the room check, so a click that then fails that check still
                // starts a new 250 ms window.
                mLastClickTime = currentClickTime

                val roomServer = RoomServer.getInstance()
                if (roomServer == null || roomServer.current == null || roomServer.current!!.room == null) {
                    return
                }
                RoomLiveAnnouncementDialog.newInstance().also {
                    // When the context is not a FragmentActivity, the new instance is simply
                    // dropped. The dismiss hook below still runs.
                    if (context is FragmentActivity) {
                        it.show(context.supportFragmentManager, "RoomLiveAnnouncementDialog")
                    }
                }
                dismiss?.invoke()
            }
        })
    }
}
