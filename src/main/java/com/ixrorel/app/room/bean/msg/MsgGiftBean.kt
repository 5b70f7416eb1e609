/*
 * Describes a gift message with the gift, the "anchor" as receiver to, the "user" as sender from,
 * and "isbursts" as onceMultiple, which is -1 when the constructor is called without it. viewId
 * folds the three ids into one number. The parcel code writes and reads gift, then to, then from,
 * then onceMultiple.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.room.RoomGiftBean
import com.ixrorel.app.room.bean.RoomUserBean
import com.google.gson.annotations.SerializedName

data class MsgGiftBean(
    @SerializedName("gift")
    val gift: RoomGiftBean?,
    @SerializedName("anchor")
    val to: RoomUserBean?,
    @SerializedName("user")
    val from: RoomUserBean?,
    @SerializedName("isbursts")
    val onceMultiple: Int = -1
) : Parcelable {

    fun viewId(): Int {
        // The same gift, sender and receiver ids always give the same hash, so repeated gifts
        // between one pair share a view id. Missing parts enter through safe calls instead of
        // throwing.
        return (gift?.id + from?.id + to?.id).hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gift, flags)
        parcel.writeParcelable(to, flags)
        parcel.writeParcelable(from, flags)
        // The int is written last, so createFromParcel reads it after the three objects.
        parcel.writeInt(onceMultiple)
    }

    companion object CREATOR : Parcelable.Creator<MsgGiftBean> {
        override fun createFromParcel(parcel: Parcel): MsgGiftBean {
            // Must read gift, then to, then from, exactly as writeToParcel wrote them.
            return MsgGiftBean(
                parcel.readParcelable(MsgGiftBean::class.java.classLoader),
                parcel.readParcelable(MsgGiftBean::class.java.classLoader),
                parcel.readParcelable(MsgGiftBean::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MsgGiftBean?> {
            return arrayOfNulls(size)
        }
    }
}
