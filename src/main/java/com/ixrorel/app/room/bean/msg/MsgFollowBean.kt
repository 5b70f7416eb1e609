/*
 * Carries a follow message: the Gson "followType" number as action, "user" as from and
 * "followUser" as to. writeToParcel and createFromParcel must keep the same field order, which is
 * action, then from, then to.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.room.bean.RoomUserBean
import com.google.gson.annotations.SerializedName

/**
 * 消息关注
 */
data class MsgFollowBean(
    @SerializedName("followType")
    val action: Int,
    @SerializedName("user")
    val from: RoomUserBean?,
    @SerializedName("followUser")
    val to: RoomUserBean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        // Either user may be null, because writeParcelable accepts null and readParcelable returns
        // it as null.
        parcel.writeParcelable(from, flags)
        parcel.writeParcelable(to, flags)
    }

    companion object CREATOR : Parcelable.Creator<MsgFollowBean> {
        override fun createFromParcel(parcel: Parcel): MsgFollowBean {
            // The reads mirror the write order, so swapping the two readParcelable calls would
            // exchange from and to.
            return MsgFollowBean(
                parcel.readInt(),
                parcel.readParcelable(MsgFollowBean::class.java.classLoader),
                parcel.readParcelable(MsgFollowBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MsgFollowBean?> {
            return arrayOfNulls(size)
        }
    }
}
