/*
 * Posts to the room comment endpoint and parses the reply into a ResponseBean of MsgUserSayBean.
 * This class adds no form parameters.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.room.bean.msg.MsgUserSayBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class SayTextRequest : FormTask<MsgUserSayBean>() {

    override fun onRequestResult(reader: Reader) {
        // The reply's data is typed as MsgUserSayBean through the anonymous TypeToken.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<MsgUserSayBean>>() {}.type)
    }

    override fun getPath(): String = "/salon/room/comment"
}
