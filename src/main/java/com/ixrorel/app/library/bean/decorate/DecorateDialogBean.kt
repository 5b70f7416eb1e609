/*
 * Gson fills this bean from one JSON object by its SerializedName keys, with a nested ConfigDialog
 * under config; it adds score, startTime, endTime and slogon to the avatar bean's keys.
 */
package com.ixrorel.app.library.bean.decorate

import com.google.gson.annotations.SerializedName

/**
 * The property usefull reads the JSON key useful, so the property can be renamed but the
 * annotation must keep that key; isSelected is matched by its field name.
 */
data class DecorateDialogBean(
    @SerializedName("level")
    val level: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("privilegesType")
    val privilegesType: Int,
    @SerializedName("config")
    val config: ConfigDialog,
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("isCartoon")
    val isCartoon: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("useful")
    val usefull: Boolean,
    @SerializedName("isChecked")
    var isChecked: Boolean,
    @SerializedName("expired")
    val expired: String,
    @SerializedName("slogon")
    val slogon: String,
    @SerializedName("privilegeId")
    val privilegeId: Int,
    var isSelected: Boolean
)
