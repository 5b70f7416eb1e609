/*
 * Turns IM room events into RxJava Consumers of ImCallback. Each nested class stores an event's
 * payload when built and, in accept, hands it to the single ImCallback method for that event.
 * Payload objects and lists are kept by reference, not copied, so the callback sees any change a
 * caller makes to them before accept runs. All stored fields are final, so the same consumer can
 * be replayed on several callbacks. The outer class is a package-private namespace, and so are its
 * nested classes.
 */
package com.ixrorel.app.agora;

import com.ixrorel.app.im.bean.RoomUserPraiseBean;
import com.ixrorel.app.im.bean.RoomWarnBean;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

class IMConsumer {

    /**
     * mState and mType go through untouched as two ints; nothing here checks or maps them.
     */
    static class OnConnectionStateChanged implements Consumer<ImCallback> {

        private final int mState;
        private final int mType;

        public OnConnectionStateChanged(int mState, int mType) {
            this.mState = mState;
            this.mType = mType;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onConnectionStateChanged(mState, mType);
        }
    }

    static class OnBeInvitedJoinRoom implements Consumer<ImCallback> {

        private final RoomBean room;
        private final RoomUserBean user;

        public OnBeInvitedJoinRoom(RoomBean room, RoomUserBean user) {
            this.room = room;
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onBeInvitedJoinRoom(room, user);
        }
    }

    /**
     * Holds the joined users as one list, so a batch of joins reaches onUserJoined in a single
     * call. An empty list is passed on as it is.
     */
    static class OnUserJoin implements Consumer<ImCallback> {

        private final List<RoomUserBean> users;

        public OnUserJoin(List<RoomUserBean> users) {
            this.users = users;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserJoined(users);
        }
    }

    static class OnRoomCloseRoom implements Consumer<ImCallback> {

        private final String msg;

        public OnRoomCloseRoom(String msg) {
            this.msg = msg;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomClosed(msg);
        }
    }

    /**
     * Unlike OnUserJoin, departures are given as a list of Strings rather than user beans, and
     * that list goes to onUserLeave unchanged.
     */
    static class OnUserLeave implements Consumer<ImCallback> {

        private final List<String> users;

        public OnUserLeave(List<String> users) {
            this.users = users;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserLeave(users);
        }
    }

    static class OnUserBeDeported implements Consumer<ImCallback> {

        private final RoomUserBean user;

        public OnUserBeDeported(RoomUserBean user) {
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserBeDeport(user);
        }
    }

    /**
     * The roomId and user come from the constructor, but the middle argument to onApplyToSpeaker
     * is always the literal 0, so no other value can be passed through this consumer.
     */
    static class OnApplyToSpeaker implements Consumer<ImCallback> {

        private final String roomId;
        private final RoomUserBean user;

        public OnApplyToSpeaker(String roomId, RoomUserBean user) {
            this.roomId = roomId;
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onApplyToSpeaker(roomId, 0, user);
        }
    }

    /**
     * Mirrors OnApplyToSpeaker, also fixing the middle argument to 0, but calls
     * onCancelApplyToSpeaker instead.
     */
    static class OnCancelApplyToSpeaker implements Consumer<ImCallback> {

        private final String roomId;
        private final RoomUserBean user;

        public OnCancelApplyToSpeaker(String roomId, RoomUserBean user) {
            this.roomId = roomId;
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onCancelApplyToSpeaker(roomId, 0, user);
        }
    }

    /**
     * Unlike the two apply consumers, onBeInvitedSpeak takes only roomId and user, with no extra
     * int.
     */
    static class OnBeInvitedSpeak implements Consumer<ImCallback> {

        private final String roomId;
        private final RoomUserBean user;

        public OnBeInvitedSpeak(String roomId, RoomUserBean user) {
            this.roomId = roomId;
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onBeInvitedSpeak(roomId, user);
        }
    }

    static class OnUserRoleChanged implements Consumer<ImCallback> {

        private final RoomUserBean user;

        public OnUserRoleChanged(RoomUserBean user) {
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserRoleChanged(user);
        }
    }

    static class OnUserMikeStatusChanged implements Consumer<ImCallback> {

        private final RoomUserBean user;

        public OnUserMikeStatusChanged(RoomUserBean user) {
            this.user = user;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserMikeStatusChanged(user);
        }
    }

    /**
     * This class and OnRoomThemeChangedBean both carry a RoomBean. Only the callback differs:
     * onRoomStatusChanged here and onRoomThemeChanged below.
     */
    static class OnRoomStatusChangedBean implements Consumer<ImCallback> {

        private final RoomBean room;

        public OnRoomStatusChangedBean(RoomBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomStatusChanged(room);
        }
    }

    static class OnRoomThemeChangedBean implements Consumer<ImCallback> {

        private final RoomBean room;

        public OnRoomThemeChangedBean(RoomBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomThemeChanged(room);
        }
    }

    static class OnRoomUserPraiseBean implements Consumer<ImCallback> {

        private final RoomUserPraiseBean room;

        public OnRoomUserPraiseBean(RoomUserPraiseBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomUserPraise(room);
        }
    }

    /**
     * This class, the two after it and OnRoomUserForbidBean all carry a RoomWarnBean. Which
     * ImCallback method runs, onRoomUserWarn, onRoomBan, onRoomUserBan or onForbidUser, depends
     * only on which class was built.
     */
    static class OnRoomUserWarnBean implements Consumer<ImCallback> {

        private final RoomWarnBean room;

        public OnRoomUserWarnBean(RoomWarnBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomUserWarn(room);
        }
    }

    static class OnRoomBanBean implements Consumer<ImCallback> {

        private final RoomWarnBean room;

        public OnRoomBanBean(RoomWarnBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomBan(room);
        }
    }

    static class OnRoomUserBanBean implements Consumer<ImCallback> {

        private final RoomWarnBean room;

        public OnRoomUserBanBean(RoomWarnBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomUserBan(room);
        }
    }

    /**
     * Carries no data, so a single instance can be built once and reused for every refresh.
     */
    static class OnRoomRefreshBean implements Consumer<ImCallback> {

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onRoomRefresh();
        }
    }

    /**
     * isFromVip is passed beside the list exactly as given; nothing here reads it.
     */
    static class OnUserPositionChange implements Consumer<ImCallback> {

        private final List<RoomUserBean> users;
        private final boolean isFromVip;

        public OnUserPositionChange(List<RoomUserBean> users, boolean isFromVip) {
            this.users = users;
            this.isFromVip = isFromVip;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onUserPositionChange(users, isFromVip);
        }
    }

    /**
     * Passes its RoomWarnBean to onForbidUser, a method whose name is unlike the class name.
     */
    static class OnRoomUserForbidBean implements Consumer<ImCallback> {

        private final RoomWarnBean room;

        public OnRoomUserForbidBean(RoomWarnBean room) {
            this.room = room;
        }

        @Override
        public void accept(ImCallback imCallback) throws Throwable {
            imCallback.onForbidUser(room);
        }
    }

}
