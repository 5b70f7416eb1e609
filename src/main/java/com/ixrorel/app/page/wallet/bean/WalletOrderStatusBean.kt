/*
 * Reads a recharge order ID and its outStatus from JSON. Both default to zero.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WalletOrderStatusBean(
    @SerializedName("rechargeId")
    var rechargeId: Long = 0, // 充值订单ID
    @SerializedName("outStatus")
    var outStatus: Int = 0 // 外部状态
)
