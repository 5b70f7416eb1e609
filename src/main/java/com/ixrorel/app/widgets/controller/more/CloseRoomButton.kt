/*
 * Shows a menu button, only to room admins, that ends the current room after the user confirms. A
 * debounced click checks that a room exists, opens a confirmation alert, and then immediately
 * calls the dismiss hook. The menu therefore closes while the alert is still showing. Confirming
 * the alert runs endRoom again with ask set to false, which hands the work to LeaveRoomUtils.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.library.view.dialog.Text
import com.ixrorel.app.library.view.dialog.UIAlert
import com.ixrorel.app.page.room.utils.LeaveRoomUtils
import com.ixrorel.app.widgets.controller.MoreButton
import com.ixrorel.basic.view.UIToast

class CloseRoomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MoreButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            // "!= true" treats a null admin flag, or any missing link, as not admin, so the button
            // is hidden.
            this.visibility = if (RoomServer.getInstance()?.current?.setting?.isAdmin != true) {
                GONE
            } else {
                VISIBLE
            }
        }
        setOnClickListener(object : View.OnClickListener {

            // Debounce state belongs to this listener instance. A click less than 250 ms after the
            // last accepted one is dropped.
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
                if (roomServer == null || roomServer.current == null || roomServer.current!!.room == null) {
                    return
                }
                // This call returns as soon as the alert is shown, so the dismiss hook runs before
                // the user answers.
                endRoom(context, true)
                dismiss?.invoke()
            }
        })
    }

    /**
     * Runs in two phases. With ask true, it only shows the alert. The alert's OK action calls it
     * again with ask false, which does the actual ending.
     */
    private fun endRoom(context: Context, ask: Boolean) {
        if (ask) {
            UIAlert.Builder(context)
                .setTitle(Text("确认要关闭房间吗？"))
                .setMsg(Text("关闭房间将解散所有嘉宾以及听众"))
                .setCancel(Text("取消"))
                .setOk(Text("关闭")
                ) { dialog, _ ->
                    dialog.dismiss()
                    endRoom(context, false)
                }
                .create().show()
            return
        }
        // The success callback is empty. On failure, the message is shown as a toast on the given
        // context.
        LeaveRoomUtils.endRoom(context, {}, { UIToast.show(context, it) })
    }
}
