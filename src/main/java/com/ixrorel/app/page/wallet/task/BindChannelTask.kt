/*
 * Bind channel form task; the server's Boolean answer is parsed into a ResponseBean and stored in
 * responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 绑定提现银行卡
 */
class BindChannelTask : FormTask<Boolean>() {
    override fun onRequestResult(reader: Reader) {
        // The TypeToken keeps the Boolean argument past erasure.
        val type = object : TypeToken<ResponseBean<Boolean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String {
        return "/salon/wallet/bindChannel"
    }
}
