/*
 * Shows either the user's bound bank card or an add-card prompt, and lets the user unbind the card
 * or open the first binding step. Each resume posts a bind-check request; its callback stores the
 * name, ID card and bank name and rebuilds the bank container. The binding-step navigation reads
 * those stored values as extras. One click listener serves every clickable view by id, including
 * views inflated at runtime. Network calls are added to disposables.
 */
package com.ixrorel.app.page.wallet.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletManagerBinding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.page.wallet.bean.BankInfoBean
import com.ixrorel.app.page.wallet.task.CheckBindTask
import com.ixrorel.app.page.wallet.task.UnBindBankCardTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.SingleClick

class WalletManagerActivity : BaseMvcActivity() {

    /**
     * Set in onCreateView; every other method reads it, so onCreateView must run first.
     */
    private lateinit var binding: ActivityWalletManagerBinding

    /**
     * These three fields start empty and are only overwritten with non-empty response values,
     * never cleared, so a later empty value keeps the earlier one.
     */
    private var realName = ""
    private var idCard = ""
    private var bankName = ""

    /**
     * Shared by the back button, the unbind text, the inflated card view and the add button; onDo
     * chooses the action by the clicked view's id.
     */
    var singleClick = object : SingleClick() {
        override fun onDo(v: View?) {
            when (v?.id) {
                binding.topBar.leftBtn().id -> {
                    onBackPressed()
                }
                // 绑定新的银行卡
                R.id.btn_add_icon, R.id.item_wallet_bank -> {
                    // The fields go out as the extras "name", "id" and "bankName", and may still
                    // be empty here.
                    ARouter.getInstance()
                        .build("/wallet/activity/WalletBankStep1Activity")
                        .withString("name", realName)
                        .withString("id", idCard)
                        .withString("bankName", bankName)
                        .navigation()
                }
                // 解绑银行卡
                R.id.tv_unbind -> {
                    // Any success callback swaps in the add-card view without checking the Boolean
                    // and without re-running the bind check.
                    disposables.add(
                        HttpTool.post(
                            UnBindBankCardTask(),
                            object : Response<Boolean> {
                                override fun onSuccess(data: Boolean?) {
                                    super.onSuccess(data)
                                    // 显示添加银行卡视图
                                    addBindView()
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView() {
        binding = ActivityWalletManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        // If there is no current room, "" + null gives the string "null" as roomId.
        val roomBean = RoomServer.getInstance()?.current?.room
        // 上报事件
        ActionAgent.event(
            1,
            "40017",
            mapOf(
                "roomId" to "" + roomBean?.id,
                "position" to "11"
            )
        )
    }

    override fun onInitView() {
        // The unbind text stays hidden until the bind check reports a card with state 1.
        binding.tvUnbind.visibility = View.GONE
    }

    override fun onInitData(): Boolean {
        return true
    }

    override fun onRequestData() {
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on each resume refreshes the container after returning from the binding
        // pages.
        getInfo()
    }

    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(singleClick)
        binding.tvUnbind.setOnClickListener(singleClick)
    }

    /**
     * Posts the bind check and, on success, shows either the bound card or the add-card view.
     */
    private fun getInfo() {
        disposables.add(
            HttpTool.post(CheckBindTask(),
                object : Response<BankInfoBean> {
                    override fun onSuccess(data: BankInfoBean?) {
                        super.onSuccess(data)
                        // No body, state 0 or an empty card number all count as unbound. Any
                        // returned name, ID card and bank name are kept to prefill the binding pages.
                        if (data == null || data.state == 0 || TextUtils.isEmpty(data.cardNo)) {
                            // 未绑定
                            if (!TextUtils.isEmpty(data?.realName)) {
                                realName = data?.realName!!
                            }
                            if (!TextUtils.isEmpty(data?.idCard)) {
                                idCard = data?.idCard!!
                            }
                            if (!TextUtils.isEmpty(data?.bankName)) {
                                bankName = data?.bankName!!
                            }
                            addBindView()
                        } else {
                            // A card number with a state other than 0 or 1 matches no branch, so
                            // the container keeps whatever it showed before.
                            when (data.state) {
                                // 已绑定
                                1 -> {
                                    val view = layoutInflater.inflate(
                                        R.layout.item_wallet_bank,
                                        null
                                    )
                                    val unbindTv = view.findViewById<TextView>(R.id.tv_change_bind)
                                    val bankNameTv = view.findViewById<TextView>(R.id.tv_bank_name)
                                    val bankNumber = view.findViewById<TextView>(R.id.tv_bank_card_id)

                                    if (!TextUtils.isEmpty(data.realName)) {
                                        realName = data.realName!!
                                    }
                                    if (!TextUtils.isEmpty(data.idCard)) {
                                        idCard = data.idCard!!
                                    }
                                    bankNameTv.text = data.bankName
                                    data.cardNo
                                    // Keeps the last four characters, e.g. "6222021234567890" has
                                    // length 16, so range 0..12 becomes "****7890".
                                    val number =
                                        data.cardNo!!.replaceRange(
                                            0,
                                            data.cardNo!!.length - 4,
                                            "****"
                                        )
                                    bankNumber.text = "${data.cardType} $number"
                                    // A click on this view reaches singleClick, which acts only if
                                    // the view's id matches one of its cases.
                                    view.setOnClickListener(singleClick)
                                    // Clearing before adding stops repeated resumes from stacking
                                    // cards.
                                    binding.layoutBankContainer.removeAllViews()
                                    binding.layoutBankContainer.addView(view)
                                    binding.tvUnbind.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }))
    }

    /**
     *  添加一个立即绑定中的银行卡
     */
    private fun addBindView() {
        // Also called after unbinding, so it clears the old card and hides the unbind text.
        binding.layoutBankContainer.removeAllViews()
        binding.tvUnbind.visibility = View.GONE
        val view = layoutInflater.inflate(
            R.layout.item_wallet_bank_none,
            null
        )
        val addIcon = view.findViewById<AppCompatButton>(R.id.btn_add_icon)
        // The id btn_add_icon routes this button to the binding step.
        addIcon.setOnClickListener(singleClick)
        binding.layoutBankContainer.addView(view)
    }

}
