/*
 * Shows a bottom-sheet dialog in a room where the user picks a recharge package from a
 * three-column grid, sees their gold balance (plus the shortfall when opened with a non-zero
 * difference), and starts payment through RechargeChannelDialog. The selected package's rechargeId
 * goes to the channel dialog. Its callback stores the order id and, for payCode 1, launches
 * ZfbPayTool. The payment outcome arrives later as a PayEventBean on the main thread. The dialog
 * reports the SDK status, then polls the order status until it is paid or five polls have
 * finished. The order id must therefore be stored before that event arrives, since polling reads
 * currentOrderId.
 */
package com.ixrorel.app.page.room.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogRoomRechargeBinding
import com.ixrorel.app.databinding.HeaderRoomDialogBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.view.dialog.LoadingDialog
import com.ixrorel.app.page.room.adapter.RoomRechargeAdapter
import com.ixrorel.app.page.room.network.GetGoldCountRequest
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.app.page.wallet.bean.PayConfigResult
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.app.page.wallet.bean.WalletOrderStatusBean
import com.ixrorel.app.page.wallet.bean.WalletRechargeBean
import com.ixrorel.app.page.wallet.bean.WalletRechargeItemBean
import com.ixrorel.app.page.wallet.dialog.RechargeChannelDialog
import com.ixrorel.app.page.wallet.event.PayEventBean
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
import com.ixrorel.basic.view.UIToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class RechargeDialogFragment : BaseRoomDialogFragment<DialogRoomRechargeBinding>(), View.OnClickListener {

    companion object {
        const val TAG = "recharge_dialog"
        private const val DIFF_GOLD_COIN = "diff_gold_coin"

        /**
         * The difference is stored in the arguments bundle. Zero keeps the plain recharge title
         * and balance text; any other value switches both to the insufficient-coins wording.
         */
        fun newInstance(diffGoldCoin: Int): RechargeDialogFragment {
            val fragment = RechargeDialogFragment()
            fragment.arguments = bundleOf(DIFF_GOLD_COIN to diffGoldCoin)
            return fragment
        }
    }

    /**
     * Falls back to 0 when there are no arguments, so a fragment built without newInstance behaves
     * as a plain recharge dialog.
     */
    private val giffGoldCoin by lazy { arguments?.getInt(DIFF_GOLD_COIN) ?: 0 }

    private val roomViewModel by lazy { ViewModelProvider(requireActivity()).get(RoomViewModel::class.java) }

    private val adapter by lazy { RoomRechargeAdapter() }
    private val rechargeDialog: RechargeChannelDialog by lazy { RechargeChannelDialog() }
    /**
     * Stays empty until the package list loads or an item is clicked, so an early tap on the
     * recharge button passes an empty id to the channel dialog.
     */
    private var currentRechargeId: String = ""
    /**
     * Written by the channel dialog's orderData callback and read by sdkPayStatus and the
     * order-status requests that follow a PayEventBean.
     */
    private var currentOrderId: String = ""
    var orderDialog:LoadingDialog? = null
    /**
     * Invoked only after an order-status response reports outStatus 1, just before the dialog
     * dismisses itself.
     */
    var payCallBack:(()->Unit)?=null;
    override fun setUpFragmentStyle() {
        setUpDialogFragment(animator = R.style.DialogBottom)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomRechargeBinding =
        DialogRoomRechargeBinding.inflate(inflater, container, false)

    override fun onInitView() {
        binding.recyclerView.also {
            // Three columns; the spacing decoration is given the same span count of 3, with an 8dp
            // gap converted to pixels.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = adapter
            it.addItemDecoration(
                GridSpacesDecoration(
                    1,
                    3,
                    UIUtil.dip2px(it.context, 8.0)
                )
            )
        }
        // Binds the header views included in this dialog's own layout. The rules button is hidden,
        // so its click listener only matters if the button is made visible.
        HeaderRoomDialogBinding.bind(binding.root).also {
            it.btnViewRules.visibility = View.GONE
            it.tvTitle.text =
                getString(if (giffGoldCoin == 0) R.string.recharge else R.string.room_insufficient_gold_coins)
            it.btnViewRules.setOnClickListener {
               var data=CurrentData.remoteConfig().get().rechargeAgreementRule
                RoomRulesDialogFragment.newInstance(
                    "充值规则",
                    data?:""
                ).show(childFragmentManager, "rules_dialog")
            }
        }

        getGold()

        val content =
            requireContext().getString(R.string.wallet_recharge_protocol)
        val spannableString = SpannableStringBuilder(content)
        // The clickable span and the text style both cover the protocol text from index 10 to its
        // end. setSpan throws if the localized string is shorter than 10 characters.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                ARouter.getInstance().build("/lib/webview")
                    .withString("url", CurrentData.remoteConfig().get().rechargeAgreement)
                    .withString("title", "用户充值协议")
                    .navigation()
            }
        }, 10, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            TextAppearanceSpan(context, R.style.WalletRechargeProtocolTextStyle),
            10, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.tvRechargeAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRechargeAgreement.text = spannableString


        // Calling toString on the nullable room id gives the text "null" when there is no current
        // room. position is 1 for a plain recharge and 2 when opened with a shortfall.
        ActionAgent.event(1,
            "40014", mapOf("roomId" to RoomServer.getInstance()?.current?.room?.id.toString(), "position" to if(giffGoldCoin ==0) 1 else 2))
        ActionAgent.event(1,
            "40017", mapOf("roomId" to RoomServer.getInstance()?.current?.room?.id.toString(), "position" to  "1"))
    }

    private fun getGold(){
        disposables.add(HttpTool.post(GetGoldCountRequest(), object : SimpleResponse<WalletAccountBean>() {
            override fun onSuccess(data: WalletAccountBean?) {
                super.onSuccess(data)
                if (data != null) {
                    var goldCount=data.availableAmount
                    // Both values are divided by 100 before formatting. For example, a difference
                    // of 50000 and a balance of 20000 show a balance of 200 and a shortfall of
                    // 300. A balance above the difference produces a negative shortfall.
                    binding.tvBalance.text =
                        if (giffGoldCoin == 0)
                            requireContext().getString(R.string.room_balance).format((goldCount / 100).toString())
                        else
                            requireContext().getString(R.string.room_balance_and_diff)
                                .format((goldCount / 100).toString(), ((giffGoldCoin - goldCount) / 100).toString())
                }
            }
        }))
    }

    override fun onSetListener() {
        binding.btnRecharge.setOnClickListener(this)
        // A tap both records the package id sent to the channel dialog and moves the adapter's
        // selection, which the analytics events later read.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as WalletRechargeItemBean
            currentRechargeId = bean.rechargeId
            setRechargeBtnText(position, bean)
        }
    }

    override fun onRequestData() {
        disposables.add(
            HttpTool.post(RechargeTask("10201"), object : Response<WalletRechargeBean> {
                override fun onSuccess(data: WalletRechargeBean?) {
                    super.onSuccess(data)
                    if (data != null) {
                        // The first package is preselected so the button text, currentRechargeId
                        // and the adapter selection agree before any tap.
                        adapter.setList(data.rechargeList)
                        adapter.notifyDataSetChanged()
                        currentRechargeId = data.rechargeList[0].rechargeId
                        setRechargeBtnText(0, data.rechargeList[0])
                    }
                }
            })
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnRecharge -> {
                // The channel dialog is one lazily created instance, so its callback and recharge
                // id are set again on every button press.
                rechargeDialog.setCallBack(object :RechargeChannelDialog.CallBack{
                    override fun orderData(payResult: PayConfigResult, orderId: String) {
                        this@RechargeDialogFragment.currentOrderId=orderId
                        //支付宝
                        if (payResult.payCode == 1) {
                            var alipayReturn = payResult.alipayReturn
                            ZfbPayTool(requireActivity(), alipayReturn).pay()
                        }
                    }
                } )
                rechargeDialog.setRechargeId(currentRechargeId)
                rechargeDialog.show(childFragmentManager, "wallet_recharge_dialog_tag")

                // Reads the selected adapter item, so it is only reported once the recharge list is loaded.
                if (adapter.data.isNotEmpty()) {
                    ActionAgent.event(1,
                        "40015", mapOf("roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                            "value" to adapter.getItem(adapter.getSelectedPosition()).price.toString(),
                            "coin" to adapter.getItem(adapter.getSelectedPosition()).amount.toString()))
                }
            }
        }
    }

    fun setRechargeBtnText(position: Int, bean: WalletRechargeItemBean) {
        // The price is divided by 100 for display, e.g. 600 becomes "6". Updating the adapter
        // selection here keeps event() and the 40015 report on the same package as the button.
        binding.btnRecharge.text =
            requireContext().getString(R.string.wallet_recharge_desc, (bean.price / 100).toString())
        adapter.setSelectPosition(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: PayEventBean) {
        // The SDK status is reported before anything else, whatever the outcome: orderStatus 1 is
        // sent as "1" and any other value as "2".
        sdkPayStatus(event.orderStatus,event.rechargeType)
        if (event.orderStatus == 1) {
            //充值请求成功
            orderDialog = LoadingDialog.Builder(context).create()
            orderDialog?.show()
            var obs: Disposable?=null;
            var count = 0
            val request = OrderStatusTask()
            request.addParams("orderId", currentOrderId)
            // poll the order status once per second until it succeeds or the 5th attempt completes
            obs = HttpTool.just(Schedulers.io(), request).repeatWhen(object :io.reactivex.rxjava3.functions.Function<Observable<Any>, ObservableSource<Any>>{
                override fun apply(t: Observable<Any>): ObservableSource<Any> = t.flatMap{
                    Observable.just(1).delay(1000, TimeUnit.MILLISECONDS)
                }
            })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultSubscribe(object : SimpleResponse<WalletOrderStatusBean>() {
                        override fun onWillComplete(type: Int) {
                            super.onWillComplete(type)
                            // Counts finished polls. Both onSuccess and onFailure compare it with
                            // exactly 5 to decide when to give up.
                            count++
                        }

                        override fun onSuccess(data: WalletOrderStatusBean?) {
                            super.onSuccess(data)
                            // outStatus 1 means the order is paid. Disposing obs stops further
                            // repeats, and removing it keeps the container from holding a finished
                            // subscription.
                            if (data != null && data.outStatus == 1) {
                                if (obs != null) {
                                    obs?.dispose()
                                    disposables.remove(obs!!)
                                }
                                payCallBack ?. invoke();
                                event("1")
                                orderDialog?.dismiss()
                                UIToast.show(context, "支付成功")
                                this@RechargeDialogFragment.dismiss()
                            } else {
                                // Unpaid responses before the fifth completed poll do nothing, so
                                // polling continues.
                                if (count == 5) {
                                    orderDialog?.dismiss()
                                    event("0")
                                    UIToast.show(context, "支付失败")
                                    if (obs != null) {
                                        obs?.dispose()
                                        disposables.remove(obs!!)
                                    }
                                }
                            }
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            super.onFailure(code, msg)
                            // Polling is disposed, and the failure event and toast run, only once
                            // count reaches 5.
                            if (count == 5) {
                                if (obs != null) {
                                    obs?.dispose()
                                    disposables.remove(obs!!)
                                }
                                event("0")
                                orderDialog?.dismiss()
                                UIToast.show(context, "支付失败")
                            }
                        }
                    })
                ) { throwable: Throwable -> Log.w("HttpTool", throwable) }
            // The subscription is registered in the same container that the success and give-up
            // branches remove it from.
            disposables.add(obs)
        }else{
            // Any orderStatus other than 1 is treated as failure at once, without querying the
            // order.
            event("0")
            UIToast.show(context, "支付失败")
        }
    }

    /**
     * Makes a single order-status query with no polling. Unlike the polling path, it reports
     * outStatus itself as the event status and shows no loading dialog.
     */
    private fun getOrderResult(){
        val request = OrderStatusTask()
        request.addParams("orderId",currentOrderId)

        disposables.add(
            HttpTool.post(request, object : SimpleResponse<WalletOrderStatusBean>(){
                override fun onSuccess(data: WalletOrderStatusBean?) {
                    super.onSuccess(data)
                    if (data != null) {
                        if (data.outStatus == 1)
                        {
                            UIToast.show(context,"支付成功")
                            payCallBack?.invoke()
                            dismiss()
                        }
                        else
                        {
                            UIToast.show(context,"支付失败")

                        }
                        event(data.outStatus.toString())
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    event("0")
                }
            })
        )
    }

    /**
     * The status argument is reduced to two values, "1" for success and "2" for anything else, and
     * sent together with the current order id and the recharge type as text. The response is
     * ignored.
     */
    private fun sdkPayStatus(status:Int,rechargeType:Int){
            disposables.add(
                HttpTool.post(SdkPayStatusTask(currentOrderId,rechargeType.toString(), if(status ==1) "1" else "2"), object : SimpleResponse<Any>(){
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)

                    }

                })
            )
    }
    /**
     * Reads the adapter's selected package, so the reported price and coin amount are those of the
     * current selection. Unlike the other events, roomId is put into the map without toString, so
     * it may be null.
     */
    fun event(status: String?){
        val rechargeBean: WalletRechargeItemBean = adapter.getItem(adapter.getSelectedPosition())
        ActionAgent.event(1,
            "40016", mapOf("roomId" to RoomServer.getInstance()?.current?.room?.id,
                "value" to rechargeBean.price.toString(),
                "coin" to rechargeBean.amount.toString(),
                "time" to System.currentTimeMillis().toString(),
                "status" to status))
    }

}
