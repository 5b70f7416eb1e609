/*
 * Fetches diamond and gold values together; WalletPresenter posts it, and the parsed WalletBean
 * reaches the view's success callback.
 */
package com.ixrorel.app.page.wallet.fromtask

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取账号中钻石和金币的值
 */
class WalletAccountFormTask : FormTask<WalletBean>() {
    override fun onRequestResult(reader: Reader) {
        // Gson needs this TypeToken to build ResponseBean<WalletBean> instead of raw maps.
        val type = object : TypeToken<ResponseBean<WalletBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String {
        return "/salon/wallet/getDiamondAndGold"
    }
}
