/*
 * Checks bank card and phone info; Gson turns the reply into a ResponseBean of
 * WalletBankCardValidBean, which is kept in responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletBankCardValidBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 校验银行卡及手机号接口
 */
class CheckBankCardInfoTask : FormTask<WalletBankCardValidBean>() {
    override fun onRequestResult(reader: Reader) {
        val type =
                object : TypeToken<ResponseBean<WalletBankCardValidBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    /**
     * This class itself adds no form parameters.
     */
    override fun getPath(): String =
            "/salon/wallet/cardInfo"
}
