/*
 * One level entry parsed by Gson. Keys missing from the JSON keep the zero or empty defaults shown
 * here.
 */
package com.ixrorel.app.page.user.anchor.bean

import com.google.gson.annotations.SerializedName

class AnchorLevelItemBean {
    // 锚点等级
    @SerializedName("exp")
    var exp: Long = 0
    /**
     * An Int flag read from the JSON rather than a Boolean, and its values are not interpreted
     * here.
     */
    @SerializedName("isNowLevel")
    var isNowLevel: Int = 0
    @SerializedName("nextExp")
    var nextExp: Long = 0
    // 积分
    @SerializedName("score")
    var score: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("icon")
    var icon: String = ""
    // 距离升级
    @SerializedName("title")
    var title: String = ""
    /**
     * Arrives as a string, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("growValue")
    var growValue: String = ""
    // 当前等级
    @SerializedName("level")
    var level: String = ""
    @SerializedName("lockMiddle")
    var lockMiddle: String = ""

}
