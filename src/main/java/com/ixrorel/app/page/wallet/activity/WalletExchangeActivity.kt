/*
 * Converts the user's diamond balance into gold coins. onRequestData starts two independent
 * requests: one stores the balance in diamondCount (divided by 100) and the other stores the rate
 * in rate. The input's text watcher reads both of them to enable the exchange button and to show a
 * coin preview. The exchange button calls transfer, which posts the amount scaled back up by 100.
 * The outcome opens a result dialog built by create, and that dialog's button either closes the
 * screen or calls transfer again.
 */
package com.ixrorel.app.page.wallet.activity

import android.app.Dialog
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletExchangeBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.view.Button
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.app.page.wallet.bean.WalletRateBean
import com.ixrorel.app.page.wallet.fromtask.GetDiamondTask
import com.ixrorel.app.page.wallet.task.Diamond2GoldTask
import com.ixrorel.app.page.wallet.task.DiamondToGoldRateTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast

import com.alibaba.android.arouter.launcher.ARouter

import java.text.DecimalFormat

/**
 * 금화 변환 페이지
 */
class WalletExchangeActivity : BaseMvcActivity() {

    /**
     * Assigned in onCreateView and read by every other method, so onCreateView has to run before
     * them.
     */
    private lateinit var binding: ActivityWalletExchangeBinding

    // 다이아몬드 수
    private var diamondCount = 0.0

    // 환율
    private var rate: WalletRateBean? = null

    override fun onCreateView() {
        binding = ActivityWalletExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Logs event 40017 at position 6 with the current room id; a null anywhere in the room chain
     * is written into the template as the text "null".
     */
    override fun onFindView() {
        ActionAgent.event(
            1,
            "40017",
            mapOf("roomId" to "${RoomServer.getInstance()?.current?.room?.id}", "position" to "6")
        )
    }

    override fun onInitData(): Boolean {
        return true
    }

    override fun onInitView() {
        binding.tvCoin.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.editCoin.setTypeface("fonts/SemiBoldItalic.ttf")
        // 입력 전에는 교환 버튼을 비활성화한다.
        binding.tvExchange.isEnabled = false
        // 입력창 갱신상태 주시
        binding.editCoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // diamondCount stays 0 until getDiamond succeeds, so the button stays disabled
                // until a positive balance arrives, even if text is already typed.
                binding.tvExchange.isEnabled = editable != null && editable.isNotEmpty() && diamondCount > 0

                binding.coinHint.visibility = if (editable?.isEmpty() == true) {
                    // 텍스트가 비어있으면 힌트를 표시한다.
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The preview needs both network results; while either is missing, or the balance
                // is zero, the coin text falls back to "0".
                if (editable != null && editable.isNotEmpty() && null != rate && diamondCount > 0.0) {
                    var editStr = editable.toString()
                    // 입력값이 보유한 수량을 초과하면 마지막 문자를 지운다.
                    if (editStr.toDouble() > diamondCount) {
                        // 마지막 문자를 잘라낸 문자열을 입력창에 다시 설정한다.
                        editStr = editable.toString().substring(0, editable.length - 1)
                        // setText re-enters afterTextChanged with the shorter string, which is
                        // checked again. With a balance of 12.5, typing "123" is cut back to "12".
                        binding.editCoin.setText(editStr)
                        // 커서 위치 설정
                        binding.editCoin.setSelection(editStr.length)
                    }
                    // exchangeRate is kept in hundredths, the same scale getRate divides out for
                    // the description, so the preview is the input times exchangeRate/100.
                    val amount = rate?.exchangeRate!! / 100
                    // 결과
                    if (!TextUtils.isEmpty(editStr)) {
                        // "0.##" keeps at most two decimals and drops trailing zeros, so 4.5 shows
                        // as "4.5" and 10.0 as "10".
                        val decimalFormat = DecimalFormat("0.##")
                        binding.tvCoin.text = decimalFormat.format(editStr.toDouble() * amount)
                    }
                } else {
                    binding.tvCoin.text = "0"
                }
            }
        })

        // 문구 유형
        val tips = getString(R.string.wallet_exchange_protocol)
        // The spans below cover index 5 to the end, so the first five characters stay plain. Only
        // the styled tail opens the web view route with the agreement URL from remote config.
        val spannableStringBuilder = SpannableStringBuilder(tips)
        // 클릭 가능 설정
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/lib/webview")
                    .withString("url", CurrentData.remoteConfig().get().rechargeAgreement)
                    .withString("title", "服务条款")
                    .navigation()

            }

        }, 5, tips.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 스타일 설정
        spannableStringBuilder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.WalletRechargeProtocolTextStyle
            ), 5, tips.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spannableStringBuilder
    }

    /**
     * All three views share one listener, and onDo tells them apart by comparing the clicked view.
     */
    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(singeClick)
        binding.tvAllIn.setOnClickListener(singeClick)
        binding.tvExchange.setOnClickListener(singeClick)
    }

    /**
     * The two requests are not ordered; the text watcher checks rate and diamondCount itself, so
     * either can arrive first.
     */
    override fun onRequestData() {
        getDiamond()
        getRate()
    }

    // 获取钻石数
    private fun getDiamond() {
        // Added to disposables so the request is tracked together with the screen's other
        // requests.
        disposables.add(
            HttpTool.post(GetDiamondTask(),
                object : Response<WalletAccountBean> {
                    override fun onSuccess(data: WalletAccountBean?) {
                        super.onSuccess(data)
                        data?.availableAmount?.let {
                            // availableAmount is in hundredths: 1250 becomes 12.5 diamonds and
                            // shows as "12.5" in the holding tip.
                            diamondCount = it / 100.0
                            binding.tvHoldCoin.text = getString(
                                R.string.wallet_exchange_hold_tip,
                                (it / 100.0).toString()
                            )
                        }
                        // If availableAmount is null, diamondCount keeps its old value (0 at
                        // first), so the input and the all-in button stay disabled.
                        binding.editCoin.isEnabled = diamondCount > 0.0
                        binding.tvAllIn.isEnabled = diamondCount > 0.0
                    }
                })
        )
    }

    // 获取兑换比例
    private fun getRate() {
        val task = DiamondToGoldRateTask()
        disposables.add(
            HttpTool.post(task,
                object : Response<WalletRateBean> {
                    override fun onSuccess(data: WalletRateBean?) {
                        super.onSuccess(data)
                        // Stored even when null, which keeps the preview at "0"; the description
                        // shows exchangeRate divided by 100.
                        rate = data
                        binding.tvDesc.text = getString(
                            R.string.wallet_exchange_desc,
                            data?.exchangeRate?.div(100)
                        )
                    }
                })
        )
    }

    /**
     * 兑换金币
     */
    private fun transfer() {
        val task = Diamond2GoldTask()
        val dValue = binding.editCoin.text.toString().toDouble()
        // The edit text is multiplied by 100 and rounded so the server gets hundredths, the same
        // scale that getDiamond divides out. For example, input "12" sends amount 1200 and "2.5"
        // sends 250.
        val coin = Math.round(dValue * 100)
        task.addParams("amount", "$coin")
        disposables.add(
            HttpTool.post(task,
                object : Response<Boolean> {
                    override fun onSuccess(data: Boolean?) {
                        super.onSuccess(data)
                        // A null body shows the failure toast but opens no dialog, because
                        // resultDialog is only called for non-null data.
                        val isSuc = data == true
                        val text = if (isSuc) {
                            "兑换成功"
                        } else {
                            "兑换失败"
                        }
                        data?.let { resultDialog(it) }
                        UIToast.show(context, text)
                    }

                    // A request failure opens the failure dialog without a toast, so the user can
                    // retry from there.
                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        resultDialog(false)
                    }

                })
        )
    }

    /**
     * On success the dialog's button closes this screen. On failure it dismisses the dialog and
     * calls transfer again, which reads the edit text anew.
     */
    private fun resultDialog(isSuc: Boolean) {
        // 배치 가져오기
        val dialog = create(R.layout.dialog_exchange_result)
        val ivIcon = dialog.findViewById<ImageView?>(R.id.iv_exchange_icon)
        val tvText = dialog.findViewById<TextView?>(R.id.tv_exchange_text)
        val btnExchange = dialog.findViewById<Button?>(R.id.btn_exchange)
        val btnClose = dialog.findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener {
            // 대화 상자 닫기
            dialog.dismiss()
        }
        btnExchange?.setOnClickListener {
            if (isSuc) {
                finish()
            } else {
                dialog.dismiss()
                transfer()
            }
        }
        if (isSuc) {
            // 성공
            ivIcon?.setImageResource(R.drawable.icon_exchange_suc)
            // The amount shown comes from the local preview in tvCoin, not from the server
            // response.
            tvText?.text = "成功兑换${binding.tvCoin.text}"
            tvText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_gold_coin_15x15,
                0
            )
            btnExchange?.text = "查看我的钱包"
            // Success is logged as position 7, and failure below as position 8, under the same
            // event id.
            ActionAgent.event(
                1, "40017",
                mapOf("roomId" to "${RoomServer.getInstance()?.current?.room?.id}", "position" to "7")
            )
        } else {
            // 실패
            tvText?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            ivIcon?.setImageResource(R.drawable.icon_exchange_failed)
            tvText?.text = "兑换金币失败"
            btnExchange?.text = "再次尝试"
            ActionAgent.event(
                1, "40017",
                mapOf("roomId" to "${RoomServer.getInstance()?.current?.room?.id}", "position" to "8")
            )
        }
        // 대화 상자 표시
        dialog.show()
    }

    /**
     * Inflated with no parent and given the default dialog theme (0). The transparent window
     * background lets the layout draw its own shape. The window is fixed at 300dp wide and centred
     * with no vertical offset.
     */
    fun create(res: Int): Dialog {
        val view = LayoutInflater.from(context).inflate(res, null)
        val dialog = Dialog(context, 0)
        dialog.setContentView(view)
        // 윈도우 속성 설정
        val window = dialog.window
        if (window != null) {
            // 배경
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp: WindowManager.LayoutParams = window.attributes
            // y 방향 오프셋
            lp.y = 0
            lp.width = UIUtils.dp2px(context, 300)
            window.setGravity(Gravity.CENTER)
            window.attributes = lp
        }
        return dialog
    }

    // 클릭 이벤트 감시자
    private val singeClick = object : SingleClick() {
        // The when branches compare view instances, so a click from any other view does nothing.
        override fun onDo(v: View) {
            when (v) {
                // 돌아가기
                binding.topBar.leftBtn() -> {
                    onBackPressed()
                }
                // 한번에 교환 하기
                binding.tvAllIn -> {
                    // Only the whole part of the balance is entered: 12.5 becomes "12", leaving
                    // the fraction unconverted. setText triggers the text watcher, which updates
                    // the preview and the button state.
                    binding.editCoin.setText(diamondCount.toLong().toString())
                    // Moves the cursor to the end so further typing appends to the filled-in
                    // number.
                    binding.editCoin.setSelection(binding.editCoin.text.toString().length)
                }
                // 금화 교환
                binding.tvExchange -> {
                    transfer()
                }
            }
        }
    }
}
