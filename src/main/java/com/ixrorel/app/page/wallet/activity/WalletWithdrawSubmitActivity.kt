/*
 * Confirms a withdrawal of the cash amount passed in through the intent. When data is requested,
 * it posts a bind-check task and stores the returned bank info in `info`. That info decides the
 * bank-card label and whether the submit button is enabled. Tapping the label when a record exists
 * but has no card number opens the bank binding step with request code 2001, and a 2002 result
 * fetches the info again. Submit posts a withdrawal task, then either shows the server message or
 * broadcasts a WithdrawEvent and closes.
 */
package com.ixrorel.app.page.wallet.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletWithdrawSubmitBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.page.wallet.bean.BankInfoBean
import com.ixrorel.app.page.wallet.event.WithdrawEvent
import com.ixrorel.app.page.wallet.task.CheckBindTask
import com.ixrorel.app.page.wallet.task.WithdrawalTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

class WalletWithdrawSubmitActivity : BaseMvcActivity(),  View.OnClickListener {
    private lateinit var binding: ActivityWalletWithdrawSubmitBinding
    var info:BankInfoBean?=null
    var cashAmount:String=""
    var diamondAmount:String=""

    /**
     * One SingleClick instance serves the back button, the bind label and the submit button,
     * dispatching on the clicked view's id inside onDo.
     */
    private val singleClick=object : SingleClick(){
        override fun onDo(v: View?) {
            when (v?.id) {
                binding.topBar.leftBtn().id -> {
                    finish()
                }
                binding.tvBindInfo.id->{
                    // Before the first bind-check response `info` is still null, so taps on the
                    // label do nothing until the info has loaded and shows an empty card number.
                    if (info!=null&&TextUtils.isEmpty(info?.cardNo)){
                        ARouter.getInstance().build("/wallet/activity/WalletBankStep1Activity")
                            .withString("name", info?.realName)
                            .withString("id", info?.idCard)
                            .withString("bankName", info?.bankName)
                            .navigation(this@WalletWithdrawSubmitActivity.context,2001)
                    }
                }
                binding.btnSubmit.id->{
                   val task=WithdrawalTask()
                    // The amount is sent as the whole cash amount times 100, so a cash amount of
                    // "50" is posted as "5000".
                    task.addParams("amount",(cashAmount.toInt()*100).toString())
                    disposables.add(HttpTool.post(task,object :Response<Boolean>{
                        override fun onSuccess(data: Boolean?) {
                            super.onSuccess(data)
                            UIToast.show(context,"提现完成")
                            // Subscribers on the default EventBus receive WithdrawEvent(0) before
                            // this screen finishes.
                            EventBus.getDefault().post(WithdrawEvent(0))
                            finish()
                        }

                        override fun onFailure(code: Int, msg: String) {
                            super.onFailure(code, msg)
                            UIToast.show(context, "$msg")
                        }
                    }))

                }
            }
        }

    }
    override fun onCreateView() {
        binding = ActivityWalletWithdrawSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        // The safe-call chain yields null when there is no current room, and toString then records
        // the text "null" as the room id.
        val roomId = RoomServer.getInstance()?.current?.room?.id
        ActionAgent.event(1, "40017", mapOf(
            Pair("roomId", roomId.toString()),
            Pair("position", "10")
        ))
    }

    override fun onInitData(): Boolean {
        // A missing extra becomes the text "null" here rather than an empty string.
        cashAmount=intent.getStringExtra("cashAmount").toString()
        diamondAmount=intent.getStringExtra("diamondAmount").toString()
        return true
    }

    override fun onInitView() {
        binding.tvMoney.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.tvMoney.text=cashAmount.toInt().toString()
    }

    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(singleClick)
        binding.btnSubmit.setOnClickListener(singleClick)
        binding.tvBindInfo.setOnClickListener(singleClick)
    }

    override fun onRequestData() {
        requestBindInfo()
    }

    private fun requestBindInfo(){
        disposables.add(HttpTool.post(CheckBindTask(), object : Response<BankInfoBean?> {
            override fun onSuccess(data: BankInfoBean?) {
                info=data
                // A null response gives a state that is not 0 but an empty card number, so it
                // falls through to the unbound branch. For example, state 0 also always shows
                // unbound.
                val state=data?.state!=0&&!TextUtils.isEmpty(data?.cardNo)
                if (state){
                    // Only state 1 enables submit and shows the card label. Any other nonzero
                    // state with a card number returns early and leaves the button and label as
                    // they were.
                    if (data?.state==1){
                        binding.btnSubmit.isEnabled=true
                        val name = data!!.bankName
                        // show only the last four digits of the card number
                        val cartNo=data.cardNo.substring(data.cardNo.length-4,data.cardNo.length)
                        binding.tvBindInfo.text =name+"("+cartNo+")"
                    }
                    return
                }
                binding.tvBindInfo.text =  "银行卡(未绑定)"
                binding.btnSubmit.isEnabled=false
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the binding flow started with request code 2001 and returning result 2002 reloads
        // the bind info.
        if (requestCode==2001&& resultCode==2002){
            requestBindInfo()
        }
    }

    override fun onClick(v: View) {
    }
}
