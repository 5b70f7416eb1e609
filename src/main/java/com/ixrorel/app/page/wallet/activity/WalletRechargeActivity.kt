/*
 * Runs the wallet recharge screen: it loads the coin balance and a list of recharge packages into
 * a three-column grid, and preselects the first package. Tapping a package or loading the list
 * updates the shared selection (`rechargeBean`), the price on the pay button and the highlighted
 * cell. The pay button opens a channel dialog whose callback stores `currentOrderId` and starts an
 * Alipay payment when `payCode` is 1. The payment result comes back as a `PayEventBean` over
 * EventBus. On success the screen polls the order status once a second until it is confirmed or a
 * fifth response arrives, then reports the SDK pay status.
 */
package com.ixrorel.app.page.wallet.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletRechargeBinding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.view.dialog.LoadingDialog
import com.ixrorel.app.page.wallet.adapter.WalletRechargeAdapter
import com.ixrorel.app.page.wallet.bean.PayConfigResult
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.app.page.wallet.bean.WalletOrderStatusBean
import com.ixrorel.app.page.wallet.bean.WalletRechargeBean
import com.ixrorel.app.page.wallet.bean.WalletRechargeItemBean
import com.ixrorel.app.page.wallet.dialog.RechargeChannelDialog
import com.ixrorel.app.page.wallet.event.PayEventBean
import com.ixrorel.app.page.wallet.fromtask.GetGoldTask
import com.ixrorel.app.page.wallet.pay.ZfbPayTool
import com.ixrorel.app.page.wallet.task.OrderStatusTask
import com.ixrorel.app.page.wallet.task.RechargeTask
import com.ixrorel.app.page.wallet.task.SdkPayStatusTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.http.internal.ResultSubscribe
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.log.Log
import com.ixrorel.basic.recycler.GridSpacesDecoration
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletRechargeActivity : BaseMvcActivity(), View.OnClickListener {

    /**
     * Inflated in onCreateView, so every later lifecycle callback can rely on it.
     */
    private lateinit var binding: ActivityWalletRechargeBinding

    private val adapter: WalletRechargeAdapter by lazy {
        WalletRechargeAdapter()
    }

    /**
     * One dialog instance is reused for every tap of the pay button, and its callback is replaced
     * each time before it is shown.
     */
    private val dialog: RechargeChannelDialog by lazy {
        RechargeChannelDialog()
    }

    /**
     * The package the user picked. It stays null until the list loads with at least one item or a
     * cell is tapped. When null, the dialog gets no recharge id and the analytics values become
     * the string "null".
     */
    private var rechargeBean: WalletRechargeItemBean? = null

    /**
     * Rebuilt for every successful payment event and dismissed when polling ends, whether it
     * succeeds or gives up.
     */
    var orderDialog: LoadingDialog? = null

    /**
     * Written by the channel dialog callback and read later by order polling and sdkPayStatus. It
     * stays an empty string until an order has been created.
     */
    var currentOrderId = ""

    override fun onCreateView() {
        binding = ActivityWalletRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        // With no current room, `currentRoom?.id.toString()` yields the text "null", not an empty
        // value.
        val currentRoom = RoomServer.getInstance()?.current?.room
        ActionAgent.event(
            1,
            "40017",
            mapOf(
                "roomId" to currentRoom?.id.toString(),
                "position" to "2"
            )
        )
    }

    override fun onInitData(): Boolean {
        // Registration here is paired with the unregister in onDestroy. Without that pairing, pay
        // events would reach a destroyed activity.
        EventBus.getDefault().register(this)
        return true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onInitView() {
        // Three columns, matching the span count of 3 passed to GridSpacesDecoration below.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

        // A tapped cell becomes the current selection, and the button text and highlight follow it
        // at once.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as WalletRechargeItemBean
            rechargeBean = item
            setRechargeBtnText(position, item)
        }

        //  协议内容
        val protocol = this.getString(R.string.wallet_recharge_protocol)
        // Characters from index 10 to the end of the string become the tappable link, and the
        // first ten stay plain text. Tapping opens the web view route with the agreement URL taken
        // from remote config.
        val stringBuilder = SpannableStringBuilder(protocol)
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter
                        .getInstance()
                        .build("/lib/webview")
                        .withString(
                            "url",
                            CurrentData.remoteConfig().get().rechargeAgreement
                        )
                        .withString("title", "用户充值协议")
                        .navigation()
                }
            },
            10,
            protocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Styles the same range as the link. INCLUSIVE_EXCLUSIVE means text inserted at index 10
        // would also take this style.
        stringBuilder.setSpan(
            TextAppearanceSpan(context, R.style.WalletRechargeProtocolTextStyle),
            10,
            protocol.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = stringBuilder

        //  Grid 宫格布局
        binding.recyclerView.addItemDecoration(
            GridSpacesDecoration(1, 3, UIUtil.dip2px(context, 8.0))
        )
    }

    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(singleClick)
        binding.tvRecharge.setOnClickListener(singleClick)
    }

    /**
     * The balance and the package list are requested independently, so either one can arrive
     * first.
     */
    override fun onRequestData() {
        getGold()
        disposables.add(
            HttpTool.post(
                RechargeTask("10201"),
                object : Response<WalletRechargeBean?> {
                    override fun onSuccess(data: WalletRechargeBean?) {
                        super.onSuccess(data)
                        if (data != null) {
                            adapter.setList(data.rechargeList)
                            adapter.notifyDataSetChanged()
                            // Preselects the first package so the button shows a price before any
                            // tap.
                            if (data.rechargeList != null && data.rechargeList.size > 0) {
// 默认选择第一个
                                rechargeBean = data.rechargeList[0] as WalletRechargeItemBean?
                                setRechargeBtnText(0, data.rechargeList[0])
                            }
                        }
                    }
                })
        )
    }

    /**
     * Both the back button and the pay button go through this handler, which tells them apart by
     * view identity.
     */
    private val singleClick = object : SingleClick() {
        override fun onDo(v: View) {
            when (v) {
                binding.topBar.leftBtn() -> onBackPressed()
                binding.tvRecharge -> {
                    // The callback must be set before show. Only payCode 1 starts a payment here;
                    // any other code just records the order id.
                    dialog.setCallBack(object : RechargeChannelDialog.CallBack {
                        override fun orderData(data: PayConfigResult, orderId: String) {
                            currentOrderId = orderId
                            if (data.payCode == 1) {
                                ZfbPayTool(
                                    context,
                                    data.alipayReturn
                                ).pay()
                            }
                        }
                    })
                    rechargeBean?.rechargeId?.let { dialog.setRechargeId(it) }
                    dialog.show(
                        supportFragmentManager,
                        "wallet_recharge_dialog_tag"
                    )

                    val currentRoom = RoomServer.getInstance()?.current?.room
                    ActionAgent.event(
                        1,
                        "40017",
                        mapOf(
                            "roomId" to currentRoom?.id.toString(),
                            "position" to "3"
                        )
                    )

                    // This event always sends an empty roomId, unlike the 40017 events, which send
                    // the current room.
                    ActionAgent.event(
                        1,
                        "40015",
                        mapOf(
                            "roomId" to "",
                            "value" to rechargeBean?.price.toString(),
                            "coin" to rechargeBean?.amount.toString(),
                            "time" to System.currentTimeMillis().toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Price is treated as hundredths. For example, 1990 gives 19.9 and 2000 gives "20", because
     * the "0.##" pattern drops trailing zeros. The position is used only to move the adapter's
     * highlight.
     */
    fun setRechargeBtnText(position: Int, bean: WalletRechargeItemBean) {
        val decimalFormat = DecimalFormat("0.##")
        val pay = decimalFormat.format(bean.price.toDouble() / 100).toString()
        val price: String = context.getString(
            R.string.wallet_recharge_desc,
            pay
        )
        binding.tvRecharge.text = price
        adapter.setSelectPosition(position)
    }

    fun getGold() {
        disposables.add(
            HttpTool.post(
                GetGoldTask(),
                object : Response<WalletAccountBean?> {
                    override fun onSuccess(data: WalletAccountBean?) {
                        super.onSuccess(data)
                        // The amount is divided by 100 before display. If the response or the
                        // amount is null, the text shows "null".
                        binding.tvCoin.text = (data?.availableAmount?.div(100)).toString()
                    }
                })
        )
    }


    /**
     * Delivered on the main thread, so the dialogs, toasts and binding can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(bean: PayEventBean) {

        // Only status 1 starts server-side confirmation. Any other status logs and shows a failure
        // right away.
        if (bean.orderStatus == 1) {
            orderDialog = LoadingDialog.Builder(context).create()
            orderDialog?.show()
            val orderStatusTask = OrderStatusTask()
            orderStatusTask.addParams("orderId", currentOrderId)

            // `i` is incremented in onWillComplete, and success and failure both stop polling when
            // it equals 5. `obs` is declared before the response so its callbacks can dispose the
            // poll once it has been assigned.
            var i = 0
            var obs: Disposable? = null

            var response =
                object : SimpleResponse<WalletOrderStatusBean?>() {
                    override fun onWillComplete(type: Int) {
                        super.onWillComplete(type)
                        i++
                    }

                    override fun onSuccess(data: WalletOrderStatusBean?) {
                        super.onSuccess(data)

                        if (data != null && data.outStatus == 1) {
                            // Disposing ends the repeat loop. Removing it keeps the finished poll
                            // out of the shared container.
                            obs?.let { it.dispose(); disposables.remove(it) }
                            getGold()
                            event("1")
                            orderDialog?.dismiss()
                            UIToast.show(context, "支付成功")
                        } else if (i == 5) {
                            orderDialog?.dismiss()
                            event("0")
                            UIToast.show(context, "支付失败")
                            obs?.let { it.dispose(); disposables.remove(it) }
                        }
                    }

                    // Polling is stopped, the dialog dismissed and status "0" logged only once
                    // five responses have come in.
                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        if (i == 5) {
                            obs?.let { it.dispose(); disposables.remove(it) }
                            event("0")
                            orderDialog?.dismiss()
                            UIToast.show(context, "支付失败")
                        }
                    }
                }

            // repeatWhen resubscribes 1000 ms after each completion, so status requests run one
            // after another about a second apart. observeOn sends every callback to the main
            // thread.
            obs = HttpTool.just(
                Schedulers.io(),
                orderStatusTask
            )
                .repeatWhen { objectObservable ->
                    objectObservable.flatMap {
                        Observable.just(1)
                            .delay(1000, TimeUnit.MILLISECONDS)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultSubscribe(
                        response
                    )
                )
                { Log.w("HttpTool", it) }
            disposables.add(obs)
        } else {
            event("0")
            UIToast.show(context, "支付失败")
        }

        // Runs for every pay event, at once, without waiting for polling to finish.
        sdkPayStatus(bean.orderStatus, bean.rechargeType)

    }

    /**
     * Order status 1 is reported as "1" and any other value as "2", together with the current
     * order id and the recharge type.
     */
    private fun sdkPayStatus(orderStatus: Int, rechargeType: Int) {
        val task = SdkPayStatusTask(
            currentOrderId, rechargeType.toString(),
            if (orderStatus == 1) "1" else "2"
        )
        disposables.add(HttpTool.post(task,
            object : SimpleResponse<Any?>() {

                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                }
            }
        ))
    }

    /**
     * Logs event 40016 with the selected package. Callers pass "1" for a confirmed payment and "0"
     * for any failure.
     */
    fun event(status: String) {
        val currentRoom = RoomServer.getInstance()?.current?.room
        ActionAgent.event(
            1,
            "40016",
            mapOf(
                "roomId" to currentRoom?.id.toString(),
                "value" to rechargeBean?.price.toString(),
                "coin" to rechargeBean?.amount?.toString(),
                "time" to System.currentTimeMillis().toString(),
                "status" to status
            )
        )
    }

    /**
     * Clicks are handled by singleClick, so this interface method is left empty.
     */
    override fun onClick(v: View) {}

}
