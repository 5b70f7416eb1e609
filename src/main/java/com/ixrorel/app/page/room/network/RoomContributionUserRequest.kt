/*
 * Fetches a single UserRankingBean from the current guest ranking for an anchor and room. Unlike
 * RoomContributionListRequest, it sends no cursor or limit and expects one entry rather than a
 * paged list.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomContributionUserRequest(anchorId: String, roomId: String) : FormTask<UserRankingBean>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<UserRankingBean>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/rank/current/guest"

    init {
        // Both ids are non-null Kotlin Strings, so a caller cannot pass null here.
        addParams("anchorId", anchorId)
        addParams("roomId", roomId)
    }

}
