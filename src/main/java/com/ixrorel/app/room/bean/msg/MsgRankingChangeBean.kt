/*
 * Carries an updated ranking list from the Gson key "users", which may be null. writeToParcel
 * writes a presence flag, then the count, then each entry. CREATOR reads them in the same order,
 * so the list comes back either null or with its entries in their original order.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.google.gson.annotations.SerializedName

/**
 * 调整榜单数据
 */
data class MsgRankingChangeBean(
    @SerializedName("users")
    val users: List<UserRankingBean>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a null list so it stays distinct from an empty one, which writes 1 and
        // then 0.
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two users write 1, 2, and then both entries.
            parcel.writeInt(users.size)
            users.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MsgRankingChangeBean> {
        override fun createFromParcel(parcel: Parcel): MsgRankingChangeBean {
            return MsgRankingChangeBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val users = mutableListOf<UserRankingBean>()
                    repeat(parcel.readInt()) {
                        users.add(
                            parcel.readParcelable(MsgRankingChangeBean::class.java.classLoader)!!
                        )
                    }
                    users
                }
            )
        }

        override fun newArray(size: Int): Array<MsgRankingChangeBean?> {
            return arrayOfNulls(size)
        }
    }
}
