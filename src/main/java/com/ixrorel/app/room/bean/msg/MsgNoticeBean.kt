/*
 * A notice message holding text and a type code. It is built either by Gson from "txt" and "type",
 * or locally from a tip string. The parcel holds txt followed by type.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 通知
 */
data class MsgNoticeBean(
    @SerializedName("txt")
    val txt: String?,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    /**
     * A local tip has no type of its own, so it takes -1.
     */
    constructor(roomTips: String) : this(roomTips, -1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts a null txt, and readString gives it back as null.
        parcel.writeString(txt)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<MsgNoticeBean> {
        override fun createFromParcel(parcel: Parcel): MsgNoticeBean {
            return MsgNoticeBean(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MsgNoticeBean?> {
            return arrayOfNulls(size)
        }
    }
}
