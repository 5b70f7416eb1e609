/*
 * Gson wrapper that holds the experience items under the JSON key list.
 */
package com.ixrorel.app.page.user.anchor.bean

import com.google.gson.annotations.SerializedName

data class AnchorExperienceBean(
    @SerializedName("list")
    val list: List<AnchorExperienceItemBean>
)
