/*
 * Recharge config task that parses a ResponseBean of WalletRechargeBean; an optional id is sent as
 * a form parameter.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletRechargeBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class RechargeTask : FormTask<WalletRechargeBean> {
    constructor() : super()

    /**
     * The id goes out as businessId; the no-argument constructor sends no parameter at all.
     */
    constructor(id: String) : this() {
        addParams("businessId", id)
    }

    override fun onRequestResult(reader: Reader) {
        val type =
                object : TypeToken<ResponseBean<WalletRechargeBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/payment/config/getRechargeConfig"
}
