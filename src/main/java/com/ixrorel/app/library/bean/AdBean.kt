/*
 * Holds one ad record that Gson reads from JSON keys such as advertId, url and img, and lets it be
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the eight fields in the same order and with the same types, so adding or reordering
 * a field means changing both.
 */
package com.ixrorel.app.library.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 广告数据。
 */
data class AdBean(

    @SerializedName("advertId")
    var id: String? = null,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("url")
    var action: String? = null,

    @SerializedName("times")
    var times: Int = 0,

    @SerializedName("buttonName")
    var buttonName: String? = null,

    @SerializedName("img")
    var image: CoverBean? = null,

    @SerializedName("duration")
    var duration: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(content)
        parcel.writeString(action)
        parcel.writeInt(times)
        parcel.writeString(buttonName)
        // The nested CoverBean is written with its class name so readParcelable can rebuild it,
        // and a null image comes back as null.
        parcel.writeParcelable(image, flags)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdBean> {
            override fun createFromParcel(parcel: Parcel): AdBean {
                // Reads in the exact order writeToParcel wrote: string, int, string, string, int,
                // string, parcelable, int; one mismatch shifts every later value.
                return AdBean(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(AdBean::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
