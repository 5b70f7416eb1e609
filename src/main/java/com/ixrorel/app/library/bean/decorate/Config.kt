/*
 * Three JSON strings read by Gson, nested as the config of DecorateAvatarBean.
 */
package com.ixrorel.app.library.bean.decorate

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("cover")
    val cover: String,
    @SerializedName("notCover")
    val notCover: String,
    @SerializedName("headshort")
    val headshort: String

)
