package com.ixrorel.app.agora;

/**
 * Room event listener. Every method defaults to a no-op, so implementers override only what they
 * need. RTCEventOffice delivers these events on the main thread.
 */
public interface RoomStatusCallback {

    /**
     * 加入频道成功
     *
     * @param channel 频道
     * @param uid     加入频道的用户id
     */
    default void onJoinChannelSuccess(String channel, int uid) {
    }

    /**
     * 重新加入频道
     *
     * @param channel 频道
     * @param uid     加入频道的用户id
     */
    default void onRejoinChannelSuccess(String channel, int uid) {
    }

    /**
     * 离开频道
     */
    default void onLeaveChannel() {
    }

    /**
     * 角色变更
     *
     * @param oldRole 旧角色
     * @param newRole 新角色
     */
    default void onClientRoleChanged(int oldRole, int newRole) {

    }

    /**
     * 连接状态变更
     *
     * @param state  连接状态
     * @param reason 原因
     */
    default void onConnectionStateChanged(int state, int reason) {
    }

    /**
     * 用户加入监听
     *
     * @param uid 用户id
     */
    default void onUserJoined(int uid) {
    }

    /**
     * 用户离开房间监听
     *
     * @param uid    用户id
     * @param reason 离开原因
     */
    default void onUserOffline(int uid, int reason) {
    }

    /**
     * 用户说话监听
     * @param uid 用户id
     */
    default void onUsersSpeak(int uid) {

    }

    /**
     * 音频状态改变监听
     *
     * @param uid     远端用户的id
     * @param state   当前的音频状态
     * @param reason  状态改变的原因
     * @param elapsed 经过的时间（毫秒）
     */
    default void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    /**
     * 频道中正在说话的用户回调
     *
     * @param uid 说话的用户 ID
     */
    default void onActiveSpeaker(int uid) {

    }

    /**
     * 网络质量。
     *
     * @param uid       uid = 0 代表本地用户。
     * @param txQuality 该用户的上行网络质量
     * @param rxQuality 该用户的下行网络质量
     */
    default void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

}
