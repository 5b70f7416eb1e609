/*
 * Gson model for one offline web entry, mapping JSON fields key, url, baseUrl, version and file.
 */
package com.ixrorel.app.bean

import com.google.gson.annotations.SerializedName

data class OffLineWebBean(
    @SerializedName("key")
    var key: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("baseUrl")
    var baseUrl: String,
    @SerializedName("version")
    var version: Long,
    @SerializedName("file")
    var file: String,
)
