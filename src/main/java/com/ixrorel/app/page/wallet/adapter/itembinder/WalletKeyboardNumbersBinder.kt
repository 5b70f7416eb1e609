/*
 * Draws one digit key of a wallet number keypad as a list item. The untyped convert casts each
 * item to Int and hands it to the typed overload. That overload sizes the key from the real screen
 * width and sets its label. onCreateViewHolder inflates the key layout through view binding.
 */
package com.ixrorel.app.page.wallet.adapter.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.databinding.ItemWalletKeyboardNumberBinding
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

class WalletKeyboardNumbersBinder : BaseItemBinder<Any, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: Any) {
        // Items must be Int; any other type throws ClassCastException here.
        convert(holder,data as Int)
    }

    fun convert(holder: BaseViewHolder, number: Int) {
        val binding = ItemWalletKeyboardNumberBinding.bind(holder.itemView)
        // four keys per row; key height follows a fixed ratio of its width
        binding.tvNumber.layoutParams.width = (DeviceUtil.getScreenRealSize(context).widthPixels - UIUtils.dp2px(context, 45)) / 4
        // On a 1080 px screen where 45 dp is 135 px, the width is (1080 - 135) / 4 = 236 px by
        // integer division, and the height 236 * 0.5487805 ≈ 129.5 truncates to 129 px.
        binding.tvNumber.layoutParams.height = (binding.tvNumber.layoutParams.width * 0.5487805f).toInt()
        binding.tvNumber.text = number.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemWalletKeyboardNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding.root)
    }
}
