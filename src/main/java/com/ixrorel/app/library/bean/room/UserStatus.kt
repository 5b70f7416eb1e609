/*
 * Holds the room a user is in and their role there. It is sent on its own or nested inside
 * UserRankingBean. writeToParcel writes roomId as a long and then roomRole as an int, and
 * createFromParcel reads them in that order, so the two methods must change together.
 */
package com.ixrorel.app.library.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 用户当前状态
 * @param roomId 所在房间号
 * @param roomRole 房间角色信息
 */
data class UserStatus(
        // 所在房间号
        @SerializedName("roomId")
        val roomId: Long,

        // 房间角色信息
        @SerializedName("roomRole")
        val roomRole: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeInt(roomRole)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserStatus> {
            // No null flag is read here. A caller such as UserRankingBean writes and checks one
            // before calling this.
            override fun createFromParcel(parcel: Parcel): UserStatus {
                return UserStatus(
                        roomId = parcel.readLong(),
                        roomRole = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
