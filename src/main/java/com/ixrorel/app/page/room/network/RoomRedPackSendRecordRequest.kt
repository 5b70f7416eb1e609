/*
 * Pages through the user's red envelope history by cursor, 20 entries per request, and parses each
 * reply into a ResponseBean of ResponseDataBean<RedPackReceiveBean>. No roomId is sent.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomRedPackSendRecordRequest(cursor: String) : FormTask<ResponseDataBean<RedPackReceiveBean>>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<ResponseDataBean<RedPackReceiveBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/redEnvelope/getUserHistoryRedEnvelope"

    init {
        // The cursor is sent exactly as given; this class neither validates it nor advances it
        // between pages.
        addParams("cursor", cursor)
        addParams("limit", "20")
    }
}
