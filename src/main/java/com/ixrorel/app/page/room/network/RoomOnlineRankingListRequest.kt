/*
 * Pages through a room's audience ranking. Each request sends the roomId and cursor together with
 * a fixed cycleType and page size, and reads a ResponseBean of ResponseDataBean<UserRankingBean>.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomOnlineRankingListRequest(roomId: String, cursor: String) : FormTask<ResponseDataBean<UserRankingBean>>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<ResponseDataBean<UserRankingBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/rank/audience"

    init {
        // cycleType is hard-coded, so callers cannot choose a different value through this
        // constructor.
        addParams("cycleType", "1")
        addParams("roomId", roomId)
        addParams("cursor", cursor)
        // The page size matches the 20 used by RoomContributionListRequest.
        addParams("limit", "20")
    }

}
