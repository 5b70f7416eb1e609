/*
 * One privilege entry parsed by Gson. lock is an Int that defaults to zero when the key is absent.
 */
package com.ixrorel.app.page.user.anchor.bean

import com.google.gson.annotations.SerializedName

class AnchorLevelPrivilegeItemBean {
    @SerializedName("cover")
    var cover: Cover? = null
    @SerializedName("lock")
    var lock: Int = 0
    @SerializedName("name")
    var name: String = ""
    // 解锁等级
    @SerializedName("lockText")
    var lockText: String = ""

    /**
     * A nested type kept separate from the experience bean's Cover, so the two are not
     * interchangeable.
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
