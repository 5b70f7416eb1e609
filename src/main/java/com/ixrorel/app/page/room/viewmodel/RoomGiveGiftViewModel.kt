/*
 * Holds the state of one gift-giving action as LiveData, with no logic of its own: which gift, who
 * receives it (a user, an id, or all speakers, off by default) and a quantity starting at 1.
 * Callers set and observe the fields directly.
 */
package com.ixrorel.app.page.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.page.room.bean.RoomGiftBean

import kotlin.Pair

class RoomGiveGiftViewModel : ViewModel() {
    /**
     * 礼物实体
     */
    val giftBean = MutableLiveData<RoomGiftBean>()

    /**
     * 赠送给哪位用户
     */
    val giveToUser = MutableLiveData<UserBean>()

    /**
     * 创建礼物赠送给全麦
     */
    val isAllSpeaker = MutableLiveData(false)

    /**
     * 赠送给的用户id
     */
    val giveToUserId = MutableLiveData<String>()

    /**
     * 当前礼物赠送数量
     */
    val giveToUserCount = MutableLiveData(1)

    /**
     * 备用字段
     */
    val giftBackpackBean = MutableLiveData<RoomGiftBean>()

    /**
     * 更新背包
     */
    val upDataBackpack=MutableLiveData<Pair<RoomGiftBean,Int>>()

}
