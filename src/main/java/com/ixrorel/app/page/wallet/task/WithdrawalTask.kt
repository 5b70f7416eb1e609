/*
 * Form request task for the wallet withdrawal path; Gson parses the reply into a ResponseBean
 * holding a Boolean, which is stored in responseBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

class WithdrawalTask : FormTask<Boolean>() {
    override fun getPath(): String {
        return "/salon/wallet/withdrawal"
    }

    override fun onRequestResult(reader: Reader) {
        responseBean = gson.fromJson(reader, object : TypeToken<ResponseBean<Boolean>>() {}.type)
    }
}
