/*
 * Holds one backpack item result that Gson fills from JSON, with each property bound by
 * @SerializedName to a key of the same name. It covers the item's level, types, price, score,
 * integral icons and amount, name, description, status, gift unit and its decorate Config.
 */
package com.ixrorel.app.page.room.bean

import com.ixrorel.app.library.bean.decorate.Config
import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson creates this class without calling the constructor, so a
 * missing key leaves 0 in Int fields and null in the non-null String and Config fields.
 */
data class BackPackResultBean(
    @field:SerializedName("level")
    val level: Int,
    @field:SerializedName("privilegesType")
    val privilegesType: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("integralIcon")
    val integralIcon: String,
    @field:SerializedName("integralCornerIcon")
    val integralCornerIcon: String,
    @field:SerializedName("integralAmount")
    val integralAmount: Int,
    @field:SerializedName("integralName")
    val integralName: String,
    @field:SerializedName("privilegesSubType")
    val privilegesSubType: Int,
    @field:SerializedName("score")
    val score: Int,
    @field:SerializedName("privilegeId")
    val privilegeId: Int,
    @field:SerializedName("price")
    val price: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("isCartoon")
    val isCartoon: Int,
    @field:SerializedName("config")
    val config: Config,
    @field:SerializedName("desc")
    val desc: String,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("giftUnit")
    val giftUnit: String
)
