/*
 * Builds a form request to the head-frame purchase endpoint from four nullable strings and reads
 * the reply as a ResponseBean whose data stays untyped as Any.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class BuyHeadFrameRequest(roomId: String?, type: String?, level: String?, count: String?) : FormTask<Any>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<Any>>() {}.type)
    }

    override fun getPath(): String = "/salon/gift/buyHeadFrame"

    init {
        // Each value goes to addParams exactly as given, null included; nothing here checks or
        // converts it.
        addParams("roomId", roomId)
        addParams("type", type)
        addParams("level", level)
        addParams("count", count)
    }

}
