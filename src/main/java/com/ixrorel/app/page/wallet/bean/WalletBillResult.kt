/*
 * Pairs a dateTime with its income and expense totals and its bills. The bills field stays null
 * when the JSON lacks that key.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletBillResult(
    @SerializedName("dateTime")
    var dateTime: Long = 0, //日期
    @SerializedName("income")
    var income: Long = 0, //收入
    @SerializedName("expense")
    var expense: Long = 0, //支出
    @SerializedName("bills")
    var bills: ArrayList<WalletBillDetailBean>? = null //账单列表
)
