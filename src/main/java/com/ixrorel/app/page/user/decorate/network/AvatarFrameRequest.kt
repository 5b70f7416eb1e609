/*
 * Form request for one page of avatar frame choices from /salon/user/dress/getHeadShortConf, paged
 * by cursor and limit. The reply is parsed into a ResponseBean wrapping
 * DecorateResponse<DecorateAvatarBean>.
 */
package com.ixrorel.app.page.user.decorate.network

import com.ixrorel.app.library.bean.decorate.DecorateAvatarBean
import com.ixrorel.app.library.bean.decorate.DecorateResponse
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class AvatarFrameRequest() : FormTask<DecorateResponse<DecorateAvatarBean>>() {

    constructor(cursor: String,limit: String) : this(){
        addParams("cursor",cursor) // 开始的索引值
        addParams("limit",limit)
    }

    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken keeps the nested generic types that erasure would drop, so Gson
        // can build the inner beans.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<DecorateResponse<DecorateAvatarBean>>>(){}.type)
    }

    override fun getPath(): String {
        return "/salon/user/dress/getHeadShortConf"
    }
}
