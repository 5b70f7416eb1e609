/*
 * Carries a dateTime with its income and expense totals. It matches WalletBillResult but has no
 * bill list.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

class WalletBillTitleBean : IWalletBillBean {
    @SerializedName("dateTime")
    var dateTime: Long = 0 //日期
    @SerializedName("expense")
    var expense: Long = 0 //支出
    @SerializedName("income")
    var income: Long = 0 //收入

    /**
     * Returns true, the opposite of WalletBillDetailBean.
     */
    override fun isTitle(): Boolean {
        return true
    }

}
