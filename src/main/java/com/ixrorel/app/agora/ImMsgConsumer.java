/*
 * Packages room chat and message events as RxJava Consumers of MsgCallback, with one nested class
 * per callback method. Each constructor stores the message bean or count in a final field, and
 * accept passes it on unchanged. The same instance therefore gives every callback it is applied to
 * the same payload. Throwables from the callback leave accept without being caught.
 */
package com.ixrorel.app.agora;

import com.ixrorel.app.im.bean.GlobalMessageBean;
import com.ixrorel.app.im.callback.MsgCallback;
import com.ixrorel.app.room.bean.msg.MsgActiveBean;
import com.ixrorel.app.room.bean.msg.MsgGiftBean;
import com.ixrorel.app.room.bean.msg.MsgRankingChangeBean;
import com.ixrorel.app.room.bean.msg.MsgRedPackBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Each nested class replays one received message on a MsgCallback in accept. The outer class is
 * public but the nested classes are package-private, so they can be constructed only within
 * com.ixrorel.app.agora.
 */
public class ImMsgConsumer {

    static class OnReceiveTextMsg implements Consumer<MsgCallback> {

        private final MsgTextBean msg;

        public OnReceiveTextMsg(MsgTextBean msg) {
            this.msg = msg;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onReceiveText(msg);
        }
    }

    /**
     * The gift bean is stored in a field named room and passed to onReceiveMsgGift.
     */
    static class OnReceiveGift implements Consumer<MsgCallback> {

        private final MsgGiftBean room;

        public OnReceiveGift(MsgGiftBean room) {
            this.room = room;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onReceiveMsgGift(room);
        }
    }

    static class OnRankingChangeMsg implements Consumer<MsgCallback> {

        private final MsgRankingChangeBean msg;

        public OnRankingChangeMsg(MsgRankingChangeBean msg) {
            this.msg = msg;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onRankingChange(msg);
        }
    }

    /**
     * total is a plain int count passed to onOnlineUserNumberChanger as it is. No range check is
     * done, so zero or negative values reach the callback.
     */
    static class OnOnlineUserChangeMsg implements Consumer<MsgCallback> {

        private final int total;

        public OnOnlineUserChangeMsg(int total) {
            this.total = total;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onOnlineUserNumberChanger(total);
        }
    }

    /**
     * Carries a GlobalMessageBean rather than a room message bean; otherwise it works like the
     * other consumers.
     */
    static class OnReceiveGlobalMessage implements Consumer<MsgCallback> {

        private final GlobalMessageBean msg;

        public OnReceiveGlobalMessage(GlobalMessageBean msg) {
            this.msg = msg;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onReceiveGlobalMessage(msg);
        }
    }

    static class OnReceiveRedPackMsg implements Consumer<MsgCallback> {

        private final MsgRedPackBean msg;

        public OnReceiveRedPackMsg(MsgRedPackBean msg) {
            this.msg = msg;
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onReceiveRedPackMsg(msg);
        }
    }

    /**
     * Holds no state and its constructor does nothing, so one instance can be reused for every
     * speaker change.
     */
    static class OnSpeakerChanged implements Consumer<MsgCallback> {

        public OnSpeakerChanged() {
        }

        @Override
        public void accept(MsgCallback msgCallback) throws Throwable {
            msgCallback.onSpeakerChanged();
        }
    }

   /**
    * Stores a MsgActiveBean and hands it to onActiveChanged in accept, following the same pattern
    * as the rest.
    */
   static class OnActiveChanged implements Consumer<MsgCallback> {

       private final MsgActiveBean msg;

       public OnActiveChanged(MsgActiveBean msg) {
           this.msg = msg;
       }

       @Override
       public void accept(MsgCallback msgCallback) throws Throwable {
           msgCallback.onActiveChanged(msg);
       }
   }

}
