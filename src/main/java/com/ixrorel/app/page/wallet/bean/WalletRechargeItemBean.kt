/*
 * Holds one recharge option that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back in that same order, so any field change must update both
 * methods together.
 */
package com.ixrorel.app.page.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletRechargeItemBean(

    @SerializedName("amount")
    var amount: Long = 0,
    @SerializedName("price")
    var price: Long = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("rechargeId")
    var rechargeId: String = "",
    @SerializedName("businessId")
    var businessId: String = "",
    @SerializedName("giveConfig")
    var give: GiveConfig? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRechargeItemBean> = object : Parcelable.Creator<WalletRechargeItemBean> {
            // The constructor arguments follow the write order: amount, price, name, rechargeId,
            // businessId, then the give flag. The `!!` relies on the three strings being written
            // non-null, which their non-null types ensure.
            override fun createFromParcel(parcel: Parcel) = WalletRechargeItemBean(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // A 0 flag means no give config was written. Otherwise GiveConfig's creator
                    // reads its own fields straight after the flag.
                    GiveConfig.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<WalletRechargeItemBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeLong(price)
        parcel.writeString(name)
        parcel.writeString(rechargeId)
        parcel.writeString(businessId)
        // The int flag written before the nested config is what createFromParcel checks to choose
        // null or a GiveConfig.
        if (give == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            give?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
