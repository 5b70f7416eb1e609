/*
 * Diamond-to-gold transfer task; the server answers with a Boolean inside a ResponseBean, which
 * Gson parses into responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 钻石转换成金币
 */
class Diamond2GoldTask : FormTask<Boolean>() {
    override fun onRequestResult(reader: Reader) {
        // The TypeToken lets Gson build ResponseBean<Boolean> despite erasure.
        val type =
                object : TypeToken<ResponseBean<Boolean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/transferDiamondToGold"
}
