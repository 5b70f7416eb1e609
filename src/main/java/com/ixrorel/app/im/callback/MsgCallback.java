/*
 * Listener contract for in-room messages: text, gifts, red packets, ranking and activity changes,
 * an online count and global messages. Each method defaults to an empty body, so implementers
 * override only what they need.
 */
package com.ixrorel.app.im.callback;

import com.ixrorel.app.im.bean.GlobalMessageBean;
import com.ixrorel.app.room.bean.msg.MsgActiveBean;
import com.ixrorel.app.room.bean.msg.MsgGiftBean;
import com.ixrorel.app.room.bean.msg.MsgRankingChangeBean;
import com.ixrorel.app.room.bean.msg.MsgRedPackBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;

public interface MsgCallback {

    default void onReceiveText(MsgTextBean text) {

    }

    default void onReceiveRedPackMsg(MsgRedPackBean redPackBean) {

    }

    default void onReceiveMsgGift(MsgGiftBean giftBean) {

    }


    default void onRankingChange(MsgRankingChangeBean rankingChangeBean) {

    }

    default void onActiveChanged(MsgActiveBean activeBean) {

    }

    default void onOnlineUserNumberChanger(int n) {

    }

    default void onReceiveGlobalMessage(GlobalMessageBean globalMessageBean) {

    }


    /**
     * Carries no data, only the fact that a change happened.
     */
    default void onSpeakerChanged() {

    }
}
