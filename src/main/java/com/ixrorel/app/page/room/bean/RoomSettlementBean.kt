/*
 * Room settlement summary that Gson parses from JSON: a diamond amount as a Double, follower count
 * and audience peak and total as Longs, names, a download string and speakTime.
 */
package com.ixrorel.app.page.room.bean

import com.google.gson.annotations.SerializedName

data class RoomSettlementBean(
    @SerializedName("diamonds")
    val diamonds: Double,
    @SerializedName("download")
    val download: String,
    @SerializedName("fansCount")
    val fansCount: Long,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("peopleMaxCount")
    val peopleMaxCount: Long,
    @SerializedName("peopleTotalCount")
    val peopleTotalCount: Long,
    @SerializedName("roomName")
    val roomName: String,
    @SerializedName("speakTime")
    val speakTime: Long
)
