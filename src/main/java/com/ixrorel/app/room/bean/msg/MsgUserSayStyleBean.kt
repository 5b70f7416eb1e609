/*
 * Holds a chat message's colours (background, border and text), read from JSON where the text
 * colour arrives under "color". The three strings are written and read in one fixed order with no
 * header, which lets MsgUserSayBean embed them inline after its own presence flag.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MsgUserSayStyleBean(
        @SerializedName("background")
        val background: String?,
        @SerializedName("border")
        val border: String?,
        @SerializedName("color")
        val text: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(border)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgUserSayStyleBean> {
        override fun createFromParcel(parcel: Parcel): MsgUserSayStyleBean {
            return MsgUserSayStyleBean(parcel)
        }

        override fun newArray(size: Int): Array<MsgUserSayStyleBean?> {
            return arrayOfNulls(size)
        }
    }


}
