/*
 * Maps one exchange-rate record between a source account and a target account from JSON. Each
 * field defaults to zero or an empty string when its key is absent.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WalletRateBean(
    @SerializedName("exchangeId")
    var exchangeId: Int = 0, //兑换主键ID
    @SerializedName("fromBookId")
    var fromBookId: Int = 0, //来源账户ID
    @SerializedName("exchangeRate")
    var exchangeRate: Int = 0, //兑换比例
    @SerializedName("toBookId")
    var toBookId: Int = 0, //去向账户ID
    @SerializedName("rateVersion")
    var rateVersion: Int = 0, //比例版本
    @SerializedName("status")
    var status: Int = 0, //状态
    @SerializedName("remark")
    var remark: String = "", //备注
    @SerializedName("adminId")
    var adminId: String = "", //管理员ID
    @SerializedName("updateTime")
    var updateTime: Int = 0, //更新时间
    @SerializedName("createTime")
    var createTime: Int = 0 //创建时间
)
