/*
 * Requests the user's package list without parameters and deserializes the reply into a
 * ResponseBean holding a List of RoomGiftBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomBackPackTask : FormTask<List<RoomGiftBean>>() {
    override fun onRequestResult(reader: Reader) {
        // The nested generic type is captured by the anonymous TypeToken, so each list element
        // becomes a RoomGiftBean.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<List<RoomGiftBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/user/package/getList"
}
