/*
 * Holds a payment-order response from JSON: a pay code, an order id, a nullable WxPayReturn object
 * and an Alipay return string that defaults to empty.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class PayConfigResult(
    @SerializedName("payCode")
    var payCode: Int = 0,
    @SerializedName("orderId")
    var orderId: Long = 0,
    @SerializedName("wxPayReturn")
    var wxPayReturn: WxPayReturn? = null,
    @SerializedName("alipayReturn")
    var alipayReturn: String = ""
)
