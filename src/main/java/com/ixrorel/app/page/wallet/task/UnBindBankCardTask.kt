/*
 * Unbind bank card task; the Boolean reply is parsed by Gson into a ResponseBean held in
 * responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 解除绑定银行卡
 */
class UnBindBankCardTask : FormTask<Boolean>() {
    override fun onRequestResult(reader: Reader) {
        // The TypeToken keeps the Boolean argument past erasure.
        val type =
                object : TypeToken<ResponseBean<Boolean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/unBindChannel"
}
