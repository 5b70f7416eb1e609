/*
 * Pages through the guest ranking for one anchor and room. Each request sends anchorId, roomId, a
 * cursor and a fixed page size, and the reply is a ResponseBean wrapping a ResponseDataBean of
 * UserRankingBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RoomContributionListRequest(anchorId: String, roomId: String, cursor: String) :
    FormTask<ResponseDataBean<UserRankingBean>>() {

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<ResponseDataBean<UserRankingBean>>>() {
        }.type)
    }

    override fun getPath(): String = "/salon/rank/guest"

    init {
        addParams("anchorId", anchorId)
        addParams("roomId", roomId)
        // The cursor is passed through unchanged; this class does not work out the next page
        // itself.
        addParams("cursor", cursor)
        // The page size is fixed at 20, and the constructor has no parameter for changing it.
        addParams("limit", "20")
    }

}
