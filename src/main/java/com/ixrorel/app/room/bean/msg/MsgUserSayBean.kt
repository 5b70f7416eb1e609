/*
 * Carries one user chat message (text, sender and optional style), parsed from JSON by Gson and
 * passed between Android components as a Parcelable. The sender may arrive under either "user" or
 * "author". Writing and reading must keep the same order: content, user, then a presence flag
 * followed by the inline style.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.room.bean.RoomUserBean
import com.google.gson.annotations.SerializedName

data class MsgUserSayBean(
        @SerializedName("content")
        val content: String?,
        @SerializedName(value = "user", alternate = ["author"])
        val user: RoomUserBean?,
        @SerializedName("style")
        val style: MsgUserSayStyleBean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(MsgUserSayBean::class.java.classLoader),
            if (parcel.readInt() == 0) null else MsgUserSayStyleBean(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeParcelable(user, flags)
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgUserSayBean> {
        override fun createFromParcel(parcel: Parcel): MsgUserSayBean {
            return MsgUserSayBean(parcel)
        }

        override fun newArray(size: Int): Array<MsgUserSayBean?> {
            return arrayOfNulls(size)
        }
    }


}
