/*
 * Maps one bill entry from JSON through Gson. Any key missing from the JSON leaves its field at
 * zero or an empty string.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

class WalletBillDetailBean : IWalletBillBean {
    @SerializedName("billId")
    var billId: Long = 0 // 账单ID
    @SerializedName("createTime")
    var createTime: Long = 0 // 创建时间
    @SerializedName("diamonds")
    var diamonds: Long = 0 // 钻石
    @SerializedName("status")
    var status: Int = 0 // 状态
    @SerializedName("type")
    var type: Int = 0 // 类型
    @SerializedName("unionType")
    var unionType: Int = 0
    @SerializedName("userId")
    var userId: String = ""
    @SerializedName("describe")
    var describe: String = "" // 描述
    @SerializedName("statusText")
    var statusText: String = "" // 状态的描述
    @SerializedName("icon")
    var icon: String = ""

    /**
     * Returns false, so code holding an IWalletBillBean can tell this apart from
     * WalletBillTitleBean, which returns true.
     */
    override fun isTitle(): Boolean {
        return false
    }

}
