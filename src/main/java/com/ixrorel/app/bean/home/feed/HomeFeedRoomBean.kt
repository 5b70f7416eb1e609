/*
 * Carries one room entry of the home feed, which Gson fills from the content of a type 1 item, and
 * lets it travel in a Parcel. writeToParcel and createFromParcel must stay in exact step. Each
 * nullable field is written as a 0 or 1 flag, and its value follows only when the flag is 1. The
 * reader consumes the values in the same order, so adding or reordering a field means changing
 * both methods together.
 */
package com.ixrorel.app.bean.home.feed

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.room.bean.RoomUserBean
import com.google.gson.annotations.SerializedName

/**
 * 频道
 * @sample com.ixrorel.app.bean.home.feed.HomeFeedBean
 */
data class HomeFeedRoomBean(
    @SerializedName("roomId") var id: String,
    @SerializedName("type") var roomType: Int? = 0,  //房间类型
    @SerializedName("topic") var topic: String? = null,
    @SerializedName("totalCnt") var totalCount: Int? = 0,
    @SerializedName("adminCnt") var speakerCount: Int? = 0,
    @SerializedName("userInfo") var speakers: List<RoomUserBean>? = null,
    @SerializedName("themeSetting") var themeSetting: HomeFeedStyleBean?,
    @SerializedName("isHaveRedEnvelope") var haveRedEnvelope: Boolean = false,
    @SerializedName("cornerIcon") var cornerIcon: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // A null roomType writes only the flag 0, while a value such as 3 writes 1 and then 3, so
        // the reader knows whether a second int follows.
        when (roomType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(roomType!!)
            }
        }
        writeString(topic)
        when (totalCount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(totalCount!!)
            }
        }
        when (speakerCount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(speakerCount!!)
            }
        }
        when (speakers) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The list size goes before its items, so two speakers write 1, then 2, then each
                // RoomUserBean.
                writeInt(speakers?.size!!)
                for (item in speakers!!) {
                    writeParcelable(item, flags)
                }
            }
        }
        when (themeSetting) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The style bean writes its fields inline rather than through writeParcelable, so
                // it is read back by calling HomeFeedStyleBean.createFromParcel directly.
                themeSetting?.writeToParcel(this, flags)
            }
        }
        // The boolean travels as an int, and on reading any nonzero value counts as true.
        writeInt(if (haveRedEnvelope) 1 else 0)
        writeString(cornerIcon)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<HomeFeedRoomBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) = HomeFeedRoomBean(
            source.readString()!!,
            when (source.readInt()) {
                0 -> null
                else -> source.readInt()
            },
            source.readString(),
            when (source.readInt()) {
                0 -> null
                else -> source.readInt()
            },
            when (source.readInt()) {
                0 -> null
                else -> source.readInt()
            },
            when (source.readInt()) {
                0 -> null
                else -> {
                    mutableListOf<RoomUserBean?>().apply {
                        var count = source.readInt()
                        // This count decides how many parcelables follow. A count of 0 yields an
                        // empty list, while a 0 flag yields null.
                        while (count-- > 0) {
                            add(source.readParcelable(HomeFeedRoomBean::class.java.classLoader))
                        }
                    } as List<RoomUserBean>
                }
            },
            when (source.readInt()) {
                0 -> null
                else -> {
                    HomeFeedStyleBean.createFromParcel(source)
                }
            },
            when (source.readInt()) {
                0 -> false
                else -> true
            },
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<HomeFeedRoomBean>(size)
    }

}
