/*
 * Holds the recharge items that Gson reads from the JSON key rechargeList.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletRechargeBean(
    @SerializedName("rechargeList")
    val rechargeList: ArrayList<WalletRechargeItemBean>
)
