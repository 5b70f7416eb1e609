/*
 * Holds one gift entry that Gson fills from the JSON keys given in each SerializedName and that is
 * passed between Android components as a Parcelable. Computed flags sort each gift into kinds: a
 * nonzero packageId marks a backpack item, type 3 a blind box, subtype 1 a red pack and isBursts 1
 * a combo gift. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. The two lists go into the Parcel as a count followed by each element's own records.
 * giftNum is the only field that can change after construction.
 */
package com.ixrorel.app.page.room.bean

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.CoverBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RoomGiftBean(
    @SerializedName("animationtime")
    val animationTime: Long,
    @SerializedName("animationtype")
    val animationType: Int,
    @SerializedName("covers")
    val covers: CoverBean,
    @SerializedName("fileurl")
    val fileUrl: String,
    @SerializedName("fileurlMd5")
    val fileMd5: String,
    @SerializedName("giftId")
    val giftId: String,
    @SerializedName("goldcoin")
    val goldCoin: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("isbursts")
    val isBursts: Int,
    @SerializedName("isfold")
    val isFold: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("subtype")
    val subtype: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("fromExperience")
    val fromExperience: Long,
    @SerializedName("batchConfig")
    val batchConfig: List<BatchConfig>,
    @SerializedName("config")
    val redPackConfig: List<RedPackSendBean>,
    @SerializedName("packageId")//背包Id
    val packageId: Int,
    @SerializedName("giftNum")//礼物数量
    var giftNum: Int,
    @SerializedName("refe")
    val refe: Int
) : Parcelable {

    /**
     * 是否背包道具
     */
    val isBackpackGift: Boolean
        get() = packageId != 0

    /**
     * 是否盲盒
     */
    val isMagicBoxGift: Boolean
        get() = type == 3

    /**
     * 是否红包
     */
    val isRedPack: Boolean
        get() = subtype == 1

    /**
     * 是否连击
     */
    fun bursts(): Boolean = isBursts == 1

    /**
     * Reads values in the same order that writeToParcel writes them, so any mismatch shifts every
     * later value into the wrong field. The !! calls hold for data written by writeToParcel,
     * because covers and every string property have non-null types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readParcelable(RoomGiftBean::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        mutableListOf<BatchConfig>().apply {
            // The count comes first, so size 2 reads exactly two BatchConfig records one after
            // another, and size 0 gives an empty list.
            val size = parcel.readInt()
            for (index in 0 until size) {
                // Each element is read inline, with no class-name header, because writeToParcel
                // writes it through its own writeToParcel rather than writeParcelable.
                add(parcelableCreator<BatchConfig>().createFromParcel(parcel))
            }
        },
        mutableListOf<RedPackSendBean>().apply {
            // The red-pack list starts only after every batch entry has been read, which matches
            // the write order.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(parcelableCreator<RedPackSendBean>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Returning 0 reports that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(animationTime)
        parcel.writeInt(animationType)
        // writeParcelable also records CoverBean's class name, and readParcelable in the
        // constructor needs that name to rebuild the object.
        parcel.writeParcelable(covers, flags)
        parcel.writeString(fileUrl)
        parcel.writeString(fileMd5)
        parcel.writeString(giftId)
        parcel.writeInt(goldCoin)
        parcel.writeString(icon)
        parcel.writeInt(isBursts)
        parcel.writeInt(isFold)
        parcel.writeString(name)
        parcel.writeInt(score)
        parcel.writeInt(subtype)
        parcel.writeInt(type)
        parcel.writeLong(fromExperience)
        // Without this count the reader could not tell where the batch list ends and the next
        // field begins.
        parcel.writeInt(batchConfig.size)
        batchConfig.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(redPackConfig.size)
        redPackConfig.forEach {
            it.writeToParcel(parcel, flags)
        }
        // These last three ints must stay in this order to match the constructor's final three
        // readInt calls.
        parcel.writeInt(packageId)
        parcel.writeInt(giftNum)
        parcel.writeInt(refe)
    }

    /**
     * Android uses this CREATOR to rebuild gifts from Intent or Bundle extras, and each gift is
     * built through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RoomGiftBean> {
        override fun createFromParcel(parcel: Parcel): RoomGiftBean {
            return RoomGiftBean(parcel)
        }

        /**
         * Returns an array of the requested size whose slots are all null, ready for the framework
         * to fill.
         */
        override fun newArray(size: Int): Array<RoomGiftBean?> {
            return arrayOfNulls(size)
        }
    }

}
