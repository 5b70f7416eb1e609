/*
 * Holds the in-memory room state shared through its val properties: the hand-raise, speaker, VIP,
 * audience and previous-speaker user lists, plus the room's text messages.
 */
package com.ixrorel.app.agora

import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgTextBean

class Dao {

    // 举手列表
    val raiseHands = mutableListOf<RoomUserBean>()

    // 发言者列表
    val speakers = mutableListOf<RoomUserBean>()

    // VIP列表
    val vips = mutableListOf<RoomUserBean>()

    // 观众列表
    val audiences = mutableListOf<RoomUserBean>()

    // 上一次的发言者列表
    val lastSpeaker = mutableListOf<RoomUserBean>()

    // 消息列表
    val roomMsg = mutableListOf<MsgTextBean>()

    /**
     * 发言者、VIP或观众中是否包含该用户
     */
    fun contains(u: UserBean): Boolean {
        // Searches only speakers, VIPs and audience, using each list's equality check against the
        // given UserBean; hand raises and previous speakers are not searched.
        return speakers.contains(u)
                || vips.contains(u)
                || audiences.contains(u)
    }

    /**
     * 离开房间
     */
    fun leaveChannel() {
        // Clears all six lists but keeps the list objects, so any holder of one of these
        // references sees it empty.
        speakers.clear()
        vips.clear()
        audiences.clear()
        raiseHands.clear()
        lastSpeaker.clear()
        roomMsg.clear()
    }
}
