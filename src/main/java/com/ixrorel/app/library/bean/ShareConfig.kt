/*
 * Carries share-platform app ids and secrets that Gson reads from JSON, with empty-string
 * defaults, and passes them between components as a Parcelable. All six fields are strings that
 * are written and read back in one fixed order.
 */
package com.ixrorel.app.library.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 分享配置
 */
data class ShareConfig(

    /* 微信AppId */
    @SerializedName("wechatAppId")
    val wechatAppId: String = "",

    /* 微信secret */
    @SerializedName("wechatSecret")
    val wechatSecret: String = "",

    /* 微博appkey */
    @SerializedName("weiboAppKey")
    val weiboAppKey: String = "",

    /* 微博secret */
    @SerializedName("weiboSecret")
    val weiboSecret: String = "",

    /* QQ AppId */
    @SerializedName("qqShareAppId")
    val qqShareAppId: String = "",

    /* 钉钉AppId */
    @SerializedName("dingdingAppId")
    val dingdingAppId: String = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the wire format that createFromParcel relies on, from wechatAppId through
        // dingdingAppId.
        parcel.writeString(wechatAppId)
        parcel.writeString(wechatSecret)
        parcel.writeString(weiboAppKey)
        parcel.writeString(weiboSecret)
        parcel.writeString(qqShareAppId)
        parcel.writeString(dingdingAppId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareConfig> {
            override fun createFromParcel(parcel: Parcel): ShareConfig {
                // Each !! throws NullPointerException if that slot in the parcel holds a null
                // string, because the constructor takes only non-null values.
                return ShareConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
