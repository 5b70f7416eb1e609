/*
 * Five JSON strings read by Gson, nested as the config of DecorateDialogBean; it shares the cover
 * and notCover keys with Config.
 */
package com.ixrorel.app.library.bean.decorate

import com.google.gson.annotations.SerializedName

data class ConfigDialog(
    @SerializedName("cover")
    val cover: String,
    @SerializedName("notCover")
    val notCover: String,
    @SerializedName("background")
    val background: String,
    @SerializedName("border")
    val border: String,
    @SerializedName("color")
    val color: String
)
