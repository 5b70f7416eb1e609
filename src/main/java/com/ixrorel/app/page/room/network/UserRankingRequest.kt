/*
 * Builds the form request for the current anchor ranking, with the ranking cycle as its only
 * parameter.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class UserRankingRequest(cycleType: String) : FormTask<UserRankingBean>() {

    init {
        addParams("cycleType", cycleType)
    }

    override fun getPath(): String = "/salon/rank/current/anchor"

    override fun onRequestResult(reader: Reader) {
        // The whole body is parsed as a ResponseBean wrapping one UserRankingBean and stored in
        // responseBean.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<UserRankingBean>>() {}.type)
    }
}
