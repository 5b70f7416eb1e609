/*
 * Holds one user's ranking entry on top of the UserBean fields: position, scores, optional room
 * status, tips, help and description, read from JSON by Gson. Instances also travel through
 * Parcels. writeToParcel and CREATOR.createFromParcel must stay in lockstep, field by field and
 * type by type. Reading first builds a plain UserBean from the same parcel and then copies each
 * inherited property onto the new ranking bean, because the constructor only takes the ranking
 * fields. This depends on UserBean.CREATOR reading exactly what UserBean.writeToParcel writes.
 */
package com.ixrorel.app.library.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.ixrorel.app.library.bean.UserBean
import com.google.gson.annotations.SerializedName

/**
 * 用户排行信息模型实体
 */
data class UserRankingBean(
        // 排名
        @SerializedName("ranking")
        val ranking: Int,

        @SerializedName("rankScore")
        val rankScore: Long,

        @SerializedName("previousScore")
        val previousScore: Int,

        // 用户状态
        @SerializedName("userStatus")
        var userStatus: UserStatus?,

        @SerializedName("tips")
        val tips: String?,

        @SerializedName("help")
        val help: Long,

        @SerializedName("desc")
        val desc: String
) : UserBean() {

    /**
     * 将对象 -> Parcel 写入
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inherited user fields go first, as in the other UserBean subclasses.
        super.writeToParcel(parcel, flags)
        // The write types must match the reads in createFromParcel: rankScore is written as a
        // long, but previousScore as an int.
        parcel.writeInt(ranking)
        parcel.writeLong(rankScore)
        parcel.writeInt(previousScore)
        // 填充 用户当前状态。
        if (userStatus == null) {
            // A 0 flag tells createFromParcel to skip the status read and pass null. The flag has
            // to come before any status bytes.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status fields are written inline, with no extra header, so UserStatus.CREATOR
            // can read them straight from this parcel.
            userStatus!!.writeToParcel(parcel, flags)
        }
        // A null tips value passes through writeString and comes back as null from readString.
        parcel.writeString(tips)
        parcel.writeLong(help)
        parcel.writeString(desc)
    }

    companion object {
        /**
         * 获取实例
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserRankingBean> {
            /**
             * 从一个 Parcel 中创建一个类的实例。
             */
            override fun createFromParcel(parcel: Parcel): UserRankingBean {
                // Reads mirror writeToParcel: the user fields, then ranking, rankScore,
                // previousScore, flag plus optional status, tips, help, desc. tips may come back
                // null; desc is never written as null, so the !! holds.
                val user = UserBean.CREATOR.createFromParcel(parcel)
                return UserRankingBean(
                    ranking = parcel.readInt(),
                    rankScore = parcel.readLong(),
                    previousScore = parcel.readInt(),
                    userStatus = if (parcel.readInt() == 0) null else UserStatus.CREATOR.createFromParcel(parcel),
                    tips = parcel.readString(),
                    help = parcel.readLong(),
                    desc = parcel.readString()!!
                ).apply {
                    // Each inherited property is copied from the temporary UserBean. Any UserBean
                    // property left off these lines is lost in the round trip.
                    id = user.id; nickname = user.nickname; displayName = user.displayName
                    avatar = user.avatar; headShort = user.headShort; birthday = user.birthday
                    sex = user.sex; laveIcon = user.laveIcon; levelDesc = user.levelDesc
                    userIcon = user.userIcon; signature = user.signature; following = user.following
                    followers = user.followers; createTime = user.createTime; isHasBlack = user.isHasBlack
                    receiveDigCount = user.receiveDigCount; popularity = user.popularity
                    userLevel = user.userLevel; anchorLevel = user.anchorLevel
                }
            }

            /**
             * 创建一个类的指定大小的数组。
             */
            override fun newArray(size: Int): Array<UserRankingBean?> {
                // Slots start out null and are filled by whoever builds the array.
                return arrayOfNulls(size)
            }
        }
    }

}
