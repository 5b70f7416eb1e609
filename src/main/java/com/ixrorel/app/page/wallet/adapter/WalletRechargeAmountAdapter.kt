/*
 * Lists integer recharge amounts and highlights at most one of them. The row whose layout position
 * equals the stored selection gets white text and the pressed background. All other rows get the
 * normal style.
 */
package com.ixrorel.app.page.wallet.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R

class WalletRechargeAmountAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_wallet_bill_recharge_amount) {

    companion object {
        const val DEFAULT_POSITION = -1
    }

    /**
     * DEFAULT_POSITION (-1) matches no row, so nothing is highlighted until setSelectPosition is
     * called.
     */
    private var selectPosition = DEFAULT_POSITION

    /**
     * notifyDataSetChanged rebinds all rows so that only the new position keeps the highlight.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tv_amount, context.getString(R.string.wallet_bill_amount, item))
        if (holder.layoutPosition == selectPosition) {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.white))
            holder.itemView.setBackgroundResource(R.drawable.shape_wallet_item_recharge_amount_pre)
        } else {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_0C1017_50))
            holder.itemView.setBackgroundResource(R.drawable.shape_wallet_item_recharge_amount_nor)
        }
    }
}
