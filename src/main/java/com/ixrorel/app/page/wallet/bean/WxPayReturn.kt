/*
 * Gson-mapped payment parameters keyed appid, partnerid, prepayid and the like. Every field,
 * timestamp included, is a string defaulting to empty, and the JSON key is literally package_.
 */
package com.ixrorel.app.page.wallet.bean

import com.google.gson.annotations.SerializedName

data class WxPayReturn(
    @SerializedName("appid")
    var appId: String = "",
    @SerializedName("partnerid")
    var partnerid: String = "",
    @SerializedName("prepayid")
    var prepayid: String = "",
    @SerializedName("package_")
    var package_: String = "",
    @SerializedName("noncestr")
    var noncestr: String = "",
    @SerializedName("timestamp")
    var timestamp: String = "",
    @SerializedName("sign")
    var sign: String = ""
)
