/*
 * Checks whether a bank card is bound; the reply becomes a ResponseBean of BankInfoBean stored in
 * responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.BankInfoBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 校验是否绑定了银行卡
 */
class CheckBindTask : FormTask<BankInfoBean>() {
    override fun onRequestResult(reader: Reader) {
        // The TypeToken subclass captures the full nested type for Gson.
        val type =
                object : TypeToken<ResponseBean<BankInfoBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/checkBindChannel"
}
