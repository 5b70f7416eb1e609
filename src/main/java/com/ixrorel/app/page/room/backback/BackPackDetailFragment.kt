/*
 * Shows a purchase dialog for a backpack item. It loads the item detail and the user's coin
 * balance over HTTP, lets the user pick a quantity from 1 to 100 on a seek bar, and then either
 * posts a buy request or opens a recharge dialog. onInitView sets up the slider, the dialog width
 * and a view model scoped to the parent fragment. onRequestData fills bean, which the slider label
 * updates and the purchase both require. Results go back to the parent by posting 1 (refresh) or 2
 * (no refresh) to the shared view model's refresh value.
 */
package com.ixrorel.app.page.room.backback

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogBackPackDetailBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.bean.BackPackResultBean
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment
import com.ixrorel.app.page.room.dialog.RechargeDialogFragment
import com.ixrorel.app.page.room.network.BuyHeadFrameRequest
import com.ixrorel.app.page.room.network.GetGoldCountRequest
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.UIToast

class BackPackDetailFragment : BaseRoomDialogFragment<DialogBackPackDetailBinding>() {

    /**
     * 进度条每一档对应的像素宽度
     */
    var moveStep = 0f

    /**
     * Set in onInitView to 172dp in pixels; moveStep is this value divided into 100 slots.
     */
    var widthSeekBar = 0
    /**
     * Available balance from getGold. It stays 0 until that response arrives, so an early tap with
     * progress 0 still goes to the purchase branch, and any higher progress opens recharge.
     */
    var coinCount = 0L
    /**
     * Detail returned by BackPackDetailRequest. While it is null, the slider label is not updated
     * and the buy button sends nothing.
     */
    var bean: BackPackResultBean? = null
    var buyCount = 0

    companion object {
        fun newInstance(): BackPackDetailFragment {
            return BackPackDetailFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBackPackDetailBinding {
        return DialogBackPackDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Taken from the parent fragment's ViewModelProvider in onInitView, so the parent sees the
     * same refresh value. It is null when there is no parent fragment, and every refresh post is
     * then skipped by the safe call.
     */
    var viewModule: BackPackViewModule? = null

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            Gravity.CENTER,
            R.style.DialogScale,
            false
        )
    }

    override fun onRequestData() {
        // Fills the dialog from the detail response. The avatar view combines the current user's
        // avatar and display name with the frame image from the item config.
        disposables.add(HttpTool.post(BackPackDetailRequest(), object : SimpleResponse<BackPackResultBean>() {
            override fun onSuccess(data: BackPackResultBean?) {
                super.onSuccess(data)
                bean = data
                binding.msgTv.text = data?.desc
                binding.avatarView.setImage(
                    CurrentData.user().get().avatar.s,
                    data?.config?.headshort,
                    CurrentData.user().get().displayName
                )
                binding.tvAvatar.text = data?.name
                binding.tvAvatarText.text = data?.giftUnit
                binding.iconIntegralCorner.setImageURI(data?.integralCornerIcon)
                binding.imageIntegral.setImageURI(data?.integralIcon)
                binding.tvIntegral.text = data?.integralName
                // Integral amount is shown divided by 100, for example 500 gives "x5".
                binding.tvIntegralText.text = "x" + data?.integralAmount?.div(100)
                // Unit price for the starting quantity of 1, scaled the same way: a price of 1200
                // shows 12.
                binding.btnOk.text = getString(
                    R.string.back_pack_buy_text,
                    data?.price?.div(100).toString()
                )
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                UIToast.show(context, msg)
            }

        }))
    }

    override fun onSetListener() {
        binding.btnCancel.setOnClickListener {
            // 2 tells the parent to close without reloading.
            viewModule?.refresh?.postValue(2)
            dismiss()
        }

        binding.iconReduce.setOnClickListener {
            // SeekBar clamps progress to 0..max, so stepping below 0 or above 99 has no effect;
            // the listener also disables these buttons at the ends.
            binding.seekbar.progress = binding.seekbar.progress - 1


        }

        binding.iconAdd.setOnClickListener {
            binding.seekbar.progress = binding.seekbar.progress + 1
        }

        binding.btnOk.setOnClickListener {
            // Compares the fetched balance with the raw slider progress. When the balance is
            // lower, the user is sent to recharge instead of buying.
            if (coinCount < binding.seekbar.progress) {
                val dialog = RechargeDialogFragment.newInstance(0)
                dialog.payCallBack = {
                    dialog.dismiss()
                    viewModule?.refresh?.postValue(1)
                }
                dialog.show(childFragmentManager, "recharge_dialog")
            } else {
                if (bean == null)
                    return@setOnClickListener

                // The quantity sent is progress + 1, so progress 4 buys 5. The room id comes from
                // the current room and may be null when there is none.
                disposables.add(
                    HttpTool.post(
                        BuyHeadFrameRequest(
                            RoomServer.getInstance()?.current?.room?.id,
                            bean?.type.toString(),
                            bean?.level.toString(),
                            (binding.seekbar.progress + 1).toString()
                        ),
                        object : SimpleResponse<Any>() {
                            override fun onSuccess(data: Any?) {
                                super.onSuccess(data)
                                dismiss()
                                viewModule?.refresh?.postValue(1)
                            }

                            // Every failure code, whatever its cause, opens the recharge dialog
                            // rather than showing the message.
                            override fun onFailure(code: Int, msg: String?) {
                                super.onFailure(code, msg)
                                val dialog = RechargeDialogFragment.newInstance(0)
                                dialog.payCallBack = {
                                    dialog.dismiss()
                                    viewModule?.refresh?.postValue(1)
                                }
                                dialog.show(childFragmentManager, "recharge_dialog")
                            }
                        }
                    ))
            }
        }

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (bean == null)
                    return

                // Progress runs 0..99 and maps to quantities 1..100.
                val textNum = progress + 1

                val text = "数量$textNum"
                val spannableString = SpannableString(text)
                // Start index 2 skips the two-character prefix, so only the number is colored.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF7300")),
                    2,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvSeekText.text = spannableString
                binding.iconReduce.isEnabled = textNum > 1
                binding.iconAdd.isEnabled = textNum != 100
                // Total is the scaled unit price times the quantity: price 300 and quantity 4 show
                // 12.
                bean?.price?.div(100)?.let {
                    binding.btnOk.text = getString(
                        R.string.back_pack_buy_text,
                        (it * textNum).toString()
                    )
                }
                // 让数量文字跟随滑块位置居中显示
                val textWidth = binding.tvSeekText.width
                val max = Math.abs(binding.seekbar.max).toFloat()
                val padding = UIUtils.dp2px(context, 15).toFloat()
                // Spreads the track width, minus 15dp padding on each side, over max steps.
                // Example: a 600px bar with 45px padding and max 99 gives about 5.15px per step,
                // and quantity 1 places the text at left minus half its width plus about 50px.
                val moveX = (binding.seekbar.width - 2 * padding) / max
                binding.tvSeekText.x = binding.seekbar.left - textWidth / 2 + padding + moveX * textNum
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun onInitView() {
        getGold()
        // Placeholder text until the detail arrives; the listener and onRequestData replace it
        // with the real price.
        binding.btnOk.text = getString(R.string.back_pack_buy_text, "100")
        binding.seekbar.progress = 0
        // Max 99 gives 100 positions, matching quantities 1 to 100.
        binding.seekbar.max = 99
        binding.iconReduce.isEnabled = false
        val text = "数量1"
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7300")),
            2,
            3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSeekText.text = spannableString
        widthSeekBar = UIUtils.dp2px(context, 172)
        moveStep = widthSeekBar / 100f
        binding.layoutParent.layoutParams.also {
            // The dialog body takes 80% of the real screen width.
            it.width = (DeviceUtil.getScreenRealSize(context).widthPixels * 0.8f).toInt()
        }

        viewModule = parentFragment?.run {
            ViewModelProvider(this)[BackPackViewModule::class.java]
        }
    }

    private fun getGold() {
        disposables.add(
            HttpTool.post(
                GetGoldCountRequest(),
                object : SimpleResponse<WalletAccountBean>() {
                    override fun onSuccess(data: WalletAccountBean?) {
                        super.onSuccess(data)
                        data?.also {
                            coinCount = it.availableAmount
                        }
                    }
                }
            )
        )
    }
}
