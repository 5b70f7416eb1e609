/*
 * Keeps room-level state for a room screen: the gift panel and gift list, the live reward ranking,
 * a free-gift countdown and the room's red-pack list. Most network calls and the gift-resource
 * check are added to one CompositeDisposable so onCleared cancels them, and their callbacks write
 * results into MutableLiveData. setupJoinRoomBean should run when a room is entered: it clears the
 * red packs and the follow flag and, if the room has a free gift, starts the countdown that
 * freeGiftClicked later spends. Red packs are changed inside the existing list and announced
 * through EventBus, not by assigning new LiveData values.
 */
package com.ixrorel.app.page.room.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.event.RoomRedPackEvent
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.app.page.room.network.RoomGiftListRequest
import com.ixrorel.app.page.room.network.RoomGiveFreeGiftRequest
import com.ixrorel.app.page.room.network.RoomOnlineRankingListRequest
import com.ixrorel.app.page.room.network.RoomRedPackListRequest
import com.ixrorel.app.room.bean.JoinRoomBean
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.app.service.DownGiftsTask
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.ThreadOffice

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class RoomViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 管理订阅
     */
    private val disposables = CompositeDisposable()
    /**
     * The free-gift timer is kept apart from disposables so it can be disposed and restarted on
     * its own while the other calls keep running.
     */
    private var disposableFreeGift: Disposable? = null

    /**
     * 礼物面板数据
     */
    val giftPanel = MutableLiveData<RoomGiftPanelBean>()

    /**
     * 礼物列表缓存
     */
    val giftList = MutableLiveData<List<RoomGiftBean>>()

    /**
     * 当前直播间的实时送礼榜单
     */
    val topUserRanking = MutableLiveData<List<UserRankingBean>>()

    /**
     * 是否关闭底部插入关注提醒
     */
    var isShowBottomFollow = false

    /**
     * 免费礼物数据，可能部分房间没有
     */
    val joinRoomBean = MutableLiveData<JoinRoomBean>()

    /**
     * 免费礼物进度
     */
    val freeGiftProgress = MutableLiveData(0)

    /**
     * 免费礼物数量
     */
    val freeGiftCount = MutableLiveData(0)

    /**
     * 当前房间最新的红包
     */
    val redPackList = MutableLiveData<ArrayList<RedPackReceiveBean>>(ArrayList())

    override fun onCleared() {
        super.onCleared()
        // Cancels the calls added to disposables, so their callbacks stop after the ViewModel is
        // cleared. The free-gift timer is disposed as well.
        disposables.clear()
        disposableFreeGift?.dispose()
    }

    /**
     * 获取礼物面板数据
     */
    fun getGiftPanelData() {
        disposables.add(HttpTool.post(
            RoomGiftListRequest(),
            object : Response<RoomGiftPanelBean> {
                override fun onSuccess(data: RoomGiftPanelBean?) {
                    if (data != null) {
                        // 防止重复赋值
                        giftPanel.value = data
                        // The list is only replaced when its size differs, so a reply with the
                        // same number of gifts does not notify giftList observers again.
                        if (giftList.value?.size != data.giftList.size)
                            giftList.value = data.giftList
                    }
                }
            }
        ))
    }

    /**
     * 检查礼物资源
     */
    fun checkGiftResources() {
        // Runs DownGiftsTask.onBackstage on the ThreadOffice executor, ignores its result and only
        // prints errors.
        disposables.add(Observable.just(DownGiftsTask())
            .observeOn(Schedulers.from(ThreadOffice.getDefault()))
            .map { it.onBackstage(getApplication()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Functions.emptyConsumer(),
                Throwable::printStackTrace
            )
        )
    }

    /**
     * 直播间的打赏排行榜
     */
    fun getRoomTopUserRankingList() {
        disposables.add(HttpTool.post(
            RoomOnlineRankingListRequest(RoomServer.getInstance()?.current?.room?.id.toString(), "0"),
            object : SimpleResponse<ResponseDataBean<UserRankingBean>>() {
                override fun onSuccess(data: ResponseDataBean<UserRankingBean>?) {
                    super.onSuccess(data)
                    // An empty or missing list leaves the previous ranking in place.
                    if (data != null && data.list != null && !data.list.isNullOrEmpty()) {
                        topUserRanking.value = data.list
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    (topUserRanking.value as? ArrayList<*>)?.clear()
                }
            }
        ))
    }

    /**
     * 更新房间信息
     */
    fun setupJoinRoomBean(joinRoomBean: JoinRoomBean) {
        // 如果是当前的房间信息，那么什么也不会做
        if (this.joinRoomBean.value != null && this.joinRoomBean.value?.room?.id == joinRoomBean.room.id) {
            // Any other room id, or no stored room yet, goes on to reset the state below.
            return
        }
        // 清除上一个房间的红包列表
        redPackList.value = ArrayList()
        // 重置关注
        isShowBottomFollow = false
        // 更新房间信息
        if (joinRoomBean.giftId != null) {
            // Without a giftId the stored room and the free-gift counters stay as they were.
            this.joinRoomBean.value = joinRoomBean
            resetFreeGift()
        }
    }

    /**
     * Counts ticks every millisecond in freeGiftProgress; once progress reaches the room's
     * frequency, one free gift is added and the timer restarts from zero until freeGiftCount
     * reaches maxQuantity. For example, with frequency 3 and maxQuantity 2 the count climbs to 1,
     * restarts, climbs to 2, and then the timer stops.
     */
    private fun startFreeGiftCountDown() {
        // Disposing first keeps a single timer running when this is called again from its own tick
        // or from freeGiftClicked.
        disposableFreeGift?.dispose()
        freeGiftProgress.value = 0
        disposableFreeGift = Observable.interval(1, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (freeGiftProgress.value != null
                    && freeGiftCount.value != null
                    && joinRoomBean.value != null
                ) {
                    if (freeGiftProgress.value!! >= joinRoomBean.value?.frequency ?: 0) {
                        freeGiftCount.value = freeGiftCount.value!!.plus(1)
                        if (freeGiftCount.value!! >= (joinRoomBean.value?.maxQuantity ?: 0)) {
                            // 数量满了，取消倒计时
                            disposableFreeGift!!.dispose()
                        } else {
                            // 还没有满，继续执行
                            startFreeGiftCountDown()
                        }
                    }
                }
                freeGiftProgress.value = freeGiftProgress.value!!.plus(1)
            }, Throwable::printStackTrace)
    }

    /**
     * Spends one free gift. With maxQuantity 2 and a count of 2, it sends the gift, restarts the
     * countdown that had stopped at the cap, and leaves a count of 1.
     */
    fun freeGiftClicked() {
        if (freeGiftCount.value == null) {
            return
        }
        if (joinRoomBean.value == null) {
            return
        }
        // 发送免费礼物请求
        if (freeGiftCount.value!! > 0) {
            sendFreeGift()
        }
        // 判断是否需要重置倒计时
        if (freeGiftCount.value!! >= (joinRoomBean.value?.maxQuantity ?: 0)) {
            // A count at the cap means the timer was stopped, so it must be started again before
            // the count drops below the cap.
            startFreeGiftCountDown()
        }
        if (freeGiftCount.value!! > 0) {
            freeGiftCount.value = freeGiftCount.value!!.minus(1)
        }
    }

    /**
     * 发送免费礼物
     */
    private fun sendFreeGift() {
        val joinRoomBean = this@RoomViewModel.joinRoomBean.value ?: return
        // This request is not added to disposables, so onCleared does not cancel it, and both
        // callbacks do nothing.
        HttpTool.post(RoomGiveFreeGiftRequest(joinRoomBean.giftId.toString(), joinRoomBean.room?.id.toString()),
            object : Response<Any> {
                override fun onSuccess(data: Any?) {

                }

                override fun onFailure(code: Int, msg: String) {

                }
            }
        )
    }

    /**
     * Called only from setupJoinRoomBean when a room with a free gift is entered.
     */
    private fun resetFreeGift() {
        freeGiftCount.value = 0
        startFreeGiftCountDown()
    }

    /**
     * 获取房间红包列表
     */
    fun getRoomRedPackList() {
        // With no current room nothing is requested and the list keeps its value.
        val roomId = RoomServer.getInstance()?.current?.room?.id ?: return
        disposables.add(HttpTool.post(RoomRedPackListRequest(roomId),
            object : Response<List<RedPackReceiveBean>> {
                override fun onSuccess(data: List<RedPackReceiveBean>?) {
                    super.onSuccess(data)
                    redPackList.value = (data?.apply {
                        forEach {
                            // Only red packs with a positive limitTime get an open time computed
                            // before they are stored.
                            if (it.limitTime > 0) {
                                it.setUpOpenTime()
                            }
                        }
                    } ?: ArrayList()) as ArrayList<RedPackReceiveBean>
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // 当前没有红包了
                    if (code == 404) {
                        // Other failure codes keep the current list.
                        redPackList.value = ArrayList()
                    }
                }
            }
        ))

    }

    /**
     * 移除某个红包
     */
    fun removeRedPack(redPackBean: RedPackReceiveBean) {
        // Changes the list in place without assigning it, so listeners learn of the removal
        // through the EventBus event with false.
        redPackList.value?.apply {
            remove(redPackBean)
            EventBus.getDefault().post(RoomRedPackEvent(false, redPackBean))
        }
    }

    /**
     * 添加红包
     */
    fun addRedPack(redPackBean: RedPackReceiveBean?) {
        if (redPackBean == null) {
            return
        }
        if (redPackBean.limitTime > 0) {
            redPackBean.setUpOpenTime()
        }
        if (redPackList.value == null) {
            redPackList.value = ArrayList()
        }
        val redPackList = this.redPackList.value ?: return
        // Duplicates, by the bean's equals, are ignored and no event is posted.
        if (redPackList.contains(redPackBean)) {
            return
        }
        // 按照红包的开始时间插入进去
        val index = redPackList.indexOfFirst { it.openTime > redPackBean.openTime }
        if (index != -1) {
            redPackList.add(index, redPackBean)
        } else {
            redPackList.add(redPackBean)
        }
        // As with removal, the LiveData is not reassigned, so this event carrying true is how
        // listeners learn of the new red pack.
        EventBus.getDefault().post(RoomRedPackEvent(true, redPackBean))
    }

    fun removeAllRedPack() {
        redPackList.value = ArrayList()

    }
}
