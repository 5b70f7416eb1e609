/*
 * Posts to the red envelope receive endpoint and parses the reply into a ResponseBean wrapping one
 * RedPackResultBean; this class adds no form parameters.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 领取红包
 */
class ReceiveRedPackTask : FormTask<RedPackResultBean>() {
    override fun onRequestResult(reader: Reader) {
        // ReceiveRedPackTask uses the same RedPackResultBean as HistoryReceiveRedTask, but as a
        // single object, not a list.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<RedPackResultBean>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/redEnvelope/receive"
}
