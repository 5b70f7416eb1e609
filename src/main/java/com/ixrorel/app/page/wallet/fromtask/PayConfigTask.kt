/*
 * Pay config form task: the reply is parsed into a ResponseBean of PayConfigResult, and its path
 * sits under /payment rather than /salon.
 */
package com.ixrorel.app.page.wallet.fromtask

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.PayConfigResult
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 获取支付配置列表
 */
class PayConfigTask : FormTask<PayConfigResult>() {
    override fun onRequestResult(reader: Reader) {
        // The TypeToken subclass carries the PayConfigResult argument through to Gson.
        val type = object : TypeToken<ResponseBean<PayConfigResult>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String {
        return "/payment/order/getOrderPayConfig"
    }
}
