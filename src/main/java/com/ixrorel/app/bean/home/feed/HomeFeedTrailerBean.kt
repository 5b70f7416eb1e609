/*
 * Holds one home-feed trailer entry. Gson fills it from JSON by the SerializedName keys, and it is
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: id, name, detail, noticeTime, visitors, themeSetting,
 * followers. Each nullable non-string field is preceded by an int flag, where 0 means null and 1
 * means a value follows.
 */
package com.ixrorel.app.bean.home.feed

import android.os.Parcel
import android.os.Parcelable

import com.ixrorel.app.library.bean.UserBean
import com.google.gson.annotations.SerializedName

data class HomeFeedTrailerBean(
    @SerializedName("eventId")
    var id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("detail")
    var detail: String?,
    @SerializedName("noticeTime")
    var noticeTime: Long?,
    @SerializedName("coHostUsers")
    var visitors: List<UserBean>?,
    @SerializedName("themeSetting")
    var themeSetting: HomeFeedStyleBean?,
    @SerializedName("fansCount")
    var followers: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFeedTrailerBean> = object : Parcelable.Creator<HomeFeedTrailerBean> {
            // id is read with !!, so a null string in this slot throws here instead of building a
            // bean.
            override fun createFromParcel(parcel: Parcel): HomeFeedTrailerBean = HomeFeedTrailerBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    // Element count followed by each visitor written with writeParcelable
                    val size = parcel.readInt()
                    val list = ArrayList<UserBean?>(size)
                    for (i in 0 until size) {
                        // This bean's class loader is used to resolve each UserBean's concrete
                        // class, whose name writeParcelable stored.
                        list.add(parcel.readParcelable(HomeFeedTrailerBean::class.java.classLoader))
                    }
                    // Elements are read as nullable and then treated as List<UserBean> without a
                    // per-element check.
                    @Suppress("UNCHECKED_CAST")
                    list as List<UserBean>
                },
                if (parcel.readInt() == 0) null else HomeFeedStyleBean.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<HomeFeedTrailerBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            this.writeString(id)
            this.writeString(name)
            this.writeString(detail)
            // Example: if noticeTime is null, only 0 is written, and the reader sees 0 and skips
            // readLong.
            if (noticeTime != null) {
                this.writeInt(1)
                this.writeLong(noticeTime!!)
            } else {
                this.writeInt(0)
            }
            if (visitors != null) {
                this.writeInt(1)
                // The size goes before the elements so the reader knows how many readParcelable
                // calls to make.
                this.writeInt(visitors!!.size)
                visitors!!.forEach {
                    this.writeParcelable(it, flags)
                }
            } else {
                this.writeInt(0)
            }
            if (themeSetting != null) {
                this.writeInt(1)
                // The fields are written inline with no class name, which is why the reader calls
                // HomeFeedStyleBean.CREATOR directly.
                themeSetting!!.writeToParcel(this, flags)
            } else {
                this.writeInt(0)
            }
            // followers is non-null, so it is written last with no flag.
            this.writeLong(followers)
        }
    }
}
