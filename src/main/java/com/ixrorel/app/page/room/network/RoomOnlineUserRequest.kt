/*
 * Fetches one UserRankingBean from the current audience ranking endpoint for a room. It sends only
 * the roomId, with no cursor or limit, unlike RoomOnlineRankingListRequest.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomOnlineUserRequest(roomId: String) : FormTask<UserRankingBean>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<UserRankingBean>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/rank/current/audience"

    init {
        // roomId is a non-null String and is sent as given, with no further check here.
        addParams("roomId", roomId)
    }

}
