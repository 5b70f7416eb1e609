/*
 * Form request for one page of dialog frame choices from /salon/user/dress/getDialogConf, with
 * cursor and limit sent as strings. The reply is parsed into a ResponseBean wrapping
 * DecorateResponse<DecorateDialogBean>.
 */
package com.ixrorel.app.page.user.decorate.network

import com.ixrorel.app.library.bean.decorate.DecorateDialogBean
import com.ixrorel.app.library.bean.decorate.DecorateResponse
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class DialogFrameRequest() : FormTask<DecorateResponse<DecorateDialogBean>>() {
    constructor(cursor: String,limit: String) : this(){
        addParams("cursor",cursor)  // 开始的索引
        addParams("limit",limit)
    }

    override fun onRequestResult(reader: Reader) {
        // The response is read straight from the Reader, and the TypeToken carries the full
        // generic type for Gson.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<DecorateResponse<DecorateDialogBean>>>(){}.type)
    }

    override fun getPath(): String {
        return "/salon/user/dress/getDialogConf"
    }
}
