/*
 * Paged form request: the constructor sends cycleType, cursor and a limit of 20, and
 * onRequestResult parses a ResponseDataBean of UserRankingBean into responseBean.
 */
package com.ixrorel.app.page.ranking.network

import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class HostRankRequest(
    cycleType: String,
    cursor: String
) : FormTask<ResponseDataBean<UserRankingBean>>() {

    init {
        addParams("cycleType", cycleType)
        // The cursor is forwarded as given, so the caller chooses which page to request.
        addParams("cursor", cursor)
        addParams("limit", "20")
    }

    override fun onRequestResult(reader: Reader) {
        // The nested TypeToken keeps both generic layers.
        responseBean = gson.fromJson(
            reader,
            object : TypeToken<ResponseBean<ResponseDataBean<UserRankingBean>>>() {}.type
        )
    }

    override fun getPath(): String = "/salon/rank/anchor/gift"
}
