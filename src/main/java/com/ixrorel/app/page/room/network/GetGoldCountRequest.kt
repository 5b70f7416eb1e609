/*
 * Sends a form request with no parameters for the gold balance and parses the reply into a
 * ResponseBean carrying a WalletAccountBean.
 */
package com.ixrorel.app.page.room.network

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 查询账户余额
 */
class GetGoldCountRequest : FormTask<WalletAccountBean>() {

    override fun onRequestResult(reader: Reader) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build a WalletAccountBean rather than a generic map.
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<WalletAccountBean>>() {}.type)
    }

    override fun getPath(): String = "/salon/wallet/getGold"
}
