/*
 * Receives pushed messages as JSON text, reads the action code from the IMBean envelope and routes
 * the body to one handler per code. Each handler parses the body into its own bean. Most handlers
 * drop messages that do not name the room RoomServer currently holds. Some update that room's
 * state, such as the hand-raise list, the current user's role and mute flag, or room fields. The
 * handler then delivers a consumer to every registered listener on the Android main thread. Room
 * and user events go to ImCallback listeners. Text, gift, ranking, online-count and speaker events
 * go to MsgCallback listeners. RTMServer feeds the single shared instance from its push filter and
 * its connection callback.
 */
package com.ixrorel.app.agora

import com.ixrorel.app.im.bean.ApplyToSpeakerBean
import com.ixrorel.app.im.bean.BeInvitedJoinRoomBean
import com.ixrorel.app.im.bean.BeInvitedSpeakBean
import com.ixrorel.app.im.bean.GlobalMessageBean
import com.ixrorel.app.im.bean.OnUserRoleChangedBean
import com.ixrorel.app.im.bean.RoomCloseBean
import com.ixrorel.app.im.bean.RoomStatusChangedBean
import com.ixrorel.app.im.bean.RoomThemeChangedBean
import com.ixrorel.app.im.bean.RoomUserPraiseBean
import com.ixrorel.app.im.bean.RoomWarnBean
import com.ixrorel.app.im.bean.UserJoinRoomBean
import com.ixrorel.app.im.bean.UserJoinRoomTextBean
import com.ixrorel.app.im.bean.UserLeaveRoomBean
import com.ixrorel.app.im.bean.UserMikeChangedBean
import com.ixrorel.app.im.bean.UserPositionRoomBean
import com.ixrorel.app.im.callback.ImCallback
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.msg.MsgActiveBean
import com.ixrorel.app.room.bean.msg.MsgFollowBean
import com.ixrorel.app.room.bean.msg.MsgGiftBean
import com.ixrorel.app.room.bean.msg.MsgNoticeBean
import com.ixrorel.app.room.bean.msg.MsgRankingChangeBean
import com.ixrorel.app.room.bean.msg.MsgRedPackBean
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.app.room.bean.msg.MsgUserSayBean
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.log.Log
import com.ixrorel.basic.utils.ArrayUtil
import com.google.gson.JsonElement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

private const val LOG_TAG = "RTMServer"

class MsgOffice {

    companion object {

        /**
         * Created on the first getInstance call; SYNCHRONIZED mode makes concurrent first calls
         * share one instance.
         */
        private val office by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MsgOffice()
        }

        @JvmStatic
        fun getInstance() = office

    }

    private var tokenCallback: UpdateTokenCallback? = null

    /**
     * Private, so getInstance is the only way to reach the shared office.
     */
    private constructor()

    /**
     * Copy-on-write lists: each fromIterable delivery iterates a snapshot taken at subscribe time.
     * Registering or unregistering during a delivery therefore does not change who receives that
     * event.
     */
    private val callbacks = CopyOnWriteArrayList<ImCallback>()
    private val msgCallbacks = CopyOnWriteArrayList<MsgCallback>()

    /**
     * 订阅信息
     */
    fun register(callback: ImCallback) {
        // A listener registered twice is kept once, so it receives one delivery per event.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * 订阅文本消息
     */
    fun register(callback: MsgCallback) {
        // Same duplicate guard as the ImCallback overload, applied to the text-stream listeners.
        if (!msgCallbacks.contains(callback)) {
            msgCallbacks.add(callback)
        }
    }

    fun unregister(callback: ImCallback) {
        callbacks.remove(callback)
    }

    fun unregister(callback: MsgCallback) {
        msgCallbacks.remove(callback)
    }

    fun setUpdateTokenCallback(callback: UpdateTokenCallback) {
        tokenCallback = callback
    }

    /**
     * Parses the whole string as an IMBean and switches on its action. Any exception from parsing,
     * or from a handler before its delivery is subscribed, goes back to the caller. RTMServer's
     * push filter catches and prints such exceptions.
     */
    fun onReceived(msg: String) {
        Log.w("RTMServer", msg)
        val im = GsonUtil.getGson().fromJson(
            msg, IMBean::class.java
        )
        when (im.action) {
            10200 -> {
                onBeInvitedJoinRoom(im.body)
            }
            -20316, 20316 -> {
                onReceiveTextMsg20316(im)
            }
            20302 -> {
                onReceive20302(im.body)
            }
            20304 -> {
                onReceiveGift(im.body)
            }
            20306 -> {
                onReceiveTextMsg20306(im.body)
            }
            20310 -> {
                onRankingChange(im.body)
            }
            20312 -> {
                onReceiveTextMsg20312(im.body)
            }
            20322 -> {
                onActiveChanged(im.body)
            }
            20400 -> {
                onReceiveTextMsg20400(im.body)
            }
            20319 -> {
                onReceiveRedPack(im.body)
            }
            -20318, 20318 -> {
                onReceiveGlobalMessage(im.body)
            }
            10201 -> {
                onUserJoinRoom(im.body)
            }
            10202 -> {
                onUserLeaveRoom(im.body)
            }
            10203 -> {
                oRoomCloseRoom(im.body)
            }
            10204 -> {
                onRoomThemeChangedBean(im.body)
            }
            10205 -> {
                onRoomBan(im.body)
            }
            10206 -> {
                onRoomRefresh(im.body)
            }
            // 10207 and 10208 share one handler; the flag tells it which way the current user's
            // VIP role moves.
            10207 -> {
                onUserPositionChange(im.body, true)
            }
            10208 -> {
                onUserPositionChange(im.body, false)
            }
            10209 -> {
                onForbidUser(im.body)
            }
            10300 -> {
                onApplyToSpeaker(im.body)
            }
            10301 -> {
                onCancelApplyToSpeaker(im.body)
            }
            10302 -> {
                onBeInvitedSpeak(im.body)
            }
            10303 -> {
                onUserRoleChanged(im.body)
            }
            10304 -> {
                onUserMikeStatusChanged(im.body)
            }
            10305 -> {
                onRoomStatusChangedBean(im.body)
            }
            10307 -> {
                onRoomPraiseBean(im.body)
            }
            10308 -> {
                onRoomWarnBean(im.body)
            }
            10309 -> {
                onRoomUserBan(im.body)
            }
            else -> {

            }
        }
    }

    /**
     * 连接状态改变
     */
    internal fun onConnectionStatusChanged(status: Int, type: Int) {
        // Every ImCallback gets the status and type as passed in, on the main thread; RTMServer
        // always passes type 0.
        Observable.fromIterable(callbacks)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                IMConsumer.OnConnectionStateChanged(status, type),
                Throwable::printStackTrace
            )
    }

    /**
     * 被邀请加入房间
     */
    private fun onBeInvitedJoinRoom(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, BeInvitedJoinRoomBean::class.java)
        // Invitations lacking room info or a user, or whose user has inRoomId 0, are dropped.
        // Unlike most handlers, this one does not compare against the current room.
        if (body.roomInfo == null || body.user == null || body.user.inRoomId == 0)
            return
        // 回调监听方
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnBeInvitedJoinRoom(body.roomInfo, body.user))
    }

    /**
     * 用户加入房间
     */
    private fun onUserJoinRoom(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, UserJoinRoomBean::class.java)
        // 判断接受对象及来源是否存在
        if (ArrayUtil.isEmpty(body.users)) {
            // 接收对象为空，取消
            return
        }
        // Room check, repeated in most handlers: the message is dropped unless RoomServer exists,
        // has a current room, and the body's room id equals that room's id.
        val roomServer = RoomServer.getInstance()
        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 回调监听方
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnUserJoin(body.users))
        // 更新用户数量所
        onLineUserChange(body.total)
        // 更新连麦者
        body.users?.find {
            // The speaker refresh fires only when at least one joining user's role can speak.
            // Otherwise the elvis returns, after the join and count updates have already been
            // sent.
            it.role.isSpeak
        } ?: return
        onSpeakerChanged()

    }

    /**
     * Sends the room's total user count from the message to every MsgCallback on the main thread.
     */
    private fun onLineUserChange(total: Int) {
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnOnlineUserChangeMsg(total), Throwable::printStackTrace)
    }

    /**
     * 房间关闭
     */
    private fun oRoomCloseRoom(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, RoomCloseBean::class.java)
        val roomServer = RoomServer.getInstance()
        // Only a close notice for the current room is acted on; anything else returns before any
        // timer or delivery.
        if (roomServer == null || body.room == null || roomServer.getCurrent() == null || body.room.id == null || body.room.id != roomServer.getCurrent().room.id) {
            return
        }
        // 离开房间
        Observable
            .timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The leave runs 200 ms later on the main thread. The listener delivery below
                    // is queued immediately, so the close notice is queued to listeners before the
                    // delayed leave.
                    roomServer.leaveChannel(false)
                }, Throwable::printStackTrace
            )
        // 回调
        Observable
            .fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomCloseRoom(body.msg))
    }

    /**
     * 用户离开房间
     */
    private fun onUserLeaveRoom(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, UserLeaveRoomBean::class.java)
        // 判断接受对象及来源是否存在
        if (ArrayUtil.isEmpty(body.users)) {
            // 接收对象为空，取消
            return
        }
        // Same room check as in onUserJoinRoom; the online count is updated before any speaker or
        // deport handling.
        val roomServer = RoomServer.getInstance()
        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 更新房间人数
        onLineUserChange(body.total)
        // 更新当前连麦者信息
        roomServer.getSpeakers()?.find { r ->
            body.users?.find { x ->
                x == r.id
            } != null
        }?.let {
            // Here body.users holds ids. A speaker whose id matches any leaving id triggers one
            // refresh, however many speakers left.
            onSpeakerChanged()
        }

        // 如果被房主逐出房间
        if (body.execFrom == 2 && !ArrayUtil.isEmpty(body.users)) {
            // Only the first id is checked. When it is the current user, the deport notice
            // replaces the ordinary leave notice and the method stops here.
            if (CurrentData.user().isSelf(UserBean(body.users[0]))) {
                // 通知被逐出
                Observable
                    .fromIterable(callbacks)
                    .doOnError {
                        it.printStackTrace()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IMConsumer.OnUserBeDeported(RoomUserBean(body.users[0])))
                return
            }
        }
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnUserLeave(body.users))
    }

    /**
     * 申请成为说话人
     */
    private fun onApplyToSpeaker(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, ApplyToSpeakerBean::class.java)
        // Requests without a user are dropped before the room check.
        if (body.user == null)
            return
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // A user already in the hand-raise list is neither added again nor announced, so a
        // repeated request is silent.
        if (roomServer.getRaiseHands().contains(body.user)) {
            return
        }
        // The shared list changes before listeners run, so they can already read the new entry.
        roomServer.getRaiseHands().add(body.user)
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnApplyToSpeaker(body.roomInfo.roomId, body.user))
    }

    /**
     * 取消说话人申请
     */
    private fun onCancelApplyToSpeaker(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, ApplyToSpeakerBean::class.java)
        if (body.user == null)
            return
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // Cancelling for a user who is not in the list changes nothing and notifies no one.
        if (!roomServer.getRaiseHands().contains(body.user)) {
            return
        }
        roomServer.getRaiseHands().remove(body.user)
        // 回调
        Observable.fromIterable(callbacks)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                IMConsumer.OnCancelApplyToSpeaker(body.roomInfo.roomId, body.user),
                Throwable::printStackTrace
            )
    }

    /**
     * 被邀请说话
     */
    private fun onBeInvitedSpeak(msg: JsonElement) {
        // An invitation to speak changes no local state; after the room check it only reaches
        // listeners.
        val body = GsonUtil.getGson().fromJson(msg, BeInvitedSpeakBean::class.java)
        if (body.user == null)
            return
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnBeInvitedSpeak(body.roomInfo.roomId, body.user))
    }

    /**
     * 用户角色发生改变
     */
    private fun onUserRoleChanged(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, OnUserRoleChangedBean::class.java)
        if (body.user == null)
            return
        // After the room check, the order is: speaker refresh, hand-raise cleanup, the current
        // user's own-state update through the private overload, replacing the user's entry in the
        // previous-speaker list with the new bean, then the listener call.
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }

        // Fires when the user can now speak or is still listed as a speaker, so moves in either
        // direction refresh speakers. A change for a non-speaking user who stays silent triggers
        // nothing.
        if (body.user.role.isSpeak || roomServer.getSpeakers().contains(body.user)) {
            onSpeakerChanged()
        }

        // 从申请列表中移除
        if (body.user.role.isSpeak) {
            // A user who became a speaker no longer waits in the hand-raise list.
            roomServer.getRaiseHands().remove(body.user)
        }

        // 判断当前用户角色是否有发生改变
        onUserRoleChanged(roomServer, body.user)
        // 判断上麦用户有没有发生角色变化
        if (roomServer.getLastSpeaker() != null && roomServer.getLastSpeaker().contains(body.user)) {
            // 上麦用户仍然在上麦用户中
            roomServer.getLastSpeaker()
                .set(roomServer.getLastSpeaker().indexOf(body.user), body.user)
        }

        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnUserRoleChanged(body.user))
    }

    /**
     * 静音 or 取消静音
     */
    private fun onUserMikeStatusChanged(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, UserMikeChangedBean::class.java)
        if (body.user == null)
            return
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomInfo == null || body.roomInfo.roomId == null || body.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 判断是否是自己
        if (body.user.id == CurrentData.user().get().id) {
            // 改变麦克风状态
            roomServer.openMike(!body.user.isMute)
            // Only for the current user: openMike above opens the mike when the message says not
            // muted and closes it when muted, and the stored flag follows. For other users nothing
            // local changes, but listeners still get the event.
            roomServer.getCurrent().setting.isMute = body.user.isMute
        }
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnUserMikeStatusChanged(body.user))
    }

    /**
     * 房间类别 and 上麦方式发生改变
     */
    private fun onRoomStatusChangedBean(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, RoomStatusChangedBean::class.java)
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.room == null || body.room.id == null || body.room.id != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // riseType and type are overwritten before the notice, so listeners that read RoomServer
        // see the new values.
        roomServer.getCurrent().room.riseType = body.room.riseType
        roomServer.getCurrent().room.type = body.room.type
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomStatusChangedBean(body.room))
    }

    /**
     * 房间主题被修改
     */
    private fun onRoomThemeChangedBean(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, RoomThemeChangedBean::class.java)
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.room == null || body.room.id == null || body.room.id != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // Colour, image and topic are copied into the current room before listeners are told.
        roomServer.getCurrent().room.color = body.room.color
        roomServer.getCurrent().room.img = body.room.img
        roomServer.getCurrent().room.topic = body.room.topic
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomThemeChangedBean(body.room))
    }

    /**
     * 房间点赞
     */
    private fun onRoomPraiseBean(msg: JsonElement) {
        val body = GsonUtil.getGson().fromJson(msg, RoomUserPraiseBean::class.java)
        val roomServer = RoomServer.getInstance()

        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || body.roomBean == null || body.roomBean.id == null || body.roomBean.id != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomUserPraiseBean(body))
    }

    /**
     * 房间警告
     */
    private fun onRoomWarnBean(msg: JsonElement) {
        // Warnings are forwarded with no room check and no state change.
        val body = GsonUtil.getGson().fromJson(msg, RoomWarnBean::class.java)
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomUserWarnBean(body))
    }

    /**
     * 判断当前用户角色是否发生改变
     */
    private fun onUserRoleChanged(room: RoomServer, user: RoomUserBean) {
        // Acts only when the changed user is the current user. Every comparison below reads the
        // stored, old role. Example: stored role speaks and new role does not, so openMike(false),
        // then roleChanged(newRole). Stored role silent and new role speaks with isMute true, so
        // the mike stays closed but roleChanged still runs.
        if (!CurrentData.user().isSelf(user))
            return
        // 判断是否从上麦变成下麦
        if (room.current.setting.role.isSpeak && !user.role.isSpeak) {
            // 关闭麦克风
            room.openMike(false)
        }
        // 判断是否从下麦变成上麦
        if (!room.current.setting.role.isSpeak && user.role.isSpeak && !user.isMute) {
            // 打开麦克风
            room.openMike(true)
        }
        // 上麦或下麦时开始或停止麦克风心跳
        if (room.current.setting.role.isSpeak != user.role.isSpeak) {
            // Runs only when the speaking flag flips, whatever the mute state.
            room.roleChanged(user.role)
        }
        // 修改
        room.current.setting.isAdmin = user.isAdmin
        room.current.setting.isMute = user.isMute
        // Written last, because the checks above must compare against this stored role before it
        // is replaced.
        room.current.setting.role = user.role
    }

    /**
     * 关闭房间
     */
    private fun onRoomBan(msg: JsonElement) {
        // Room ban notices reuse RoomWarnBean and are forwarded with no room check.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            RoomWarnBean::class.java
        )
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomBanBean(bean))
    }

    /**
     * 房间用户被封禁
     */
    private fun onRoomUserBan(msg: JsonElement) {
        // User bans likewise reuse RoomWarnBean and skip the room check.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            RoomWarnBean::class.java
        )
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomUserBanBean(bean))
    }


    /**
     * 刷新房间
     */
    private fun onRoomRefresh(msg: JsonElement) {
        val bean = GsonUtil.getGson().fromJson(
            msg,
            RoomWarnBean::class.java
        )
        val roomServer = RoomServer.getInstance()
        // A refresh needs a room in the body that matches the current room; the event sent on
        // carries no data from the message.
        if (roomServer == null || bean.roomBean == null) return

        // 判断是否为当前房间
        if (roomServer.getCurrent() == null || roomServer.getCurrent().room.id != bean.roomBean.id)
            return
        // 房间刷新
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomRefreshBean())

    }

    /**
     * 用户上下位
     */
    private fun onUserPositionChange(msg: JsonElement, isFromVip: Boolean) {
        val bean = GsonUtil.getGson().fromJson(msg, UserPositionRoomBean::class.java)
        // 判断接受对象及来源是否存在
        if (ArrayUtil.isEmpty(bean.users)) {
            // 接收对象为空，取消
            return
        }
        val roomServer = RoomServer.getInstance()
        // 判断从哪个房间来的命令
        if (roomServer == null || roomServer.getCurrent() == null || bean.roomInfo == null || bean.roomInfo.roomId == null || bean.roomInfo.roomId != roomServer.getCurrent().room.id) {
            // 来源不为已加入房间，取消
            return
        }
        // 判断是上位 or 下位
        val user = bean.users.find {
            // Only the current user's own stored role changes; the other users in the list only
            // reach listeners.
            CurrentData.user().isSelf(it)
        }
        if (user != null) {
            roomServer.getCurrent()?.setting?.role?.let {
                // isFromVip true (action 10207) removes the VIP role, and false (10208) grants it.
                // Nothing changes when there is no current room, setting or role.
                if (isFromVip) {
                    it.removeVip()
                } else {
                    it.toVip()
                }
            }
        }
        // 回调
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnUserPositionChange(bean.users, isFromVip))
    }

    /**
     * 禁用互动
     */
    private fun onForbidUser(msg: JsonElement) {
        // Interaction bans also reuse RoomWarnBean and are forwarded with no room check.
        val bean = GsonUtil.getGson().fromJson(msg, RoomWarnBean::class.java)
        Observable.fromIterable(callbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMConsumer.OnRoomUserForbidBean(bean))
    }

    /**
     * 关注消息
     *
     * @param msg
     */
    private fun onReceive20302(msg: JsonElement) {
        // Follow notices become a MsgTextBean tagged 20302 and go to the text stream.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgFollowBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveTextMsg(MsgTextBean(20302, bean)))
    }

    /**
     * 用户送礼
     *
     * @param msg
     */
    private fun onReceiveGift(msg: JsonElement) {
        // Gifts go to the dedicated OnReceiveGift event. Action 20306 parses the same bean type
        // but sends it to the text stream instead.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgGiftBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveGift(bean))
    }

    /**
     * 礼物文字消息
     *
     * @param msg
     */
    private fun onReceiveTextMsg20306(msg: JsonElement) {
        // Same MsgGiftBean as onReceiveGift, but tagged 20306 and delivered as a text entry.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgGiftBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveTextMsg(MsgTextBean(20306, bean)))
    }

    /**
     * 用户加入房间
     *
     * @param msg
     */
    private fun onReceiveTextMsg20312(msg: JsonElement) {
        // Only the user part of the join text is kept in the MsgTextBean.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            UserJoinRoomTextBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveTextMsg(MsgTextBean(20312, bean.user)))
    }

    /**
     * 用户文字信息
     * 20316：正常消息
     * -20316：禁用用户消息
     *
     * @param im
     */
    private fun onReceiveTextMsg20316(im: IMBean) {
        val bean = GsonUtil.getGson().fromJson(
            im.body,
            MsgUserSayBean::class.java
        )
        // 正常消息，不显示自己的消息
        if (im.action > 0 && bean.user?.id == CurrentData.user().get().id)
            // Reached only for a positive action from the current user. Example: 20316 with the
            // sender's id equal to the current user's id returns here, while -20316 from that
            // sender skips the check. Both are then tagged 20316, so listeners cannot tell them
            // apart.
            return
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Calls onReceiveText directly instead of going through an ImMsgConsumer.
                it.onReceiveText(
                    MsgTextBean(
                        20316, bean
                    )
                )
            }
    }

    /**
     * 系统消息
     *
     * @param msg
     */
    private fun onReceiveTextMsg20400(msg: JsonElement) {
        // System notices are tagged 20400 for the text stream.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgNoticeBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveTextMsg(MsgTextBean(20400, bean)))
    }

    //排行变化
    private fun onRankingChange(msg: JsonElement) {
        // Ranking changes use their own event, not the text stream.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgRankingChangeBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnRankingChangeMsg(bean))
    }

    //全局消息
    private fun onReceiveGlobalMessage(msg: JsonElement) {
        // Both signs of 20318 arrive here unchanged.
        val bean = GsonUtil.getGson().fromJson(
            msg,
            GlobalMessageBean::class.java
        )
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveGlobalMessage(bean))
    }

    //红包消息
    private fun onReceiveRedPack(msg: JsonElement) {
        val bean = GsonUtil.getGson().fromJson(
            msg,
            MsgRedPackBean::class.java
        )
        // setRedPackUser runs once before either delivery, so both deliveries see its result.
        bean.setRedPackUser()
        // 回调
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImMsgConsumer.OnReceiveRedPackMsg(bean))
        // Second pass over the same listeners: after the red-pack event, each listener also gets a
        // text entry tagged 20319.
        Observable.fromIterable(msgCallbacks)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.onReceiveText(
                    MsgTextBean(
                        20319, bean
                    )
                )
            }
    }

    /**
     * 说话人发生改变
     */
    private fun onSpeakerChanged() {
        // Each emission is delayed 250 ms on RxJava's computation scheduler, then moved to the
        // main thread. Triggers are not merged, so two speaker-affecting messages give two
        // refreshes.
        Observable.fromIterable(msgCallbacks)
            .delay(250, TimeUnit.MILLISECONDS)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ImMsgConsumer.OnSpeakerChanged(),
                Throwable::printStackTrace
            )
    }

    /**
     * 音频活跃
     */
    private fun onActiveChanged(msg: JsonElement) {
        // Same 250 ms delay and delivery path as onSpeakerChanged, carrying the parsed active
        // bean.
        val bean = GsonUtil.getGson().fromJson(msg, MsgActiveBean::class.java)
        Observable.fromIterable(msgCallbacks)
            .delay(250, TimeUnit.MILLISECONDS)
            .doOnError {
                it.printStackTrace()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ImMsgConsumer.OnActiveChanged(bean),
                Throwable::printStackTrace
            )
    }

}
