/*
 * Form request for the current ranking at this class's path, sending only cycleType and parsing
 * one UserRankingBean from a ResponseBean.
 */
package com.ixrorel.app.page.ranking.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class CurrentHostRankRequest(cycleType: String) : FormTask<UserRankingBean>() {
    init {
        addParams("cycleType", cycleType)
    }

    override fun onRequestResult(reader: Reader) {
        // Deserialises into responseBean; the anonymous TypeToken keeps the nested generic type
        // Gson needs.
        responseBean = gson.fromJson(
            reader,
            object : TypeToken<ResponseBean<UserRankingBean>>() {}.type
        )
    }

    override fun getPath(): String = "/salon/rank/current/anchor/gift"
}
