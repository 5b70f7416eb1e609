/*
 * Gson wrapper that holds the level items under the JSON key list.
 */
package com.ixrorel.app.page.user.anchor.bean

import com.google.gson.annotations.SerializedName

data class AnchorLevelBean(
    @SerializedName("list")
    val list: List<AnchorLevelItemBean>
)
