/*
 * Holds the gold and diamond accounts, which Gson fills from the JSON keys of the same names.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WalletBean(
    @SerializedName("gold")
    val gold: WalletAccountBean,
    @SerializedName("diamond")
    val diamond: WalletAccountBean
)
