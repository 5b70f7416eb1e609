/*
 * Owns the long-connection client. It fetches server addresses and a session over HTTP, connects
 * with a login task, and keeps a packet heartbeat, plus a microphone heartbeat while speaking. It
 * also re-joins the current room after each connect. Connection states drive the cycle: status 3
 * starts the heartbeat and re-join, status 1 and status 4 start a fresh login, and every status is
 * forwarded to MsgOffice. Payloads of pushed command 10000 are gunzipped and handed to
 * MsgOffice.onReceived. roomId, set by joinChannel and cleared by leaveChannel or recycle, is read
 * by login, both heartbeats and the re-join.
 */
package com.ixrorel.app.agora

import android.content.Context
import android.text.TextUtils
import com.ixrorel.app.im.bean.request.LoginBean
import com.ixrorel.app.im.bean.request.LoginRtmBean
import com.ixrorel.app.im.network.RTMTokenRequest
import com.ixrorel.app.im.task.HeartbeatTask
import com.ixrorel.app.im.task.LoginTask
import com.ixrorel.app.im.task.OpenMikeHeartbeatBean
import com.ixrorel.app.im.task.OpenMikeHeartbeatTask
import com.ixrorel.app.im.task.Task
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.util.RetryWithDelay
import com.ixrorel.app.room.bean.JoinRoomBean
import com.ixrorel.basic.gson.GsonUtil
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.internal.PostActuator
import com.ixrorel.basic.log.Log
import com.ixrorel.basic.rxjava.EmptyOptional
import com.ixrorel.basic.system.RuntimeStatus
import com.ixrorel.basic.utils.ThreadOffice
import com.tencent.mars.stn.StnLogic
import com.yixia.mars.wrapper.remote.ICallback
import com.yixia.mars.wrapper.remote.IPushFilter
import com.yixia.mars.wrapper.remote.RtmClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlin.io.use
import kotlin.text.Charsets

private const val LOG_TAG = "RTMServer"

/**
 * 消息服务器
 */
class RTMServer(context: Context) {

    /**
     * Built once per server; its callback reads and writes failTime, heartbeat and disposable,
     * declared below.
     */
    private val mRtmClient = RtmClient.Builder(context)
        .setCallback(object : ICallback.Stub() {
            // Each status is handled first, then forwarded to MsgOffice with type 0.
            override fun onConnectionStatusChanged(status: Int) {
                when (status) {
                    // Status 3 restarts the packet heartbeat and asks the HTTP side to hold the
                    // current room, if any.
                    3 -> {
                        // 已连接
                        Log.w(LOG_TAG, "ConnectionStatus:CONNECTED")
                        // 数据包心跳
                        heartbeat()
                        // 重新加入房间
                        hold()
                    }

                    1 -> {
                        // 重新登录
                        login()
                    }

                    2 -> {
                        // 连接中
                        Log.w(LOG_TAG, "ConnectionStatus:CONNECTING")
                    }

                    // Only the first failure stamps failTime. Later failures keep it until a
                    // heartbeat tick resets it, so the next login reports the whole outage.
                    4 -> {
                        // 连接失败
                        Log.w(LOG_TAG, "ConnectionStatus:CONNECT_FAILED")
                        heartbeat?.dispose()
                        if (failTime == 0L) {
                            failTime = System.currentTimeMillis()
                        }
                        // 重新初始化
                        login()

                    }

                    0 -> {
                        // 未知状态
                        Log.w(LOG_TAG, "ConnectionStatus:UNKNOWN")

                    }
                }
                MsgOffice.getInstance().onConnectionStatusChanged(status, 0)
            }
        })
        .setPushFilter(object : IPushFilter.Stub() {
            override fun onReceive(cmdId: Int, buffer: ByteArray?): Boolean {
                // Only command 10000 is decoded; every command id, handled or not, returns true.
                when (cmdId) {
                    // 服务端推送的消息
                    10000 -> {
                        try {
                            // A null from uncompress skips dispatch. Exceptions from MsgOffice are
                            // caught and printed, so the filter still returns.
                            uncompress(buffer)?.let {
                                MsgOffice.getInstance()
                                    .onReceived(String(it, Charsets.UTF_8))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        return true
                    }
                }
                return true
            }
        })
        .create()

    private var roomId: String? = null
    /**
     * Time in ms of the first connect failure, 0 when none is pending; each heartbeat tick resets
     * it.
     */
    private var failTime = 0L
    private var disposable: Disposable? = null
    private var heartbeat: Disposable? = null

    // 上麦下麦间隔消息
    private var openMikeDisposable: Disposable? = null

    /**
     * Only records the room id; a null bean or null room keeps the previous id.
     */
    fun joinChannel(room: JoinRoomBean?) {
        if (room?.room != null) {
            roomId = room.room.id
        }
    }

    fun leaveChannel() {
        roomId = null
    }

    /**
     * Clears the room, stops all three subscriptions, then destroys the client.
     */
    fun recycle(context: Context) {
        roomId = null
        heartbeat?.dispose()
        disposable?.dispose()
        openMikeDisposable?.dispose()
        mRtmClient.destroy(context)
    }

    /**
     * 改变角色
     */
    fun changeRole(isSpeaker: Boolean) {
        // Disposing first keeps at most one mike stream alive across repeated calls.
        openMikeDisposable?.dispose()
        openMikeDisposable = if (isSpeaker) {
            // 上麦
            Observable.interval(0, 10, TimeUnit.SECONDS)
                .doOnError { it.printStackTrace() }
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .subscribe({
                    // Ticks start at once and repeat every 10 s. The first tick (value 0) sends
                    // type 1 and every later tick sends type 2, both with the roomId current at
                    // send time.
                    mRtmClient.send(
                        OpenMikeHeartbeatTask(
                            OpenMikeHeartbeatBean(
                                CurrentData.user().get().id,
                                roomId, if (it == 0L) 1 else 2
                            )
                        )
                    )
                }, {
                    it.printStackTrace()
                })
        } else {
            // Leaving the speaker role sends one type 3 message on the default pool.
            Observable.just(0)
                .doOnError { it.printStackTrace() }
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .subscribe({
                    mRtmClient.send(
                        OpenMikeHeartbeatTask(
                            OpenMikeHeartbeatBean(
                                CurrentData.user().get().id,
                                roomId, 3
                            )
                        )
                    )
                }, {
                    it.printStackTrace()
                })
        }

    }

    /**
     * 登录初始化
     */
    internal fun login() {
        // Disposing first stops any token request still in flight, so overlapping calls never
        // connect twice from one request.
        disposable?.dispose()
        disposable = Observable.just(RTMTokenRequest())
            .observeOn(Schedulers.from(ThreadOffice.getDefault()))
            .map(PostActuator())
            .map { response ->
                Log.w(LOG_TAG, "LoginRequest:" + GsonUtil.getGson().toJson(response))
                // Accepted only when code is 1 and at least one server is listed. Otherwise the
                // IOException lets retryWhen with RetryWithDelay(1000, 3000) try again, and a
                // final error is only logged.
                if (response.data()?.code == 1
                    && response.data()?.data?.servers?.isNotEmpty() == true
                ) {
                    EmptyOptional<LoginBean>(response.data()?.data)
                } else {
                    throw IOException("错误")
                }
            }
            .retryWhen(RetryWithDelay(1000, 3000))
            .subscribe({
                login(it)
            }, {
                Log.w(LOG_TAG, it)
            })
    }

    /**
     * 连接
     */
    private fun login(emptyOptional: EmptyOptional<LoginBean>) {
        if (emptyOptional.isEmpty()) {
            return
        }
        val data = emptyOptional.get()
        val hosts = arrayOfNulls<String>(data.servers.size)
        val hostSet = HashSet<Number>()
        // hosts keeps one entry per server in list order, while ports are deduplicated through the
        // set.
        for (i in data.servers.indices) {
            hosts[i] = data.servers[i].host
            hostSet.add(data.servers[i].port)
        }
        val ports = IntArray(hostSet.size)
        var index = 0
        // Example: servers a:80, b:80 and c:443 give hosts [a, b, c] and ports holding 80 and 443
        // in HashSet order, so ports need not line up with hosts.
        for (port in hostSet) {
            ports[index] = port.toInt()
            index++
        }
        val loginBean = LoginRtmBean()
        loginBean.did = RuntimeStatus.deviceInfo.getDeviceId()
        loginBean.token = RuntimeStatus.deviceInfo.getAccessToken()
        loginBean.sid = data.sid

        if (!TextUtils.isEmpty(roomId)) {
            // Sent only while in a room, so the server can place the session back into it.
            loginBean.ri = roomId
        }
        if (failTime != 0L) {
            // Time since the first recorded failure; for example, a failure at t and a login at t
            // + 4000 ms sends 4000.
            loginBean.ms = (System.currentTimeMillis() - failTime)
        }
        mRtmClient.connection(
            hosts,
            ports,
            object : LoginTask(loginBean) {
                override fun buf2resp(bytes: ByteArray?): Int {
                    val imBean = GsonUtil.getGson().fromJson(
                        String(Task.uncompress(bytes), Charsets.UTF_8), IMBean::class.java
                    )
                    // A response whose action equals the task's action() is accepted. Any other
                    // response is logged and starts a new login(). The same handle code is
                    // returned either way.
                    if (imBean.action == action()) {
                        return StnLogic.RESP_FAIL_HANDLE_NORMAL
                    }
                    Log.w(
                        LOG_TAG,
                        "长链接登录失败：:" + String(Task.uncompress(bytes), Charsets.UTF_8)
                    )
                    login()
                    return StnLogic.RESP_FAIL_HANDLE_NORMAL
                }
            }
        )
    }

    private fun heartbeat() {
        this.heartbeat?.dispose()
        // First beat after 5 s, then every 30 s. Each beat clears failTime and sends the current
        // roomId, which may be null.
        this.heartbeat = Observable.interval(5, 30, TimeUnit.SECONDS)
            .retry()
            .subscribe({
                failTime = 0
                mRtmClient.send(HeartbeatTask(roomId))
            }, {
                Log.w(LOG_TAG, it)
            })
    }

    /**
     * 重新加入房间
     */
    private fun hold() {
        // The local copy gives a stable, smart-cast value; with no room there is nothing to
        // re-join.
        val roomId = this.roomId
        if (roomId == null) {
            return
        }
        // Success and failure are only logged; no retry follows here.
        HttpTool.post(ReinRoomRequest(roomId), object : Response<VoidBean> {
            override fun onSuccess(data: VoidBean?) {
                Log.w(LOG_TAG, "ConnectionStatus:(/salon/room/hold接口)JOIN ROOM success")
            }

            override fun onFailure(code: Int, msg: String) {
                Log.w(LOG_TAG, "ConnectionStatus:(/salon/room/hold接口)JOIN ROOM failure")
            }
        })
    }

    /**
     * 解压缩
     */
    private fun uncompress(body: ByteArray?): ByteArray? {
        // Null or empty input returns null, which makes the push filter skip dispatch.
        if (body == null || body.isEmpty()) {
            return null
        }
        ByteArrayInputStream(body).use { `is` ->
            ByteArrayOutputStream().use { os ->
                try {
                    val gzip = GZIPInputStream(`is`)
                    val buffer = ByteArray(256)
                    // Reads the gzip stream in 256-byte chunks until read returns -1. An
                    // IOException, such as from non-gzip input, is printed and null is returned.
                    while (true) {
                        val len = gzip.read(buffer)
                        if (len < 0) break
                        os.write(buffer, 0, len)
                    }
                    return os.toByteArray()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return null
            }
        }
    }
}
