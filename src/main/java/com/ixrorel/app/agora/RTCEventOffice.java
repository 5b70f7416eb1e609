/*
 * Receives events from the RTC engine through one shared handler and relays many of them to
 * registered RoomStatusCallback listeners on the Android main thread. Other events, such as
 * errors, lost connections and streaming events, are only logged. RTCServer puts getEventHandler()
 * into the engine config and supplies the token-renewal callback. joinChannel and leaveChannel
 * keep roomId so that a token request from the engine can fetch a new token from the server.
 * Volume and network-quality reports are rate limited using timestamps kept in fields, and
 * speaking users are also added to RoomServer's last-speaker list.
 */
package com.ixrorel.app.agora;

import com.ixrorel.app.library.util.RetryWithDelay;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.ArrayUtil;
import com.ixrorel.basic.utils.ThreadOffice;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * RTC事件管理员
 */
public class RTCEventOffice {

    /**
     * Uses the same tag as RTCServer, so both classes' log lines can be filtered together.
     */
    private final static String LOG_TAG = "RTCServer";

    private static RTCEventOffice INSTANCE;

    /**
     * 事件回调组
     */
    private final List<RoomStatusCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Creates the instance lazily on first use; later calls return that same object.
     */
    public static RTCEventOffice getInstance() {
        if (INSTANCE == null) {
            synchronized (RTCEventOffice.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RTCEventOffice();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The contains check uses equals, so registering one callback twice still delivers each event
     * to it once, and a single unregister removes it.
     */
    public void register(RoomStatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(RoomStatusCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Set by joinChannel and cleared by leaveChannel; while it is null, onRequestToken returns
     * without asking the server.
     */
    private String roomId;
    /**
     * Holds the pending token request; each onRequestToken disposes it before replacing it.
     */
    private Disposable disposable;
    /**
     * Set by RTCServer to renew the engine token; while it is null, any token received is dropped.
     */
    private UpdateTokenCallback tokenCallback;

    /**
     * Millisecond timestamps of the last report that was passed on; they start at 0, so the first
     * report of each kind always passes.
     */
    private long lastNetworkQualityTime;
    private long lastSpeakTime;

    /**
     * Each dispatch builds a new Observable over the CopyOnWriteArrayList, which iterates a
     * snapshot, so register or unregister calls made during delivery do not affect the pass in
     * progress. If one callback throws, the error is printed and that event is not delivered to
     * the callbacks after it.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String s, int i, int i1) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onJoinChannelSuccess:频道:(%s) User:(%d) 用时:(%d)", s, i, i1));
            // Only the channel and uid are handed on; the elapsed time i1 appears only in the log.
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.JoinChannelSuccess(s, i),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onRejoinChannelSuccess(String s, int i, int i1) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onRejoinChannelSuccess:%s %d - %d", s, i, i1));
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.RejoinChannelSuccess(s, i),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onLeaveChannel(RtcStats rtcStats) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onLeaveChannel:使用时长%d", rtcStats.totalDuration));
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            RoomStatusCallback::onLeaveChannel,
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onUserJoined(int i, int i1) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onUserJoined: %d - %d", i, i1));
            // SimpleConsumer keeps i in its uid field, which this override reads; i1 is only
            // logged.
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.SimpleConsumer(i) {
                                @Override
                                public void accept(RoomStatusCallback callback) throws Throwable {
                                    callback.onUserJoined(uid);
                                }
                            },
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onUserOffline(int i, int i1) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onUserOffline: %d - %d", i, i1));
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.UserOffline(i, i1),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onConnectionLost() {
            Log.w(LOG_TAG, "onConnectionLost");
        }

        @Override
        public void onClientRoleChanged(int i, int i1) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onClientRoleChanged: %d - %d", i, i1));
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.ClientRoleChanged(i, i1),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            Log.w(LOG_TAG, "onRemoteAudioStateChanged:" + uid);
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.RemoteAudioStateChanged(uid, state, reason, elapsed),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            Log.w(LOG_TAG, "onUserMuteAudio:" + uid + ":" + muted);
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            // Only state 3 is examined; error codes 1 to 5 each log a message, and any other code
            // is ignored silently.
            if (state == 3) {
                switch (error) {
                    case 1:
                        Log.w(LOG_TAG, "本地音频出错原因不明确");
                        break;
                    case 2:
                        Log.w(LOG_TAG, "没有权限启动本地音频采集设备");
                        break;
                    case 3:
                        Log.w(LOG_TAG, "本地音频采集设备已经在使用中");
                        break;
                    case 4:
                        Log.w(LOG_TAG, "本地音频录制失败，建议你检查采集设备是否正常工作");
                        break;
                    case 5:
                        Log.w(LOG_TAG, "本地音频编码失败");
                        break;
                }
            }
        }

        @Override
        public void onActiveSpeaker(int uid) {
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            // Only uid 0 passes, so listeners see only the local user's quality and remote reports
            // are dropped.
            if (uid != 0) return;
            long currentTime = System.currentTimeMillis();
            // For example, a report at t=1000 is passed on and stored; one at t=1400 is dropped
            // (400 < 600); one at t=1600 is passed on. Dropped reports are lost, not queued.
            if (currentTime - lastNetworkQualityTime < 600) {
                return;
            }
            lastNetworkQualityTime = currentTime;
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.RemoteNetworkQualityChanged(uid, txQuality, rxQuality),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // An empty report ends here before any timestamp is touched.
            if (ArrayUtil.size(speakers) == 0) return;

            // The no-argument getInstance returns null until RoomServer was built with a Context,
            // and again after its recycle, so volume reports are ignored at those times.
            RoomServer server = RoomServer.getInstance();
            if (server == null) return;
            long currentTime = System.currentTimeMillis();
            // The 250 ms window is reset before the room check below, so a report dropped for
            // having no current room still blocks the next 250 ms.
            if (currentTime - lastSpeakTime < 250) {
                return;
            }
            lastSpeakTime = currentTime;
            JoinRoomBean room = server.getCurrent();
            if (room == null) {
                return;
            }
            // Additions go straight into the list RoomServer returns from getLastSpeaker.
            List<RoomUserBean> ss = server.getSpeakers();
            List<RoomUserBean> spss = server.getLastSpeaker();
            for (AudioVolumeInfo audioVolumeInfo : speakers) {
                // Entries with a volume below 10 are skipped and produce no dispatch.
                if (audioVolumeInfo.volume < 10) {
                    continue;
                }
                if (audioVolumeInfo.uid != 0) {
                    // A remote uid is matched against getInRoomId; the first matching speaker is
                    // added to the last-speaker list if it is not already there. A uid with no
                    // match is still dispatched below.
                    for (RoomUserBean inRoomId : ss) {
                        if (inRoomId.getInRoomId() == audioVolumeInfo.uid) {
                            if (!spss.contains(inRoomId)) {
                                spss.add(inRoomId);
                            }
                            break;
                        }
                    }
                } else {
                    // uid 为 0 表示本地用户
                    audioVolumeInfo.uid = room.getRoomUserId();
                }
                // There is one separate dispatch pass per qualifying entry; a report with three
                // loud entries walks the callback list three times.
                Observable.fromIterable(callbacks)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumers.UserSpeak(audioVolumeInfo.uid),
                                Throwable::printStackTrace
                        );
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onConnectionStateChanged:%d -> %d", state, reason));
            Observable.fromIterable(callbacks)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumers.ConnectionStateChanged(state, reason),
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onTokenPrivilegeWillExpire(String s) {
            Log.w(LOG_TAG, "onTokenPrivilegeWillExpire");
            // Hands the engine-supplied string to tokenCallback as it is; unlike onRequestToken,
            // no server request is made.
            if (tokenCallback != null) tokenCallback.onTokenWillExpire(s);
        }

        @Override
        public void onRequestToken() {
            Log.w(LOG_TAG, "onRequestToken");
            // With no room (before a join, or after a leave), no token can be requested.
            if (roomId == null) {
                Log.w(LOG_TAG, "onRequestToken: room id is null");
                return;
            }
            // Cancelling the earlier request leaves only the newest one able to deliver a token.
            if (disposable != null) {
                disposable.dispose();
            }
            UpdateRtcTokenRequest request = new UpdateRtcTokenRequest();
            request.addParams("roomId", roomId);
            // The request is posted on ThreadOffice's default executor. A missing body or a code
            // other than 1 becomes an IOException, which triggers RetryWithDelay(3, 3000); each
            // retry re-posts the same request object. There is no observeOn to the main thread, so
            // a successful token reaches tokenCallback on the worker thread, and a final failure
            // is only printed.
            disposable = Observable.just(request)
                    .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                    .map(new PostActuator<>())
                    .map(result -> {
                        if (result.data() == null || result.data().getCode() != 1) {
                            throw new IOException("错误");
                        }
                        return result.data().getData();
                    })
                    .retryWhen(new RetryWithDelay(3, 3000))
                    .subscribe(
                            s -> {
                                if (tokenCallback != null) tokenCallback.onTokenWillExpire(s);
                            },
                            Throwable::printStackTrace
                    );
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onRemoteSubscribeFallbackToAudioOnly:%d", uid));
        }

        @Override
        public void onError(int err) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onError:%d", err));
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onRtmpStreamingStateChanged: state(%d) errCode:(%d)", state, errCode));
        }

        @Override
        public void onRtmpStreamingEvent(String url, int eventCode) {
            Log.w(LOG_TAG, String.format(Locale.CHINA, "onRtmpStreamingEvent:%d", eventCode));
        }

        @Override
        public void onTranscodingUpdated() {
            Log.w(LOG_TAG, "onTranscodingUpdated");
        }
    };

    IRtcEngineEventHandler getEventHandler() {
        return mRtcEventHandler;
    }

    /**
     * A null bean leaves the previous roomId in place.
     */
    void joinChannel(JoinRoomBean roomBean) {
        if (roomBean != null) {
            roomId = roomBean.getRoom().getId();
        }
    }

    void leaveChannel() {
        roomId = null;
    }

    void setUpdateTokenCallback(UpdateTokenCallback callback) {
        tokenCallback = callback;
    }
}
