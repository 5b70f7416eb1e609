package com.ixrorel.app.page.room.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 提交发送红包数据。
 **/
@Parcelize
data class RedPackSendBean(
    @SerializedName("amount")
    val amount: Int,   //总金额
    @SerializedName("icon")
    val icon: String,
    @SerializedName("count")
    val count: Int,   //个数
    @SerializedName("sort")
    val sort: Int,   //红包类型
    @SerializedName("bookId")
    val bookId: Int   //书籍id
) : Parcelable
