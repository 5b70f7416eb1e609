// Stands in for Agora RTC 3.x's RtcEngine: an engine without peers that answers on its own thread through IRtcEngineEventHandler;
// its microphone hears microphoneLevel (silence unless set), reported as the local volume while broadcasting unmuted.
package io.agora.rtc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Random;

public class RtcEngine {

    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int REASON_CONNECTING = 0;
    private static final int REASON_JOIN_SUCCESS = 1;
    private static final int REASON_LEAVE_CHANNEL = 5;
    private static final int LOCAL_AUDIO_STOPPED = 0;
    private static final int LOCAL_AUDIO_RECORDING = 1;
    private static final int LOCAL_AUDIO_ENCODING = 2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    /** The level (0-255) the device's microphone picks up. */
    public static volatile int microphoneLevel;

    private final IRtcEngineEventHandler handler;
    private final HandlerThread thread = new HandlerThread("RtcEngine");
    private final Handler events;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private long joinedAt;
    private int volumeInterval;
    private boolean muted;
    private final Runnable volumeReport = this::reportVolume;

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
        thread.start();
        events = new Handler(thread.getLooper());
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.thread.quitSafely();
            instance = null;
        }
    }

    public int disableVideo() {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public synchronized int setClientRole(int role) {
        final int old = this.role;
        this.role = role;
        if (channel != null && old != role) {
            events.post(() -> {
                handler.onClientRoleChanged(old, role);
                reportLocalAudio(role);
            });
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        this.muted = muted;
        return 0;
    }

    /**
     * A uid of 0 lets the engine pick one, as the real engine does.
     */
    public synchronized int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        final int joinRole = role;
        final int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        events.post(() -> {
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, REASON_CONNECTING);
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, REASON_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - joinedAt));
            reportLocalAudio(joinRole);
        });
        events.removeCallbacks(volumeReport);
        if (volumeInterval > 0) {
            events.postDelayed(volumeReport, volumeInterval);
        }
        return 0;
    }

    /** Every interval while in the channel: the local user (uid 0) at the level its microphone hears. */
    private void reportVolume() {
        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        synchronized (this) {
            if (channel == null || volumeInterval <= 0) {
                return;
            }
            local.volume = role == Constants.CLIENT_ROLE_BROADCASTER && !muted ? microphoneLevel : 0;
            events.postDelayed(volumeReport, volumeInterval);
        }
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        events.post(() -> {
            handler.onLocalAudioStateChanged(LOCAL_AUDIO_STOPPED, 0);
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, REASON_LEAVE_CHANNEL);
        });
        return 0;
    }

    /**
     * Capture runs for a broadcaster and stops for an audience.
     */
    private void reportLocalAudio(int role) {
        if (role == Constants.CLIENT_ROLE_BROADCASTER) {
            handler.onLocalAudioStateChanged(LOCAL_AUDIO_RECORDING, 0);
            handler.onLocalAudioStateChanged(LOCAL_AUDIO_ENCODING, 0);
        } else {
            handler.onLocalAudioStateChanged(LOCAL_AUDIO_STOPPED, 0);
        }
    }
}
