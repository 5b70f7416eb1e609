/*
 * Shows a menu button, visible to everyone, that opens LastSpeakerActivity. Clicks less than 250
 * ms after the last accepted click are ignored. Clicks with no current room are also ignored. An
 * accepted click starts the activity from this view's context and then calls the nullable dismiss
 * hook.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.page.room.LastSpeakerActivity
import com.ixrorel.app.widgets.controller.MoreButton

class LastSpeakerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MoreButton(context, attrs, defStyleAttr) {

    init {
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
                mLastClickTime = currentClickTime
                val roomServer = RoomServer.getInstance()
                // The click does nothing unless the server, the current session, and its room all
                // exist.
                if (roomServer == null || roomServer.current == null || roomServer.current!!.room == null) {
                    return
                }
                context.startActivity(
                    Intent(
                        context,
                        LastSpeakerActivity::class.java
                    )
                )
                dismiss?.invoke()
            }
        })
    }
}
