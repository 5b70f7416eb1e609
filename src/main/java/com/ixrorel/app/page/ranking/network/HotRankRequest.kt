/*
 * Requests one page of the ranking at this path, sending cycleType, cursor and a fixed limit of
 * 20, and parses the reply into a ResponseBean wrapping a ResponseDataBean of UserRankingBean.
 */
package com.ixrorel.app.page.ranking.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class HotRankRequest(
    cycleType: String,
    cursor: String
) : FormTask<ResponseDataBean<UserRankingBean>>() {

    init {
        addParams("cycleType", cycleType)
        addParams("cursor", cursor)
        addParams("limit", "20")
    }

    override fun onRequestResult(reader: Reader) {
        // Both generic layers survive through the anonymous TypeToken subclass.
        responseBean = gson.fromJson(
            reader,
            object : TypeToken<ResponseBean<ResponseDataBean<UserRankingBean>>>() {}.type
        )
    }

    override fun getPath(): String = "/salon/rank/anchor"
}
