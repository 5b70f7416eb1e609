/*
 * Gson-mapped user level record whose level, nextLevel, exp and diffVal fields each read from the
 * JSON key of the same name.
 */
package com.ixrorel.app.page.room.bean

import com.google.gson.annotations.SerializedName

data class UserLevelBean(
    @SerializedName("diffVal")
    val diffVal: Long,
    @SerializedName("exp")
    val exp: Long,
    @SerializedName("level")
    val level: Int,
    @SerializedName("nextLevel")
    val nextLevel: Int
)
