/*
 * Bill list form task: Gson parses the reply into a ResponseBean wrapping a ResponseDataBean of
 * WalletBillResult, and getPath names the endpoint.
 */
package com.ixrorel.app.page.wallet.fromtask

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletBillResult
import com.ixrorel.basic.bean.ResponseBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 账单列表
 */
class BillListTask : FormTask<ResponseDataBean<WalletBillResult>>() {
    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken keeps the nested generic types that erasure would drop.
        val type =
                object : TypeToken<ResponseBean<ResponseDataBean<WalletBillResult>>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/getBill"
}
