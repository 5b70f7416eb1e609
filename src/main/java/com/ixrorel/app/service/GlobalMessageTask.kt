/*
 * Asks the server once at startup for a global message. On a successful reply with data, it
 * re-encodes that data as an IM message and hands it to MsgOffice, so it takes the same path as
 * messages received live. onUi does nothing.
 */
package com.ixrorel.app.service

import android.app.Activity
import android.content.Context
import com.ixrorel.app.agora.IMBean
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.network.GlobalMessageRequest
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.http.internal.PostActuator
import com.ixrorel.basic.system.StartupTask
import io.reactivex.rxjava3.core.Observable

class GlobalMessageTask : StartupTask {

    override fun onUi(activity: Activity?): StartupTask {
        return this
    }

    override fun onBackstage(context: Context?): StartupTask {
        Observable.just(GlobalMessageRequest())
                .map(PostActuator())
                .subscribe {
                    if (!it.data().success()) return@subscribe
                    val data = it.data().data ?: return@subscribe
                    val jsonElement = GsonUtil.gson.toJsonTree(data)
                    // The data is wrapped as a JSON tree with a fixed message type, and then the
                    // whole bean is serialized back to text.
                    val imBean = IMBean(-20318, jsonElement)
                    MsgOffice.getInstance().onReceived(GsonUtil.gson.toJson(imBean))
                }
        return this
    }

    override fun isTermination(): Boolean {
        return false
    }
}
