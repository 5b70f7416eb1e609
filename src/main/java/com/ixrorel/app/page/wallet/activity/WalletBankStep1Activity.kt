/*
 * Runs the first step of adding a bank card: it collects a card number, checks it with
 * CheckBankCardInfoTask, then opens step 2. Step 2 receives the typed number, the bank name the
 * server returned, and the name and ID card this screen got from its own intent. Step 2 is started
 * for result with request code 1001. If it answers 1002, this screen sets result 2002 and
 * finishes, passing completion back to its own caller.
 */
package com.ixrorel.app.page.wallet.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletBankStep1Binding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.page.wallet.bean.WalletBankCardValidBean
import com.ixrorel.app.page.wallet.task.CheckBankCardInfoTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.UIToast

class WalletBankStep1Activity : BaseMvcActivity(), View.OnClickListener {

    private lateinit var binding: ActivityWalletBankStep1Binding
    /**
     * These are filled from the intent extras name, id and bankName in onInitView.
     */
    var realName = ""
    var idCard = ""
    var bankName = ""

    override fun onCreateView() {
        binding = ActivityWalletBankStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        ActionAgent.event(
            1, "40017", mapOf(
                "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                "position" to "12"
            )
        )
    }

    override fun onInitView() {
        realName = intent.getStringExtra("name").toString()
        idCard = intent.getStringExtra("id").toString()
        bankName = intent.getStringExtra("bankName").toString()
        // The empty check guards replaceRange(0,1), which needs at least one character. For
        // example, abc is masked as *bc in the hint.
        if (!TextUtils.isEmpty(realName)
        ) binding.editInput.hint = getString(
            R.string.wallet_bank_input_hint,
            realName.replaceRange(0,1,"*").toString()
        )
        binding.tvNext.isSelected=true
    }

    override fun onInitData(): Boolean {
        return true
    }

    override fun onRequestData() {

    }

    override fun onSetListener() {
        binding.topBar.leftBtn().also {
            it.setOnClickListener(this)
        }
        binding.tvNext.also {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // Dispatch is by view id, so the back button and tvNext must have distinct ids.
        when (v.id) {
            binding.topBar.leftBtn().id -> {
                finish()
            }
            binding.tvNext.id -> {
                getNumberValid()
            }
        }
    }

    private fun getNumberValid() {
        // Only emptiness is checked locally; the card number's validity is left to the server
        // task.
        if (binding.editInput.text == null || TextUtils.isEmpty(binding.editInput.text.toString())) {
            UIToast.show(context, "银行卡号不能为空")
            return
        }

        // The callback captures s, so edits made while the request is pending do not change what
        // is forwarded.
        var s = binding.editInput.text.toString()

        val task = CheckBankCardInfoTask()
        task.addParams("cardNo", s)
        getDisposables().add(
            HttpTool.post(task, object : Response<WalletBankCardValidBean> {
                override fun onSuccess(data: WalletBankCardValidBean?) {
                    super.onSuccess(data)

                    // Step 2 is opened only after the server accepts the number. data?.bankName
                    // may be null, in which case the extra is passed as null.
                    ARouter.getInstance().build("/wallet/activity/WalletBankStep2Activity")
                        .withString("cardNo", s)
                        .withString("bankName", data?.bankName)
                        .withString("realName", realName)
                        .withString("idCard", idCard)
                        .navigation(context, 1001)

                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // On failure the server message is shown and the user stays here to correct
                    // the number.
                    UIToast.show(context, msg)
                }
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code is ignored, and the user stays on this step.
        if (requestCode == 1001 && resultCode == 1002) {
            setResult(2002)
            this.finish()
        }
    }
}
