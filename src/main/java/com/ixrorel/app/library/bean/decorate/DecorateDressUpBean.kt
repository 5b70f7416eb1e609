/*
 * Gson reads one level entry per JSON object, and nextExp comes from the key nexExp.
 */
package com.ixrorel.app.library.bean.decorate

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode or copy.
 */
class DecorateDressUpBean(
    @SerializedName("title")
    val title: String,
    @SerializedName("growValue")
    val growValue: String,
    @SerializedName("isNowLevel")
    val isNowLevel: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("exp")
    val exp: Int,
    @SerializedName("nexExp")
    val nextExp: Int
)
