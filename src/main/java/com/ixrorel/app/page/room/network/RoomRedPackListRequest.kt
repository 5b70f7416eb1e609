/*
 * Loads one room's red envelopes by sending its roomId. The reply is read as a ResponseBean
 * holding a List of RedPackReceiveBean, which is imported from app.room.bean rather than
 * page.room.bean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomRedPackListRequest(roomId: String) : FormTask<List<RedPackReceiveBean>>() {

    override fun onRequestResult(reader: Reader) {
        // The list element type must be spelled out in the TypeToken for Gson to build
        // RedPackReceiveBean objects.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<List<RedPackReceiveBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/redEnvelope/getRoomRedEnvelope"

    init {
        addParams("roomId", roomId)
    }

}
