/*
 * Shows the bank card and cardholder details passed in by the launching screen, with the name and
 * ID number partly masked, and binds the card through a network request once the user has accepted
 * the agreements. onInitData copies four intent extras into fields, and onInitView then fills the
 * views from them. The agreement checkbox keeps its state in the tvCheck view tag: null or 0 means
 * unchecked and 1 means checked. The checkbox toggle and the dialog's agree button both write that
 * tag, and the bind button reads it. When binding succeeds, the screen returns result code 1002
 * and closes.
 */
package com.ixrorel.app.page.wallet.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ActivityWalletBankStep2Binding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.wallet.task.BindChannelTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast
import android.app.Dialog

/**
 * 绑定银行卡
 */
class WalletBankStep2Activity : BaseMvcActivity(), View.OnClickListener {
    private lateinit var binding: ActivityWalletBankStep2Binding

    var cardNo = ""
    var realName = ""
    var idCard = ""
    var bankName = ""

    override fun onCreateView() {
        // 初始化
        binding = ActivityWalletBankStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onInitData(): Boolean {
        // getStringExtra gives null for a missing extra, and toString on a null String? returns
        // the text "null". So a missing extra becomes "null", not an empty string, and the isEmpty
        // checks in onInitView still pass.
        bankName = intent.getStringExtra("bankName").toString()
        cardNo = intent.getStringExtra("cardNo").toString()

        realName = intent.getStringExtra("realName").toString()
        idCard = intent.getStringExtra("idCard").toString()

        return true
    }

    override fun onInitView() {
        binding.editBankType.isEnabled = false
        if (!TextUtils.isEmpty(cardNo)){
            binding.editBankId.setText(cardNo)
        }

        if (!TextUtils.isEmpty(bankName)){
            binding.editBankType.setText(bankName)
        }

        if (!TextUtils.isEmpty(realName)){
            // Replaces only the first character with one asterisk, so "Abc" is shown as "*bc".
            val realName1 = realName.replaceRange(0, 1, "*")
            binding.tvRealName.text = getString(R.string.wallet_bank_real_name,realName1)
        }

        if (!TextUtils.isEmpty(idCard)){
            // Keeps the first two and last two characters and puts a fixed 14 asterisks between
            // them, whatever the real length. An 18-character value keeps indices 0–1 and 16–17,
            // so the masked result is also 18 characters long.
            val realidCard1 = idCard.replaceRange(2, idCard.length-2, "**************")
            binding.tvRealId.text = getString(R.string.wallet_bank_real_id,realidCard1)
        }
    }

    override fun onFindView() {

    }

    override fun onRequestData() {

    }

    override fun onSetListener() {
        binding.btnBind.setOnClickListener(this)
        binding.topBar.leftBtn().setOnClickListener(this)

        // A null tag (never tapped) is handled like 0, so the first tap always switches the box to
        // checked.
        binding.tvCheck.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View) {
                val tag = binding.tvCheck.tag
                if (tag == null){
                    binding.tvCheck.tag = 1
                    binding.tvCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_protocol_checked,0,0,0)
                }else {
                    if ((tag as Int) == 0){
                        binding.tvCheck.tag = 1
                        binding.tvCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_protocol_checked,0,0,0)
                    }else{
                        binding.tvCheck.tag = 0
                        binding.tvCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_protocol_default,0,0,0)
                    }
                }

            }
        })


        binding.tvProtocolShare.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View) {
                clickShareProtocol()
            }
        })

        binding.tvProtocolUserInfo.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View?) {
                clickUserInfoProtocol()
            }
        })
    }

    /**
     * Opens the shared web view route with the policy URL taken from the remote config at the
     * moment of the click. The dialog's first link reuses this method.
     */
    private fun clickShareProtocol(){
        ARouter.getInstance().build("/lib/webview")
            .withString("url", CurrentData.remoteConfig().get().bindBankCardPolicy)
            .withString("title", "共享经济合作伙伴协议")
            .navigation()
    }

    private fun clickUserInfoProtocol(){
        ARouter.getInstance().build("/lib/webview")
            .withString("url", CurrentData.remoteConfig().get().authorizationPolicy)
            .withString("title", "用户信息授权协议")
            .navigation()
    }

    override fun onClick(v: View) {
        if (v == binding.btnBind) {
            // The tag is an Any?, and comparing it to 0 matches the boxed Int the toggle stores.
            // Unchecked covers both the untouched null state and the explicitly cleared 0.
            if (binding.tvCheck.tag==null|| binding.tvCheck.tag==0){
                //不同意协议
                resultDialog()
            }else{
                //同意协议
                val task = BindChannelTask()
                // Only the card number is sent. The name and ID number are read only for display.
                task.addParams("cardNo",cardNo)
                getDisposables().add(HttpTool.post(task, object : Response<Boolean> {
                    override fun onSuccess(data: Boolean?) {
                        super.onSuccess(data)
                        // Result code 1002 is returned with no data intent, so the caller can tell
                        // only that binding succeeded.
                        setResult(1002)
                        finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // The server's code and message are not shown to the user, only a fixed
                        // failure toast.
                        UIToast.show(context,"绑卡失败")
                    }
                }))
            }
        } else if (v == binding.topBar.leftBtn()) {
            finish()
        }
    }

    /**
     * 协议弹窗
     */
    private fun resultDialog() {
        val dialogNoAttention = create(R.layout.dialog_bank_protocol)

        //取消
        val btnRefuse = dialogNoAttention.findViewById<TextView>(R.id.btn_refuse)
        btnRefuse.setOnClickListener {
            dialogNoAttention.dismiss()
        }
        //同意
        val btnAgree = dialogNoAttention.findViewById<TextView>(R.id.btn_agree)
        btnAgree.setOnClickListener {
            // Agreeing sets the same checked state as the checkbox but does not start binding, so
            // the user must tap the bind button again.
            binding.tvCheck.tag = 1
            binding.tvCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_check_protocol_checked,0,0,0)
            dialogNoAttention.dismiss()
        }

        val tvProtocol = dialogNoAttention.findViewById<TextView>(R.id.tv_bank_protocol_text)
        // The span offsets 7–20 and 21–31 are fixed character indices into this string resource.
        // They must match where the two agreement names appear in the text, so editing or
        // translating the string moves the links, and text shorter than 31 characters makes
        // setSpan throw.
        val spany = SpannableStringBuilder(getString(R.string.wallet_bank_protocol_dialog))

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickShareProtocol()
            }

            // Removes the default link underline and draws the linked text in yellow.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FFC300")
            }
        }
        //设置选中的区域,以及选中区域对文字的样式修改
        spany.setSpan(
            clickableSpan1, 7, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickUserInfoProtocol()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#FFC300")
            }
        }
        //设置选中的区域,以及选中区域对文字的样式修改
        spany.setSpan(
            clickableSpan2, 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so the
        // links would not respond.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = spany




        dialogNoAttention.show()
    }


    /**
     * Inflates the given layout into a dialog with theme 0, which falls back to the default dialog
     * theme. It makes the window background transparent so only the layout's own background shows,
     * and centres the dialog at a fixed 300dp width. The caller gets the dialog unshown and must
     * call show itself.
     */
    fun create(id: Int): Dialog {
        //填充布局文件
        val rootView: View = LayoutInflater.from(context).inflate(id, null)
        //创建用于弹出的dialog
        val dialog = Dialog(context, 0)
        //将布局文件加载dialog中
        dialog.setContentView(rootView)
        val window = dialog.window
        if (window != null) {
            //设置背景
            window.setBackgroundDrawableResource(android.R.color.transparent)
            //设置dialog中的布局的位置
            val layoutParams = window.attributes
            // y = 0 adds no vertical offset, so the dialog stays exactly at the centre set by the
            // gravity.
            layoutParams.y = 0
            layoutParams.width = UIUtils.dp2px(context, 300)
            window.setGravity(Gravity.CENTER)
            window.attributes = layoutParams
        }
        return dialog
    }
}
