/*
 * Fetches the received red envelope list without parameters and parses the reply into a
 * ResponseBean holding a List of RedPackResultBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class HistoryReceiveRedTask : FormTask<List<RedPackResultBean>>() {
    override fun onRequestResult(reader: Reader) {
        // The full List<RedPackResultBean> type is passed because, with erasure, Gson would
        // otherwise fill the list with generic maps.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<List<RedPackResultBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/redEnvelope/getReceiveList"
}
