/*
 * Supplies list rows for WalletRechargeAmountBean items. It inflates the bill-detail item layout
 * in onCreateViewHolder and binds that same layout to each holder's view in convert.
 */
package com.ixrorel.app.page.wallet.adapter.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.databinding.ItemWalletBillDetailBinding
import com.ixrorel.app.page.wallet.bean.WalletRechargeAmountBean

class WalletRechargeAmountItemBinder :BaseItemBinder<WalletRechargeAmountBean, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: WalletRechargeAmountBean) {
        val binding = ItemWalletBillDetailBinding.bind(holder.itemView)

    }

    /**
     * The false argument inflates without attaching to the parent, so the RecyclerView attaches
     * the row itself; the holder wraps the binding root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            ItemWalletBillDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BaseViewHolder(binding.root)
    }
}
