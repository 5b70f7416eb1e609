/*
 * Holds the theme colours and image of a room feed entry and parcels its three nullable strings in
 * a fixed order.
 */
package com.ixrorel.app.bean.home.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeFeedStyleBean(
    @SerializedName("color") val color: String?,
    @SerializedName("iconColor") val iconColor: String?,
    @SerializedName("img") val img: String?,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes no presence flag of its own, because HomeFeedRoomBean writes that flag before calling
     * this. The strings must be read back in the order they are written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.color)
        dest.writeString(this.iconColor)
        dest.writeString(this.img)
    }

    companion object CREATOR : Parcelable.Creator<HomeFeedStyleBean> {
        override fun createFromParcel(parcel: Parcel): HomeFeedStyleBean {
            return HomeFeedStyleBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeFeedStyleBean?> {
            return arrayOfNulls(size)
        }
    }
}
