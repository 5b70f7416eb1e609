/*
 * Wraps one RTC engine for audio-only live-broadcast rooms. The constructor creates and configures
 * the engine with RTCEventOffice's handler and hooks up token renewal; RoomServer then calls
 * joinChannel, openMike, leaveChannel and recycle. The client role and the local audio mute are
 * always switched together: broadcaster with audio unmuted, or audience with audio muted.
 */
package com.ixrorel.app.agora;

import android.content.Context;

import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.basic.log.Log;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;

import java.io.File;

/**
 * 声网RTC通信
 */
class RTCServer {

    private final static String LOG_TAG = "RTCServer";

    /**
     * RTC引擎
     */
    private RtcEngine mRtcEngine;

    /**
     * Any exception is logged and swallowed. If it came from create, mRtcEngine stays null, so
     * joinChannel then returns -ERR_NOT_INITIALIZED and openMike does nothing.
     */
    RTCServer(Context context, String appId) {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = context;
            config.mAppId = appId;
            config.mEventHandler = RTCEventOffice.getInstance().getEventHandler();
            // Each construction writes to a new log file in the temp directory, named rtc_
            // followed by the current milliseconds.
            config.mLogConfig.filePath = new File(FileDirUtil.tmpDir(context), "rtc_" + System.currentTimeMillis() + ".log").getPath();
            config.mLogConfig.level = Constants.LogLevel.LOG_LEVEL_INFO.ordinal();
            mRtcEngine = RtcEngine.create(config);
            mRtcEngine.disableVideo();
            mRtcEngine.setParameters("{\"che.android_simulator\":false}");
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.enableAudioVolumeIndication(300, 3, true);
            // Replaces any earlier callback on the shared RTCEventOffice, so the engine built most
            // recently receives the token renewals.
            RTCEventOffice.getInstance().setUpdateTokenCallback(token -> mRtcEngine.renewToken(token));
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
        }
    }

    /**
     * 加入频道
     *
     * @param roomBean  待加入的房间
     * @param takeMicro 是否上麦
     * @return 加入结果
     */
    public int joinChannel(JoinRoomBean roomBean, boolean takeMicro) {
        if (mRtcEngine == null) {
            return -Constants.ERR_NOT_INITIALIZED;
        }
        String token = roomBean.getToken();
        String room = roomBean.getRoom().getChannel();
        // The user joins as an unmuted broadcaster only when the role can speak, the setting is
        // not muted and takeMicro is true; if any of these fails, the user joins as a muted
        // audience member.
        if (roomBean.getSetting().getRole().isSpeak() && !roomBean.getSetting().isMute() && takeMicro) {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.muteLocalAudioStream(false);
        } else {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mRtcEngine.muteLocalAudioStream(true);
        }
        // roomId is recorded before the engine join, so a token request raised during the join can
        // already name the room.
        RTCEventOffice.getInstance().joinChannel(roomBean);
        // Returns the engine's result unchanged; RoomServer treats 0 as success.
        int result = mRtcEngine.joinChannel(token, room, null, roomBean.getRoomUserId());
        return result;
    }

    /**
     * 离开频道
     */
    void leaveChannel() {
        RTCEventOffice.getInstance().leaveChannel();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }


    /**
     * 开启麦
     *
     * @param open 是否开麦
     */
    public void openMike(boolean open) {
        if (mRtcEngine == null) {
            return;
        }
        if (open) {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.muteLocalAudioStream(false);
        } else {
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mRtcEngine.muteLocalAudioStream(true);
        }
    }

    /**
     * 回收资源
     */
    void recycle() {
        RtcEngine.destroy();
    }
}
