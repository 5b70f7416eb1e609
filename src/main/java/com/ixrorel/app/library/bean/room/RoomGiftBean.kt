package com.ixrorel.app.library.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 礼物数据模型实体
 */
data class RoomGiftBean(
    // 礼物ID
    @SerializedName("giftId")
    val id: String,

    // 礼物名称
    @SerializedName("name")
    val name: String,

    // 动画类型
    @SerializedName("animationtype")
    val animType: Int,

    // 礼物数量，可选
    @SerializedName("quantity")
    var count: Int = 0,

    // 礼物Icon
    @SerializedName("icon")
    val icon: String,

    // 来源
    @SerializedName("source")
    val source: Int = 1

) : Parcelable {
    /**
     * 描述值。
     */
    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    /**
     * 将对象 -> parcel 写入
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the reads in createFromParcel, since a Parcel stores no
        // field names and reordering either side shifts every later value.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(animType)
        parcel.writeInt(count)
        parcel.writeString(icon)
        parcel.writeInt(source)
    }

    companion object {
        /**
         * 获取实例
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomGiftBean> {
            /**
             * 从一个 Parcel 中创建一个类的实例。
             */
            override fun createFromParcel(parcel: Parcel): RoomGiftBean {
                // Named arguments still run top to bottom, so they follow the write order; name and
                // icon may arrive null from JSON parsing, so they fall back to empty strings.
                return RoomGiftBean(
                    id = parcel.readString()!!,
                    name = parcel.readString() ?: "",
                    animType = parcel.readInt(),
                    count = parcel.readInt(),
                    icon = parcel.readString() ?: "",
                    source = parcel.readInt()
                )
            }

            /**
             * 创建一个类的指定大小的数组。
             */
            override fun newArray(size: Int): Array<RoomGiftBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
