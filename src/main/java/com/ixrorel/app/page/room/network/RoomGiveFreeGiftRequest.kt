/*
 * Sends a free gift by posting giftId and roomId to the freeSend endpoint. The reply's data is
 * read as Any, so nothing inside the ResponseBean wrapper gets a specific type.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 赠送免费礼物
 */
class RoomGiveFreeGiftRequest(
    giftId: String,
    roomId: String
) : FormTask<Any>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<Any>>() {}.type)
    }

    override fun getPath(): String = "/salon/gift/freeSend"

    init {
        // Unlike RoomGiveGiftRequest, no recipient id or count is sent.
        addParams("giftId", giftId)
        addParams("roomId", roomId)
    }
}
