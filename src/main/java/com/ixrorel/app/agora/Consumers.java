/*
 * Wraps each room audio event as an RxJava Consumer of RoomStatusCallback. The constructor
 * captures the event's arguments, and accept later passes them unchanged to the one callback
 * method that matches the event. Every captured field is final, so one instance can be applied to
 * any number of callbacks and each receives the same values. Any Throwable raised by a callback
 * passes straight out of accept to whoever invokes it.
 */
package com.ixrorel.app.agora;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Package-private holder with no members of its own. The nested classes are package-private too,
 * so only code in com.ixrorel.app.agora can build them.
 */
class Consumers {

    static class JoinChannelSuccess implements Consumer<RoomStatusCallback> {

        private final String channel;
        private final int uid;

        JoinChannelSuccess(String channel, int uid) {
            this.channel = channel;
            this.uid = uid;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onJoinChannelSuccess(channel, uid);
        }
    }

    /**
     * Same shape as JoinChannelSuccess, but it calls onRejoinChannelSuccess, so a callback can
     * tell a first join from a rejoin of the channel.
     */
    static class RejoinChannelSuccess implements Consumer<RoomStatusCallback> {

        private final String channel;
        private final int uid;

        RejoinChannelSuccess(String channel, int uid) {
            this.channel = channel;
            this.uid = uid;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onRejoinChannelSuccess(channel, uid);
        }
    }


    static class UserOffline implements Consumer<RoomStatusCallback> {

        private final int uid;
        private final int reason;

        UserOffline(int uid, int reason) {
            this.uid = uid;
            this.reason = reason;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onUserOffline(uid, reason);
        }
    }


    static class ClientRoleChanged implements Consumer<RoomStatusCallback> {

        private final int oldRole;
        private final int newRole;

        ClientRoleChanged(int oldRole, int newRole) {
            this.oldRole = oldRole;
            this.newRole = newRole;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onClientRoleChanged(oldRole, newRole);
        }
    }


    /**
     * state and reason are passed as raw ints with no checking or mapping here, so their meaning
     * is whatever onConnectionStateChanged expects.
     */
    static class ConnectionStateChanged implements Consumer<RoomStatusCallback> {

        private final int state;
        private final int reason;

        ConnectionStateChanged(int state, int reason) {
            this.state = state;
            this.reason = reason;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onConnectionStateChanged(state, reason);
        }
    }


    /**
     * Carries a single uid and passes it to onUsersSpeak, so one instance stands for one speaking
     * user.
     */
    static class UserSpeak implements Consumer<RoomStatusCallback> {

        private final int uid;

        public UserSpeak(int uid) {
            this.uid = uid;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onUsersSpeak(uid);
        }
    }

    static class RemoteAudioStateChanged implements Consumer<RoomStatusCallback> {

        private final int uid;
        private final int state;
        private final int reason;
        private final int elapsed;

        public RemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            this.uid = uid;
            this.state = state;
            this.reason = reason;
            this.elapsed = elapsed;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }
    }

    /**
     * Calls onNetworkQuality, whose name differs from the class name. The argument order is uid,
     * then txQuality, then rxQuality, matching the constructor.
     */
    static class RemoteNetworkQualityChanged implements Consumer<RoomStatusCallback> {

        private final int uid;
        private final int txQuality;
        private final int rxQuality;

        public RemoteNetworkQualityChanged(int uid, int txQuality, int rxQuality) {
            this.uid = uid;
            this.txQuality = txQuality;
            this.rxQuality = rxQuality;
        }

        @Override
        public void accept(RoomStatusCallback roomStatusCallback) throws Throwable {
            roomStatusCallback.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    /**
     * Base for consumers that carry only a uid. It stores the uid for subclasses but leaves accept
     * to them, so a subclass must implement accept before it can be instantiated.
     */
    static abstract class SimpleConsumer implements Consumer<RoomStatusCallback> {

        protected final int uid;

        SimpleConsumer(int uid) {
            this.uid = uid;
        }
    }
}
