/*
 * Holds a feed item's type and its content as an unparsed JsonObject for the second parsing pass.
 */
package com.ixrorel.app.bean.home.feed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class FeedCacheBean(
    @SerializedName("type")
    val type: Int? = -1,
    @SerializedName("content")
    val content: JsonObject
)
