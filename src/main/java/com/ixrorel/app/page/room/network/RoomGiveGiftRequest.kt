/*
 * Sends a gift to one user in a room. The constructor turns its arguments into form fields, two of
 * which are optional, and the reply is parsed into a RoomGiftPanelBean, the same type
 * RoomGiftListRequest returns.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 赠送礼物
 */
class RoomGiveGiftRequest(
    giftId: String,
    roomId: String,
    toUserId: String,
    giftCount: String,
    isBursts: String,
    packageId: String = "",
    type: String = "1"
) : FormTask<RoomGiftPanelBean>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<RoomGiftPanelBean>>() {}.type)
    }

    override fun getPath(): String = "/salon/gift/send"

    init {
        addParams("giftId", giftId)
        addParams("roomId", roomId)
        addParams("toUserId", toUserId)
        addParams("giftCount", giftCount)
        // The key sent is the lower-case isbursts; renaming the Kotlin parameter does not change
        // what goes out.
        addParams("isbursts", isBursts)
        // The empty default leaves packageId out of the form entirely; passing "12" adds
        // packageId=12.
        if (packageId.isNotEmpty()) {
            addParams("packageId", packageId)
        }
        // type defaults to "1" and is therefore sent unless the caller explicitly passes an empty
        // string.
        if (type.isNotEmpty()) {
            addParams("type", type)
        }
    }
}
