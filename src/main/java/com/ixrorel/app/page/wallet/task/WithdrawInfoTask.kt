/*
 * Withdraw info task: Gson reads the reply into a ResponseBean of WithdrawInfoBean, stored in
 * responseBean, for the path below.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WithdrawInfoBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取提现信息(比例等)
 */
class WithdrawInfoTask : FormTask<WithdrawInfoBean>() {
    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken preserves the nested WithdrawInfoBean type for Gson.
        val type =
                object : TypeToken<ResponseBean<WithdrawInfoBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/getWithdrawInfo"
}
