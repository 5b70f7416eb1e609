/*
 * Gson envelope of a pushed message: the action code picks the handler, and the body stays raw
 * JSON until that handler parses it.
 */
package com.ixrorel.app.agora

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class IMBean(
    @SerializedName("ac")
    val action: Int = 0, // 指令
    @SerializedName("b")
    val body: JsonElement, // 具体内容
    @SerializedName("ct")
    val createTime: Long? = 0 // 创建时间
)
