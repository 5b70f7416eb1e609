/*
 * Form request that sends cycleType and parses the reply into a ResponseBean holding one
 * UserRankingBean, with no paging parameters.
 */
package com.ixrorel.app.page.ranking.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class CurrentGuardRankRequest(cycleType: String) : FormTask<UserRankingBean>() {
    init {
        addParams("cycleType", cycleType)
    }

    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken subclass keeps the generic arguments for Gson at run time.
        responseBean = gson.fromJson(
            reader,
            object : TypeToken<ResponseBean<UserRankingBean>>() {}.type
        )
    }

    override fun getPath(): String = "/salon/rank/current/guard"
}
