/*
 * Order status query under /payment: the reply is parsed into a ResponseBean of
 * WalletOrderStatusBean.
 */
package com.ixrorel.app.page.wallet.task

import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.wallet.bean.WalletOrderStatusBean
import com.ixrorel.basic.bean.ResponseBean
import com.google.gson.reflect.TypeToken
import java.io.Reader

/**
 * 订单状态查询
 */
class OrderStatusTask : FormTask<WalletOrderStatusBean>() {
    override fun onRequestResult(reader: Reader) {
        // Capturing the type through the TypeToken lets Gson build WalletOrderStatusBean rather
        // than a generic map.
        val type =
                object : TypeToken<ResponseBean<WalletOrderStatusBean>>() {}.type
        responseBean = gson.fromJson(reader, type)
    }

    override fun getPath(): String =
            "/payment/order/getOrderStatus"
}
