/*
 * Gson-mapped withdrawal settings: a remark, the daily total withdrawal cap, and a rate left null
 * when absent.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WithdrawInfoBean(
    @SerializedName("withdrawRemark")
    var withdrawRemark: String = "",
    @SerializedName("withdrawMaxOneDay")
    var withdrawMaxOneDay: Long = 0,    // 每天可提款總金額
    @SerializedName("rate")
    var rate: WalletRateBean? = null
)
