/*
 * One experience entry parsed by Gson. Keys missing from the JSON keep these defaults, and cover
 * stays null.
 */
package com.ixrorel.app.page.user.anchor.bean

import com.google.gson.annotations.SerializedName

class AnchorExperienceItemBean {
    // 成长经验
    @SerializedName("cover")
    var cover: Cover? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("describe")
    var describe: String = ""

    @SerializedName("scheme")
    var scheme: String = ""

    /**
     * A nested type of its own, separate from the privilege bean's Cover even though both have the
     * same shape.
     */
    class Cover {
        @SerializedName("m")
        var m: String = ""
        @SerializedName("b")
        var b: String = ""
        @SerializedName("s")
        var s: String = ""
    }
}
