/*
 * Gson maps one JSON object onto these fields by their SerializedName keys, with a nested Config
 * object under the config key.
 */
package com.ixrorel.app.library.bean.decorate

import com.google.gson.annotations.SerializedName

/**
 * isChecked and expired are var, so they can be reassigned after parsing; isSelected has no
 * annotation, so Gson matches it by its field name.
 */
data class DecorateAvatarBean(
    @SerializedName("level")
    val level: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("privilegesType")
    val privilegesType: Int,
    @SerializedName("config")
    val config: Config,
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("isCartoon")
    val isCartoon: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("useful")
    val useful: Boolean,
    @SerializedName("isChecked")
    var isChecked: Boolean,
    @SerializedName("expired")
    var expired: String,
    @SerializedName("privilegeId")
    val privilegeId: Int,
    var isSelected: Boolean
)
