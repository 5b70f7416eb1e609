/*
 * Loads the gift panel with a request that has no parameters and parses the reply into a
 * ResponseBean carrying a RoomGiftPanelBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取礼物列表
 */
class RoomGiftListRequest : FormTask<RoomGiftPanelBean>() {

    override fun onRequestResult(reader: Reader) {
        // RoomGiveGiftRequest also parses its reply into RoomGiftPanelBean, so both requests can
        // share the same handling of this type.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<RoomGiftPanelBean>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/gift/panelInfo"
}
