/*
 * Sends an SDK pay status to the server: three constructor strings become form parameters, and the
 * reply is parsed as a ResponseBean of Any.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 退出SDK主动回调支付状态给后台
 */
class SdkPayStatusTask(orderId: String, outRechargeType: String, sdkStatus: String) : FormTask<Any>() {
    override fun onRequestResult(reader: Reader) {
        val type = object : TypeToken<ResponseBean<Any>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    /**
     * Runs at construction, adding the three parameters unchanged.
     */
    init {
        addParams("orderId", orderId)
        addParams("outRechargeType", outRechargeType)
        addParams("sdkStatus", sdkStatus)
    }


    override fun getPath(): String {
        return "/payment/order/updateSdkPayStatus"
    }
}
