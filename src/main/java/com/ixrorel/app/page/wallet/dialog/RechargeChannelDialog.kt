/*
 * Bottom-sheet dialog that lets the user choose Alipay or WeChat for a recharge and requests an
 * order for it. The caller supplies the recharge id and an optional CallBack before a channel is
 * tapped. A tap posts a PayConfigTask with the channel code and recharge id. On a successful
 * response the payCode selects the branch: WeChat data is passed to WxPayTool to start payment,
 * while for Alipay the order is only handed to the CallBack. In both branches the CallBack gets
 * the result and order id before the dialog closes.
 */
package com.ixrorel.app.page.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogWalletRechargeChannelBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.wallet.bean.PayConfigResult
import com.ixrorel.app.page.wallet.fromtask.PayConfigTask
import com.ixrorel.app.page.wallet.pay.WxPayTool
import com.ixrorel.app.page.wallet.pay.utils.Utils
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.SingleClick

class RechargeChannelDialog : DialogFragment(), View.OnClickListener {
    companion object {
        const val WALLET_RECHARGE_DIALOG_TAG = "wallet_recharge_dialog_tag"
    }

    private lateinit var binding: DialogWalletRechargeChannelBinding
    /**
     * Sent unchanged as rechargeId in each order request, so setRechargeId must be called before a
     * channel is tapped.
     */
    private var rechargeId: String = ""
    /**
     * When null, no order is reported, but a WeChat payment still starts.
     */
    private var callBack : CallBack? = null

    fun setCallBack(call: CallBack) {
        callBack = call
    }

    interface CallBack {
        fun orderData(payResult: PayConfigResult, orderId: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWalletRechargeChannelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpDialogFragment(Gravity.BOTTOM, R.style.DialogBottom, false)

        initView()
        initListener()
    }

    private fun initView() {
        binding.tvAli.visibility = View.VISIBLE
        binding.lineView2.visibility = View.VISIBLE

        // The Alipay row is always shown; the WeChat row only appears when Utils reports the app
        // installed and supported.
        binding.tvWeChat.visibility =
            if (Utils.isWxAppInstalledAndSupported(context)) View.VISIBLE else View.GONE

        val map = mapOf(
            "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
            "position" to "3"
        )
        ActionAgent.event(
            1,
            "40017",
            map
        )
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(singleClick)
        binding.aliLayout.setOnClickListener(singleClick)
        binding.weChatLayout.setOnClickListener(singleClick)
    }

    private val singleClick = object : SingleClick() {
        override fun onDo(v: View) {
            // Dispatch compares view identity against the binding's views, so only these three
            // registered views act.
            when (v) {
                binding.ivBack -> {
                    dismiss()
                }

                binding.aliLayout -> {//支付宝支付
                    // Code 1 here matches the payCode 1 branch checked in the response.
                    getPayConfig("1")
                }

                binding.weChatLayout -> {//微信支付
                    // Code 0 here matches the payCode 0 branch checked in the response.
                    getPayConfig("0")
                }

            }
        }
    }

    fun setRechargeId(id: String) {
        rechargeId = id
    }

    // 获取订单
    private fun getPayConfig(payCode: String) {
        val task = PayConfigTask().also {
            it.addParams("payCode", payCode)
            it.addParams("rechargeId", rechargeId)
        }
        HttpTool.post(task, object : Response<PayConfigResult> {
            override fun onSuccess(data: PayConfigResult?) {
                super.onSuccess(data)
                // The callback is notified before the WeChat payment starts.
                if (data != null && data.payCode == 0) {
                    callBack?.orderData(data, data.orderId.toString())
                    // 微信支付
                    val tool = WxPayTool(context)
                    // Without wxPayReturn no payment starts and the dialog stays open.
                    data?.wxPayReturn?.apply {
                        tool.addPrarm(
                            appId, partnerid, prepayid,
                            noncestr, timestamp, sign
                        )
                        tool.pay()
                        dismiss()
                    }
                }

                // No payment call is made here; the caller receives the order data through
                // orderData.
                if (data != null && data.payCode == 1) {//支付宝支付
                    callBack?.orderData(data, data.orderId.toString())
                    dismiss()
                }
            }
        })
    }

    override fun onClick(v: View?) {
    }
}
