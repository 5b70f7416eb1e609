/*
 * Listener contract for room events. Every method has an empty default body, so an implementer
 * overrides only the events it handles. Arguments carry the affected room, user or warning beans,
 * and the speaker-application methods also carry a room id and version alongside the user.
 */
package com.ixrorel.app.im.callback;

import com.ixrorel.app.im.bean.RoomUserPraiseBean;
import com.ixrorel.app.im.bean.RoomWarnBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;

import java.util.List;

public interface ImCallback {

    default void onRoomStatusChanged(RoomBean roomBean) {

    }

    default void onRoomUserBan(RoomWarnBean warnBean) {

    }

    default void onUserBeDeport(UserBean userBean) {

    }

    /**
     * Receives a list of id strings, unlike onUserJoined, which receives full user beans.
     */
    default void onUserLeave(List<String> sid) {

    }

    default void onUserJoined(List<RoomUserBean> userBeans) {

    }

    default void onUserPositionChange(List<RoomUserBean> userBeans, boolean usingCache) {

    }

    default void onUserMikeStatusChanged(RoomUserBean roomUserBean) {

    }

    default void onApplyToSpeaker(String roomId, long roomVersion, RoomUserBean roomUserBean) {

    }

    default void onCancelApplyToSpeaker(String roomId, long roomVersion, RoomUserBean roomUserBean) {

    }

    default void onRoomClosed(String roomId) {

    }

    default void onBeInvitedSpeak(String refresh, RoomUserBean inviter) {
    }

    default void onBeInvitedJoinRoom(RoomBean roomBean, RoomUserBean inviter) {
    }

    default void onRoomThemeChanged(RoomBean roomBean) {

    }

    default void onRoomUserWarn(RoomWarnBean warnBean) {

    }

    default void onForbidUser(RoomWarnBean warnBean) {

    }

    default void onRoomBan(RoomWarnBean warnBean) {

    }

    default void onRoomRefresh() {

    }

    default void onRoomUserPraise(RoomUserPraiseBean warnBean) {

    }

    default void onUserRoleChanged(RoomUserBean userBean) {
    }

    /**
     * State and reason arrive as raw ints; no constants for them are defined here.
     */
    default void onConnectionStateChanged(int state, int reason) {

    }
}
