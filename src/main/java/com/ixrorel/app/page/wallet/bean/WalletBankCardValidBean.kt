/*
 * Describes a bank card check result: bank code, bank name, card type and a support flag. Gson can
 * fill it through the no-argument constructor, and it moves between components as a Parcelable.
 * The Parcel constructor reads three strings and then a byte, in the same order that writeToParcel
 * writes them, so both sides must change together.
 */
package com.ixrorel.app.page.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WalletBankCardValidBean() : Parcelable {
    @SerializedName("bankCode")
    var bankCode = ""//行号
    @SerializedName("bankName")
    var bankName = ""//卡名称
    @SerializedName("cardType")
    var cardType = ""    //卡种类

    @SerializedName("isSupport")
    var isSupport = true// 是否支持
    constructor(parcel: Parcel) : this() {
        // readString() returns String?, and calling toString() on null yields the text "null", not
        // an empty string.
        bankCode = parcel.readString().toString()
        bankName = parcel.readString().toString()
        cardType = parcel.readString().toString()
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isSupport = parcel.readByte() != 0.toByte()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        parcel.writeString(cardType)
        parcel.writeByte(if (isSupport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletBankCardValidBean> {
        override fun createFromParcel(parcel: Parcel): WalletBankCardValidBean {
            return WalletBankCardValidBean(parcel)
        }

        override fun newArray(size: Int): Array<WalletBankCardValidBean?> {
            return arrayOfNulls(size)
        }
    }
}
