/*
 * Holds the list of AdBean adverts that Gson reads from the "adverts" key, and lets it pass
 * through a Parcel. writeToParcel writes a count followed by each advert. CREATOR reads the count,
 * then exactly that many adverts, in the same order.
 */
package com.ixrorel.app.room.bean.msg

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.AdBean
import com.google.gson.annotations.SerializedName

data class MsgActiveBean(
    @SerializedName("adverts")
    val adverts: List<AdBean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many adverts to read; three
        // adverts write 3 and then three parcelables.
        parcel.writeInt(adverts.size)
        adverts.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MsgActiveBean> {
        override fun createFromParcel(parcel: Parcel): MsgActiveBean {
            val adverts = mutableListOf<AdBean>()
            repeat(parcel.readInt()) {
                // The !! throws if an advert comes back null, so every element must be non-null.
                adverts.add(parcel.readParcelable<AdBean>(MsgActiveBean::class.java.classLoader)!!)
            }
            return MsgActiveBean(adverts)
        }

        override fun newArray(size: Int): Array<MsgActiveBean?> {
            return arrayOfNulls(size)
        }
    }
}
