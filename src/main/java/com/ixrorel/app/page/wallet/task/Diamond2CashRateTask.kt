/*
 * Diamond-to-cash rate task; it parses a ResponseBean of WalletRateBean, the same bean
 * DiamondToGoldRateTask uses.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletRateBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 	钻石转换现金汇率
 */
class Diamond2CashRateTask : FormTask<WalletRateBean>() {
    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken keeps the WalletRateBean argument that erasure would lose.
        val type =
                object : TypeToken<ResponseBean<WalletRateBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/getDiamondToCashRate"
}
