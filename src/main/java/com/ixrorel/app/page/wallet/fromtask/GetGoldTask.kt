/*
 * Gold value form task; it shares WalletAccountBean with GetDiamondTask and differs only in the
 * path it returns.
 */
package com.ixrorel.app.page.wallet.fromtask

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取金币值
 */
class GetGoldTask : FormTask<WalletAccountBean>() {
    override fun onRequestResult(reader: Reader) {
        // Without the TypeToken subclass, Gson could not see the WalletAccountBean type argument.
        val type = object : TypeToken<ResponseBean<WalletAccountBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/salon/wallet/getGold"
}
