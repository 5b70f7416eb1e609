/*
 * Handles leaving a room. checkCloseRoom acts on the current user's role. If the user is an admin
 * and speakers hold at most one admin, it shows a warning dialog whose OK calls endRoom.
 * Otherwise, a speaking user posts a settlement event, leaves the channel and posts LeaveRoomBean.
 * endRoom sends an end-room request behind a loading dialog. On success it leaves the channel,
 * posts the same two events in the other order and then calls the caller's success callback.
 */
package com.ixrorel.app.page.room.utils

import android.content.Context
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.event.RoomSettlementEvent
import com.ixrorel.app.dialog.LastAdministratorWarnDialog
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.library.bean.event.LeaveRoomBean
import com.ixrorel.app.library.view.dialog.LoadingDialog
import com.ixrorel.app.network.room.EndRoomRequest
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

/**
 * 离开房间的工具类
 */
object LeaveRoomUtils {

    /**
     * 关闭房间前的检查：最后一个管理员弹出确认框，发言者直接离开房间
     *
     * @return  是否已处理
     */
    @JvmOverloads
    fun checkCloseRoom(
        context: Context?,
        schema: String? = null
    ): Boolean {
        if (context == null) {
            return false
        }
        val joinRoomBean = RoomServer.getInstance(context).current
        if (joinRoomBean?.setting?.isAdmin == true) {
            val admins = RoomServer.getInstance(context).speakers.filter { it.isAdmin }
            // The count comes from the speaker list, so it is also at most one when the current
            // user is missing from it. An admin with another admin present falls through to the
            // speaker check.
            if (admins.size <= 1) {
                // 如果当前用户是最后一个管理员
                LastAdministratorWarnDialog.Builder(context)
                    .setOk { dialog, _ ->
                        dialog.dismiss()
                        endRoom(context, schema = schema)
                    }
                    .create().show()
                // Returns true as soon as the dialog is shown, before the user confirms or
                // cancels.
                return true
            }
        }
        if (joinRoomBean?.setting?.role?.isSpeak == true) {
            EventBus.getDefault().post(
                RoomSettlementEvent(
                    joinRoomBean.room.id,
                    schema
                )
            )
            RoomServer.getInstance(context).leaveChannel(true)
            EventBus.getDefault().post(LeaveRoomBean())
            return true
        }
        // False means the user is neither the last admin nor a speaker, so the caller must close
        // the room itself.
        return false
    }

    fun endRoom(
        context: Context,
        successCallback: ((VoidBean) -> Unit)? = null,
        failureCallback: ((String) -> Unit)? = null,
        schema: String? = null
    ) {
        // With no room server or no current room it returns quietly: no dialog is shown and no
        // callback runs.
        val roomServer = RoomServer.getInstance() ?: return
        val joinRoomBean = roomServer.current ?: return
        val dialog = LoadingDialog.Builder(context)
            .show()
        val request = EndRoomRequest()
        request.addParams("roomId", joinRoomBean.room.id)
        HttpTool.post(request, object : SimpleResponse<VoidBean>(dialog) {

            override fun onWillComplete(type: Int) {
                super.onWillComplete(type)
                // Dismisses the loading dialog on both the success path and the failure path.
                dialog?.dismiss()
            }

            override fun onFailure(code: Int, msg: String) {
                // Shows the failure message as a toast before passing it to failureCallback.
                UIToast.show(context, msg)
                failureCallback?.invoke(msg)
            }

            override fun onSuccess(data: VoidBean) {
                //离开频道
                RoomServer.getInstance()!!.leaveChannel(false)
                EventBus.getDefault().post(LeaveRoomBean())
                EventBus.getDefault().post(
                    RoomSettlementEvent(
                        joinRoomBean.room.id,
                        schema
                    )
                )
                successCallback?.invoke(data)
            }
        })
    }

    /**
     * Three-argument form that forwards with schema set to null.
     */
    fun endRoom(
        context: Context,
        successCallback: ((VoidBean) -> Unit)? = null,
        failureCallback: ((String) -> Unit)? = null
    ) {
        endRoom(context, successCallback, failureCallback, null)
    }

}
