/*
 * Bottom-sheet dialog for picking a recharge amount, either from a horizontal row of preset
 * amounts or by typing on an in-dialog digit keypad instead of the system keyboard. Tapping a
 * preset selects it and writes its value into the edit text. Editing the text to anything that is
 * not a preset clears that selection. Pressing done or Enter with non-empty text closes the dialog
 * and passes the typed text to the constructor's listener.
 */
package com.ixrorel.app.page.wallet.dialog

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogWalletRechargeAmountBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.wallet.adapter.WalletKeyboardNumberAdapter
import com.ixrorel.app.page.wallet.adapter.WalletRechargeAmountAdapter
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The listener receives the raw edit-text string, so it is not checked to be numeric here.
 */
class RechargeAmountDialog(private val listener: (amount: String) -> Unit) : DialogFragment() {

    companion object {
        const val WALLET_RECHARGE_AMOUNT_DIALOG_TAG = "wallet_recharge_amount_dialog_tag"

        private const val AMOUNT_50 = 50
        private const val AMOUNT_200 = 200
        private const val AMOUNT_1000 = 1000
        private const val AMOUNT_10000 = 10000
    }

    private lateinit var binding: DialogWalletRechargeAmountBinding

    private val adapter by lazy {
        WalletRechargeAmountAdapter()
    }
    /**
     * The adapter's positions index directly into this list in the item-click handler, so the list
     * handed to the adapter must stay in this order.
     */
    private val dataList by lazy {
        arrayListOf(AMOUNT_50, AMOUNT_200, AMOUNT_1000, AMOUNT_10000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWalletRechargeAmountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpDialogFragment(Gravity.BOTTOM, R.style.DialogBottom, false)

        initView()

        initListener()

        initData()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerView.adapter = adapter

        binding.keyboardNumbers.layoutManager = GridLayoutManager(
            context,
            3
        )
        // With three grid columns, digits 1 to 9 fill three rows and 0 sits alone in the first
        // cell of a fourth row.
        binding.keyboardNumbers.adapter = WalletKeyboardNumberAdapter(
            intArrayOf(
                1, 2, 3,
                4, 5, 6,
                7, 8, 9,
                0
            ).asList()
        )

        // Each side key takes a quarter of the screen width minus 45dp; at 1080px wide and density
        // 3 that is (1080 - 135) / 4 = 236px.
        DeviceUtil.getScreenRealSize(context).let { pair ->
            val keyWidth = (pair.widthPixels - UIUtils.dp2px(context, 45)) / 4

            binding.keyboardDel.layoutParams.also {
                it.width = keyWidth
                // Height is derived from the width by a fixed ratio; 236 * 0.5487805 is about
                // 129.5, truncated to 129px.
                it.height = (it.width * 0.5487805f).toInt()
            }

            binding.keyboardRecharge.layoutParams.also {
                it.width = keyWidth
                // The recharge key is three delete-key heights plus 18dp, e.g. 129 * 3 + 54 =
                // 441px at density 3.
                it.height =
                    binding.keyboardDel.layoutParams.height * 3 + UIUtils.dp2px(context, 18)
            }
        }

        renderProtocol()
    }

    // 充值协议
    private fun renderProtocol() {
        // Both spans run from index 10 to the end, so the string resource must be at least 10
        // characters long or setSpan throws.
        val string = getString(R.string.wallet_recharge_protocol)
        val builder = SpannableStringBuilder(string)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, 10, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            TextAppearanceSpan(context, R.style.WalletRechargeProtocolTextStyle),
            10,
            string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = builder
    }

    private fun initListener() {

        // 设置不调用系统键盘
        binding.editText.showSoftInputOnFocus = false

        // Returning false for any other action or key leaves the event to default handling.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE &&
                (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)
            ) {
                return@setOnEditorActionListener false
            }

            // Empty input is rejected and the dialog stays open.
            if (TextUtils.isEmpty(binding.editText.text.toString())) {
                return@setOnEditorActionListener false
            }

            // The dialog is dismissed before the listener runs; v is the same edit text, so its
            // current content is what gets passed.
            dismiss()
            listener.invoke(v.text.toString())

            return@setOnEditorActionListener true
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text gives null from toIntOrNull, which never matches a
                // preset, so the selection clears; typing 500 clears it, typing 200 keeps it.
                if (s != null &&
                    !dataList.contains(s.toString().toIntOrNull())
                ) {
                    adapter.setSelectPosition(-1)
                }
            }

        })

        // setText fires afterTextChanged, but the written value is a preset, so the selection just
        // set is kept; setSelection moves the cursor to the end.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectPosition(position).also {
                dataList[position].toString().also { amountString ->
                    binding.editText.setText(amountString)
                    binding.editText.setSelection(amountString.length)
                }

            }
        }

    }

    private fun initData() {
        // Runs after the click listener is registered, so rows are clickable as soon as they
        // appear.
        adapter.setList(dataList)
    }
}
