/*
 * Builds the form request that creates a red envelope in a room, sending every creation setting as
 * a string form parameter and decoding the reply into a red-envelope bean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class SendRedPackRequest(
    roomId: String, envelopeCount: String, moneyTotal: String, bookId: String,
    delayMinute: String, giftId: String
) : FormTask<RedPackReceiveBean>() {

    override fun getPath(): String = "/salon/redEnvelope/create"

    /**
     * Each constructor value is registered under a form key of the same name, with bookId added
     * after delayMinute rather than in constructor order.
     */
    init {
        addParams("roomId", roomId)
        addParams("envelopeCount", envelopeCount)
        addParams("moneyTotal", moneyTotal)
        addParams("delayMinute", delayMinute)
        addParams("bookId", bookId)
        addParams("giftId", giftId)
    }

    /**
     * The anonymous TypeToken keeps the generic ResponseBean<RedPackReceiveBean> type at runtime,
     * so Gson can fill the inner bean from the whole response body.
     */
    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<
                ResponseBean<RedPackReceiveBean>>() {}.type)
    }
}
