package com.ixrorel.app.page.wallet.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletWithdrawBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.app.page.wallet.bean.WithdrawInfoBean
import com.ixrorel.app.page.wallet.event.WithdrawEvent
import com.ixrorel.app.page.wallet.fromtask.GetDiamondTask
import com.ixrorel.app.page.wallet.task.WithdrawInfoTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.SingleClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletWithdrawActivity : BaseMvcActivity(), View.OnClickListener {

    /**
     * Exchange rate taken from the withdraw-info response; it stays 0 until that call succeeds,
     * and the all-in button and the balance hint act only once it is positive.
     */
    private var rate = 0

    /**
     * Available balance from the diamond response, in the same hundredths the all-in check
     * describes; a zero balance disables the input field.
     */
    private var diamondCount = 0L

    /**
     * Daily withdrawal cap from the withdraw-info response; while it is 0 the cost panel stays
     * hidden and the typed amount is not trimmed.
     */
    private var maxOneDayWithdraw = 0L


    private lateinit var binding: ActivityWalletWithdrawBinding

    override fun onCreateView() {
        binding = ActivityWalletWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        // Logs an analytics event with position 9; with no current room the room id becomes the
        // text "null" through Kotlin's nullable toString.
        ActionAgent.event(
            1,
            "40017",
            mapOf(
                "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                "position" to 9.toString()
            )
        )
    }

    override fun onInitView() {
        binding.editMoney.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.editMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                binding.tvInputHint.visibility = if (s.isEmpty()) View.VISIBLE else View.GONE
                val content = s.toString().trim()
                // The confirm button only needs non-blank text and a balance of at least 1; the
                // limits below are enforced by trimming the text, not by disabling the button.
                binding.tvWithdraw.isEnabled = content.isNotEmpty() && diamondCount >= 1
                // The cost panel and the trimming run only when the text, the balance and the
                // daily cap are all present.
                if (s.isNotEmpty() && diamondCount > 0 && maxOneDayWithdraw > 0) {
                    // Integer division gives the largest whole amount the balance covers, e.g.
                    // 5050 / 100 = 50.
                    var maxPrice = diamondCount / rate
                    var input = s.toString()
                    binding.layoutLostDiamond.visibility = View.VISIBLE
                    (binding.tvInstruction.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        R.id.layout_lost_diamond
                    binding.lineView.setBackgroundResource(R.color.transparent)
                    // Shown cost of the typed amount, e.g. input 20 with rate 100 gives 100 * 20 /
                    // 100 = 20.
                    binding.tvLostDiamondCount.text = (100 * input.toInt() / rate).toString()
                    // An entry above either limit loses its last character. setText calls this
                    // watcher again, so a pasted value is trimmed one character per pass until it
                    // fits, e.g. "505" with a limit of 50 becomes "50".
                    if (input.toFloat() > maxPrice || input.toFloat() > maxOneDayWithdraw) {
                        input = input.substring(0, input.length - 1)
                        binding.editMoney.setText(input)
                        // Puts the cursor back at the end, because setText would otherwise move
                        // it.
                        binding.editMoney.setSelection(input.length)
                    }
                } else {
                    // Hides the cost panel, restores the divider colour and anchors the
                    // instructions under the divider again.
                    binding.layoutLostDiamond.visibility = View.GONE
                    binding.lineView.setBackgroundResource(R.color.color_0C1017_90)
                    (binding.tvInstruction.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        R.id.line_view
                }
            }
        })
        // The first five characters of the protocol text stay plain; the span from index 5 to the
        // end is both clickable and styled.
        val protocol = getString(R.string.wallet_exchange_protocol)
        val spannableStringBuilder = SpannableStringBuilder(protocol)

        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the web view route with the withdrawal-agreement URL from remote
                    // config.
                    ARouter
                        .getInstance()
                        .build("/lib/webview")
                        .withString(
                            "url",
                            CurrentData.remoteConfig().get().withdrawalAgreement
                        )
                        .withString("title", "服务条款")
                        .navigation()
                }
            },
            5,
            protocol.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(context, R.style.WalletRechargeProtocolTextStyle),
            5,
            protocol.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spannableStringBuilder
    }

    override fun onInitData(): Boolean {
        // Paired with the unregister in onDestroy so the activity stops receiving WithdrawEvent
        // once it is destroyed.
        EventBus.getDefault().register(this)
        return true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(singleClick)
        binding.tvWithdraw.setOnClickListener(singleClick)
        binding.tvAllIn.setOnClickListener(singleClick)
    }

    override fun onRequestData() {
        // getInfo also calls getDiamond when it succeeds or fails, so the balance is fetched
        // twice; the later fetch runs after the rate is known and can fill the hint.
        getInfo()
        getDiamond()
    }

    /**
     * Left empty; the clicks set up in onSetListener go through singleClick instead.
     */
    override fun onClick(v: View) {

    }

    private val singleClick = object : SingleClick() {
        @SuppressLint("SetTextI18n")
        override fun onDo(v: View?) {
            // Chooses the action by comparing the tapped view with the bound views.
            when (v) {
                // 返回上页
                binding.topBar.leftBtn() -> onBackPressed()
                // 确定提现 跳转
                binding.tvWithdraw -> {
                    // The diamond amount sent on is the amount times the rate, e.g. 20 * 100 =
                    // 2000.
                    val amount = binding.editMoney.text.toString().toInt()
                    ARouter
                        .getInstance()
                        .build("/wallet/activity/WalletWithdrawSubmitActivity")
                        .withString("cashAmount", binding.editMoney.text.toString())
                        .withString("diamondAmount", (amount * rate).toString())
                        .navigation()
                }
                binding.tvAllIn -> {
                    // The balance is held in hundredths (it is shown divided by 100). Filling the
                    // field needs strictly more than 100 units and a loaded rate; exactly 100
                    // does nothing.
                    if (diamondCount / 100.toDouble() > 1 && rate > 0) {
                        // Fills in the whole amount the balance covers, using integer division,
                        // e.g. 5050 / 100 = "50".
                        binding.editMoney.setText((diamondCount / rate).toString())
                        binding.editMoney.setSelection(binding.editMoney.text.toString().length)
                    }
                }
            }
        }
    }

    /**
     * 钻石
     */
    private fun getDiamond() {
        disposables.add(
            HttpTool.post(
                GetDiamondTask(),
                object : Response<WalletAccountBean> {
                    override fun onSuccess(data: WalletAccountBean?) {
                        super.onSuccess(data)
                        diamondCount = data?.availableAmount!!
                        binding.tvHoldCoin.text = getString(
                            R.string.wallet_exchange_hold_tip,
                            (data.availableAmount.toDouble() / 100).toString()
                        )
                        // The hint is skipped when the rate is still 0; the getDiamond call made
                        // from getInfo fills it in later.
                        if (rate > 0) {
                            binding.tvInputHint.text =
                                getString(
                                    R.string.wallet_withdraw_hint,
                                    ((data.availableAmount) / rate)
                                )
                        }
                        // A zero balance disables both the amount field and the all-in button.
                        binding.editMoney.isEnabled = data.availableAmount > 0
                        binding.tvAllIn.isEnabled = data.availableAmount > 0
                    }

                }
            )
        )
    }

    /**
     * 信息
     */
    private fun getInfo() {
        disposables.add(HttpTool.post(WithdrawInfoTask(),
            object : Response<WithdrawInfoBean> {
                override fun onSuccess(data: WithdrawInfoBean?) {
                    super.onSuccess(data)
                    // Missing fields keep the earlier values, so rate and the daily cap can stay
                    // 0.
                    data?.rate?.exchangeRate?.let { rate = it }
                    data?.withdrawMaxOneDay?.let { maxOneDayWithdraw = it }
                    var remark = ""
                    // Rebuilds the remark with a newline after every line, so "a\nb" becomes
                    // "a\nb\n".
                    data?.withdrawRemark?.split("\n")?.forEach {
                        remark += it + "\n"
                    }
                    binding.tvInstruction.text = remark
                    getDiamond()
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // The balance still loads after a failure, but rate stays 0, so the hint and
                    // all-in stay inactive.
                    getDiamond()
                }
            }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: WithdrawEvent) {
        // Any WithdrawEvent posted while this screen is registered closes it.
        finish()
    }
}
