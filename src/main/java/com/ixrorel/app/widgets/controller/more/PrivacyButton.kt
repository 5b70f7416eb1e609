/*
 * Shows a menu button that asks the server to set the current room's type to 1. It is visible only
 * to admins whose room type is greater than 1. A debounced click calls changeRoomType, which shows
 * a loading dialog and posts the request. On success, it updates the local room type and calls the
 * dismiss hook. On failure, it shows the server message and leaves the menu open.
 */
package com.ixrorel.app.widgets.controller.more

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.library.view.dialog.LoadingDialog
import com.ixrorel.app.network.room.ChangeRoomTypeRequest
import com.ixrorel.app.widgets.controller.MoreButton
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.view.UIToast

class PrivacyButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MoreButton(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            val admin = RoomServer.getInstance()?.current?.setting?.isAdmin ?: false
            this.visibility =
                if (admin && (RoomServer.getInstance()?.current?.room?.type ?: 0) > 1) {
                    VISIBLE
                } else {
                    GONE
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
                mLastClickTime = currentClickTime

                // No room check happens here. changeRoomType returns early when the server or
                // current session is missing.
                changeRoomType()
            }
        })
    }

    private fun changeRoomType() {
        val roomServer = RoomServer.getInstance() ?: return
        val room = roomServer.current ?: return
        // The loading dialog is handed to SimpleResponse and is also dismissed in onWillComplete.
        val dialog = LoadingDialog.Builder(context).show()
        ChangeRoomTypeRequest().also {
            it.addParams("roomId", room.room.id)
            // The type is sent as the string "1", the same value written locally on success.
            it.addParams("type", "1")
        }.also {
            HttpTool.post(it, object : SimpleResponse<VoidBean>(dialog) {
                override fun onWillComplete(type: Int) {
                    dialog.dismiss()
                }

                override fun onSuccess(data: VoidBean?) {
                    // Writing 1 locally makes the visibility check in init fail, so a button built
                    // after this is hidden.
                    RoomServer.getInstance()?.current?.room?.type = 1
                    dismiss?.invoke()
                }

                override fun onFailure(code: Int, msg: String) {
                    // The menu stays open after a failure, so the user can retry.
                    UIToast.show(context, msg)
                }
            })
        }
    }
}
