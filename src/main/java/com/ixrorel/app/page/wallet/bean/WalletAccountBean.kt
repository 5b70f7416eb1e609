/*
 * Holds two Long amounts of a wallet account, parsed from JSON, with no defaults.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WalletAccountBean(
    @SerializedName("availableAmount")
    val availableAmount: Long,// 金币余额
    @SerializedName("amount")
    val amount: Long// 金币余额
)
