/*
 * Diamond-to-gold rate task: Gson parses the reply into a ResponseBean of WalletRateBean, shared
 * with Diamond2CashRateTask, and stores it in responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletRateBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 钻石转换成金币汇率
 */
class DiamondToGoldRateTask : FormTask<WalletRateBean>() {
    override fun onRequestResult(reader: Reader) {
        // The subclassed TypeToken carries the nested generic type to Gson.
        val type =
                object : TypeToken<ResponseBean<WalletRateBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/getDiamondToGoldRate"
}
