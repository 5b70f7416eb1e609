/*
 * Holds bank-card and identity fields that Gson fills from the JSON keys in each @SerializedName.
 * Every field has a default, so the class can be built with no arguments.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class BankInfoBean(
    @SerializedName("state")
    var state: Int = 0,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("realName")
    var realName: String = "",
    @SerializedName("idCard")
    var idCard: String = "",
    @SerializedName("cardNo")
    var cardNo: String = "",
    @SerializedName("bankName")
    var bankName: String = "",
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("cardType")
    var cardType: String = ""
)
