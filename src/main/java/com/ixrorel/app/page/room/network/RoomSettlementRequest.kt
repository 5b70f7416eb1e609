/*
 * Requests statistics for one room by roomId from the room stat endpoint and parses them into a
 * ResponseBean of RoomSettlementBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RoomSettlementBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomSettlementRequest(roomId: String) : FormTask<RoomSettlementBean>() {

    override fun onRequestResult(reader: Reader) {
        // The TypeToken keeps RoomSettlementBean as the data type, so the result needs no cast
        // after parsing.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<RoomSettlementBean>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/room/stat"

    init {
        addParams("roomId", roomId)
    }
}
