/*
 * Shows the user's diamond and coin balances and sends taps to the other wallet screens. On every
 * resume it asks the presenter for the account, which calls back onWalletAccountSuccessful to fill
 * the balance text, and it also posts CheckBindTask. A successful CheckBindTask enables the
 * withdraw entry and sets isVerify, which decides whether withdraw opens its screen or shows the
 * verification dialog. All clickable views share one SingleClick listener that dispatches by
 * comparing view references. The presenter is created lazily and is released in onDestroy.
 */
package com.ixrorel.app.page.wallet.activity

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.view.Button
import com.ixrorel.app.page.wallet.bean.BankInfoBean
import com.ixrorel.app.page.wallet.bean.WalletBean
import com.ixrorel.app.page.wallet.contract.WalletContact
import com.ixrorel.app.page.wallet.presenter.WalletPresenter
import com.ixrorel.app.page.wallet.task.CheckBindTask
import com.ixrorel.app.real.RealNameVerifiedActivity
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick

class WalletActivity : BaseMvcActivity(), View.OnClickListener, WalletContact.View {

    private val presenter: WalletPresenter by lazy {
        WalletPresenter(this)
    }

    /**
     * One shared listener for the six views registered in onSetListener, so a new clickable view
     * needs both a registration there and a branch here.
     */
    private val singleClick = object : SingleClick() {
        override fun onDo(v: View) {
            if (v == binding.topBar.leftBtn()) {
                onBackPressed()
            } else if (v == binding.tvBill) {//账单
                ARouter.getInstance().build("/wallet/bill/activity/WalletBillActivity").navigation()
            } else if (v == binding.includeLayout.tvRecharge) {//充值
                ARouter.getInstance().build("/wallet/activity/WalletRechargeActivity")
                    .navigation()
                ActionAgent.event(
                    1, "40014", mapOf(
                        "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                        "position" to 3
                    )
                )
            } else if (v == binding.exchangeLayout) {//兑换
                ARouter.getInstance().build("/wallet/activity/WalletExchangeActivity")
                    .navigation()
            } else if (v == binding.withdrawLayout) {//提现
                // isVerify is only ever set to true, by a successful isVerifyRealInfo, so once
                // verified it stays true while this activity lives.
                if (isVerify) {
                    ARouter.getInstance().build("/wallet/activity/WalletWithdrawActivity")
                        .navigation()
                } else {
                    verifyDialog()
                }
            } else if (v == binding.walletManagerLayout) {
                ARouter.getInstance().build("/wallet/activity/WalletManagerActivity")
                    .navigation()
            }
        }
    }

    private var isVerify = false

    private lateinit var binding: ActivityWalletBinding

    override fun onCreateView() {
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        ActionAgent.event(
            1, "40017", mapOf(
                "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                "position" to "0"
            )
        )
    }

    override fun onInitView() {
        // Withdraw stays disabled until CheckBindTask succeeds, so it cannot be tapped before
        // isVerify has had a chance to be set.
        binding.withdrawLayout.isEnabled = false
        binding.includeLayout.tvDiamond.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.includeLayout.tvDiamond.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.includeLayout.tvCoin.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    override fun onInitData(): Boolean {
        return true
    }

    override fun onRequestData() {

    }

    override fun onClick(v: View) {

    }

    override fun onSetListener() {
        binding.topBar.leftBtn().also {
            it.setOnClickListener(singleClick)
        }
        binding.tvBill.also {
            it.setOnClickListener(singleClick)
        }
        binding.includeLayout.tvRecharge.also {
            it.setOnClickListener(singleClick)
        }
        binding.exchangeLayout.also {
            it.setOnClickListener(singleClick)
        }
        binding.withdrawLayout.also {
            it.setOnClickListener(singleClick)
        }
        binding.walletManagerLayout.also {
            it.setOnClickListener(singleClick)
        }
    }

    override fun onResume() {
        super.onResume()
        // Balances and verification state are reloaded each time the activity returns to the
        // foreground, including after coming back from the verification screen.
        presenter.getWalletAccount()
        isVerifyRealInfo()
    }

    override fun onWalletAccountComplete() {

    }

    override fun onWalletAccountSuccessful(data: WalletBean) {
        // Diamond is converted to Double before dividing, so a raw 1234 shows as 12.34.
        binding.includeLayout.tvDiamond.text =
            (data.diamond.availableAmount.toDouble() / 100).toString()
        // Unlike diamond, gold divides the raw value directly, with no Double conversion first.
        binding.includeLayout.tvCoin.text = (data.gold.availableAmount / 100).toString()
    }

    override fun onWalletAccountFailed(code: Int, msg: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * 判断是否已实名认证
     */
    private fun isVerifyRealInfo() {
        // Adding the request to getDisposables ties it to the activity's disposable collection
        // rather than leaving it untracked.
        getDisposables().add(
            HttpTool.post(CheckBindTask(), object : Response<BankInfoBean> {
                override fun onSuccess(data: BankInfoBean?) {
                    super.onSuccess(data)
                    // Only this success path enables withdraw; a failed request leaves it
                    // disabled.
                    binding.withdrawLayout.isEnabled = true
                    // With null data or null state, the let yields null, which is not true, so the
                    // manager entry stays hidden. Nothing here hides it again once shown.
                    if (data?.state?.let { it < 2 } == true) {
                        binding.walletManagerLayout.visibility = View.VISIBLE
                    }

                    // Both realName and idCard must be non-empty. Otherwise isVerify keeps its
                    // previous value.
                    if (data != null && !TextUtils.isEmpty(data.realName) && !TextUtils.isEmpty(data.idCard))
                        isVerify = true
                }
            })
        )
    }

    /**
     * Builds a centered dialog from a layout id, 300dp wide with a transparent window background.
     * Inflating with a null parent means the layout root's own layout params are not applied.
     */
    fun create(id: Int): Dialog {
        val view = LayoutInflater.from(context).inflate(id, null)
        val dialog = Dialog(context, 0)
        dialog.setContentView(view)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.y = 0
            lp.width = UIUtils.dp2px(
                context, 300
            )
            window.setGravity(Gravity.CENTER)
            window.attributes = lp
        }
        return dialog
    }

    /**
     * 实名认证提示框
     */
    private fun verifyDialog() {
        // dialog_verify must contain Buttons with ids btn_cancel and btn_verify, or the
        // setOnClickListener calls below fail on null.
        val dialog = create(R.layout.dialog_verify)

        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnVerify = dialog.findViewById<Button>(R.id.btn_verify)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnVerify.setOnClickListener {
            dialog.dismiss()
            // After verification, returning here triggers onResume, which re-runs isVerifyRealInfo
            // and can flip isVerify.
            startActivity(Intent(this, RealNameVerifiedActivity::class.java))
        }
        dialog.show()
    }

}
