/*
 * Pairs a received red packet with the user who sent it, taken from the Gson keys "redEnvelope"
 * and "user". setRedPackUser copies that outer user into the packet. The parcel holds the packet's
 * own fields inline, followed by the user.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.google.gson.annotations.SerializedName

/**
 * 红包信息
 */
data class MsgRedPackBean(
    @SerializedName("redEnvelope")
    val redEnvelope: RedPackReceiveBean,
    @SerializedName("user")
    val user: UserBean
) : Parcelable {

    /**
     * 赋值红包发送人信息
     */
    fun setRedPackUser() {
        // This assigns the reference rather than a copy, so both fields point at one UserBean and
        // any earlier packet user is replaced.
        redEnvelope.user = user
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The packet is written inline without a class name, so reading must go straight through
        // RedPackReceiveBean.CREATOR rather than readParcelable.
        redEnvelope.writeToParcel(parcel, flags)
        parcel.writeParcelable(user, flags)
    }

    companion object CREATOR : Parcelable.Creator<MsgRedPackBean> {
        override fun createFromParcel(parcel: Parcel): MsgRedPackBean {
            // The !! throws if the user comes back null, matching the non-null user field.
            return MsgRedPackBean(
                RedPackReceiveBean.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MsgRedPackBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MsgRedPackBean?> {
            return arrayOfNulls(size)
        }
    }

}
