/*
 * Holds the result of claiming a red packet, mapped from JSON by Gson field names and passable
 * between Android components as a Parcelable; the companion supplies a ready-made failure result
 * for when no real one exists.
 */
package com.ixrorel.app.page.room.bean

import android.os.Parcelable

import com.ixrorel.app.library.bean.UserBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 领取红包结果。
 */
@Parcelize
data class RedPackResultBean(
    @SerializedName("receiveId")
    val receiveId: String,   //红包领取记录id
    @SerializedName("envelopeId")
    val envelopeId: String,   //红包id
    @SerializedName("userId")
    val userId: String,   //领取用户id
    @SerializedName("money")
    val money: Int,   //领取金额
    @SerializedName("status")
    val status: Int,   //状态，失败结果为 -1
    @SerializedName("receiveTime")
    val receiveTime: Long,   //领取时间
    @SerializedName("createTime")
    val createTime: Long,   //创建时间
    @SerializedName("updateTime")
    val updateTime: Long,   //更新时间
    @SerializedName("isSuccess")
    var isSuccess: Boolean,   //是否领取成功
    @SerializedName("user")
    val user: UserBean   //领取用户信息
) : Parcelable {

    companion object {

        /**
         * Builds a failure result with empty ids, zero money and times, status -1 (the failure
         * value noted on status) and isSuccess false; a no-argument UserBean fills the non-null
         * user field.
         */
        fun creatError(): RedPackResultBean {
            return RedPackResultBean(
                "",
                "",
                "",
                0,
                -1,
                0,
                0,
                0,
                false,
                UserBean()
            )
        }
    }
}
