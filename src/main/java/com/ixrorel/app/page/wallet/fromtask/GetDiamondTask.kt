/*
 * Diamond value form task: onRequestResult reads the whole reply as a ResponseBean of
 * WalletAccountBean and stores it in responseBean.
 */
package com.ixrorel.app.page.wallet.fromtask

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取钻石值
 */
class GetDiamondTask : FormTask<WalletAccountBean>() {
    override fun onRequestResult(reader: Reader) {
        // The full generic type is captured here so that Gson fills the inner bean.
        val type = object : TypeToken<ResponseBean<WalletAccountBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }


    override fun getPath(): String {
        return "/salon/wallet/getDiamond"
    }
}
