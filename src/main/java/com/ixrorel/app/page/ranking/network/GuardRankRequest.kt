/*
 * Fetches one page of this ranking: cycleType and a caller-supplied cursor are sent with a fixed
 * limit, and the reply is parsed into a ResponseDataBean of UserRankingBean entries.
 */
package com.ixrorel.app.page.ranking.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class GuardRankRequest(
    cycleType: String,
    cursor: String
) : FormTask<ResponseDataBean<UserRankingBean>>() {

    init {
        addParams("cycleType", cycleType)
        addParams("cursor", cursor)
        // Page size is fixed at 20, and callers cannot change it.
        addParams("limit", "20")
    }

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(
            reader,
            object : TypeToken<ResponseBean<ResponseDataBean<UserRankingBean>>>() {}.type
        )
    }

    override fun getPath(): String = "/salon/rank/guard"
}
