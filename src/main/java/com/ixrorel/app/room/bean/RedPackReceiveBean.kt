/*
 * Gson-mapped, Parcelable record of one envelope, with its room, sender, amounts, receive and
 * refund counts. openTime is a wall-clock deadline in milliseconds. setUpOpenTime sets it from
 * limitTime, and delayTime and hasDelay read it against the current clock to drive a countdown.
 * Equality and hashing use envelopeId alone, so list or set lookups match snapshots of the same
 * envelope whatever their counts. writeToParcel and CREATOR must keep the same field order,
 * because values are read back by position.
 */
package com.ixrorel.app.room.bean

import android.os.Parcel
import android.os.Parcelable
import com.ixrorel.app.library.bean.UserBean
import com.google.gson.annotations.SerializedName

data class RedPackReceiveBean(
        @SerializedName("name")
        val name: String?,
        @SerializedName("envelopeId")
        val envelopeId: String,
        @SerializedName("unionId")
        val unionId: Int = 0,
        @SerializedName("roomId")
        val roomId: String,
        @SerializedName("roomName")
        val roomName: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("envelopeCount")
        val envelopeCount: String,
        @SerializedName("moneyTotal")
        val moneyTotal: Int,
        @SerializedName("openTime")
        var openTime: Long,
        @SerializedName("bookId")
        val bookId: String,
        @SerializedName("limitTime")
        val limitTime: Long,
        @SerializedName("finishTime")
        val finishTime: Long,
        @SerializedName("user")
        var user: UserBean,
        @SerializedName("receiveCount")
        var receiveCount: Int, // 红包领取数
        @SerializedName("refundMoney")
        var refundMoney: Int, // 红包退款金额
        @SerializedName("refundEnvelopeCount")
        var refundEnvelopeCount: Int, // 红包退款数

        @SerializedName("redEnvelopeIcon")
        var icon: String?,
        @SerializedName("roomCreateUserName")
        var roomCreateUserName: String

) : Parcelable {

        /**
         * 倒计时
         */
        val delayTime: Long
                get() = if (openTime - System.currentTimeMillis() > 0)
                        /**
                         * Clamped at zero: with openTime 5000 ms ahead this yields 5000, and once
                         * openTime has passed it yields 0 rather than a negative value. The clock
                         * is read here and again in the condition, so the result may be a few
                         * milliseconds below the value that was tested.
                         */
                        openTime - System.currentTimeMillis()
                else
                        0


        fun setUpOpenTime() {
                // Restarts the countdown from now: with limitTime 30000, delayTime reads about
                // 30000 right after this call and falls to 0 thirty seconds later.
                openTime = System.currentTimeMillis() + limitTime
        }

        /**
         * 是否存在倒计时
         */
        fun hasDelay() = delayTime > 0

        override fun equals(other: Any?): Boolean {
                // All other fields are ignored, so two beans with the same envelopeId but
                // different receiveCount or refundMoney compare equal.
                return other is RedPackReceiveBean && (this === other || this.envelopeId == other.envelopeId)
        }

        /**
         * Taken from envelopeId alone, as equals is, so equal snapshots hash alike.
         */
        override fun hashCode(): Int {
                return envelopeId.hashCode()
        }

        override fun toString(): String {
                // Written out by hand because the class body overrides equals and hashCode; it
                // lists every constructor field in declaration order.
                return "RedPackReceiveBean(name=$name, envelopeId=$envelopeId, unionId=$unionId, roomId=$roomId, roomName=$roomName, userId=$userId, envelopeCount=$envelopeCount, moneyTotal=$moneyTotal, openTime=$openTime, bookId=$bookId, limitTime=$limitTime, finishTime=$finishTime, user=$user, receiveCount=$receiveCount, refundMoney=$refundMoney, refundEnvelopeCount=$refundEnvelopeCount, icon=$icon, roomCreateUserName=$roomCreateUserName)"
        }

        override fun describeContents(): Int {
                // Zero means no flagged special contents such as file descriptors.
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The write order here is the read order in createFromParcel; adding, removing or
                // reordering a field on one side only shifts every later value.
                parcel.writeString(name)
                parcel.writeString(envelopeId)
                parcel.writeInt(unionId)
                parcel.writeString(roomId)
                parcel.writeString(roomName)
                parcel.writeString(userId)
                parcel.writeString(envelopeCount)
                parcel.writeInt(moneyTotal)
                parcel.writeLong(openTime)
                parcel.writeString(bookId)
                parcel.writeLong(limitTime)
                parcel.writeLong(finishTime)
                // UserBean must itself be Parcelable; it is read back with this class's class
                // loader.
                parcel.writeParcelable(user, flags)
                parcel.writeInt(receiveCount)
                parcel.writeInt(refundMoney)
                parcel.writeInt(refundEnvelopeCount)
                // icon and name may be null and are read back without a null check; every other
                // string is non-null in the constructor.
                parcel.writeString(icon)
                parcel.writeString(roomCreateUserName)
        }

        companion object CREATOR : Parcelable.Creator<RedPackReceiveBean> {
                override fun createFromParcel(parcel: Parcel): RedPackReceiveBean {
                        // Arguments are positional and follow the write sequence. Each !! throws
                        // if the parcel holds null for a non-null field, such as a bean built
                        // elsewhere with a missing user.
                        return RedPackReceiveBean(
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readParcelable<UserBean>(RedPackReceiveBean::class.java.classLoader)!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<RedPackReceiveBean?> {
                        // Required by Parcelable.Creator for typed arrays; the slots start as
                        // null.
                        return arrayOfNulls(size)
                }
        }

}
