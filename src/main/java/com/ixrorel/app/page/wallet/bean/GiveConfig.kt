/*
 * Carries gift settings (amount, book id and giving user id) that are parsed from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes long, long, int, and CREATOR
 * reads them back in that same order.
 */
package com.ixrorel.app.page.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiveConfig(
    @SerializedName("giveAmount")
    var giveAmount: Long = 0L,// 赠送金额
    @SerializedName("giveBookId")
    var giveBookId: Long= 0,// 购买赠书
    @SerializedName("giveFromUserid")
    var giveFromUserid: Int= 0// 赠送人userid
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giveAmount)
        parcel.writeLong(giveBookId)
        parcel.writeInt(giveFromUserid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiveConfig> {
        override fun createFromParcel(parcel: Parcel): GiveConfig {
            // Kotlin evaluates the arguments left to right, so the reads line up with the write
            // order giveAmount, giveBookId, giveFromUserid; changing either side alone corrupts
            // the values.
            return GiveConfig(parcel.readLong(), parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GiveConfig?> {
            return arrayOfNulls(size)
        }
    }

}
