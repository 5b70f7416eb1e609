/*
 * Shows recharge options as a grid or list with one highlighted selection. Each row shows the
 * amount, the price and an optional gift tip, all stored in hundredths, divided by 100 and floored
 * to two decimals.
 */
package com.ixrorel.app.page.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R
import com.ixrorel.app.page.wallet.bean.WalletRechargeItemBean
import java.math.RoundingMode
import java.text.DecimalFormat

open class WalletRechargeAdapter : BaseQuickAdapter<WalletRechargeItemBean, BaseViewHolder>(
    R.layout.item_wallct_recharge
) {
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectPosition.
     */
    private var selectPosition = 0;

    /**
     * Rebinds every row so that the old highlight clears and the new one shows.
     */
    open fun setSelectPosition(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return this.selectPosition
    }

    override fun convert(holder: BaseViewHolder, item: WalletRechargeItemBean) {
        // Compares the holder's layout position, not an index in the data list, with the stored
        // selection.
        if (holder.layoutPosition == selectPosition) {
            holder.itemView.setBackgroundResource(R.drawable.shape_item_wallet_recharge_pre)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_item_wallet_recharge_nor)
        }
        // A new formatter is built for each bind. FLOOR cuts off any third decimal instead of
        // rounding it, so a value of 12.999 shows as "12.99".
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.FLOOR
        // 数量
        holder.setText(R.id.tv_coin_number, format.format(item.amount / 100.toDouble()).toString())
        // 充值金额
        holder.setText(
            R.id.tv_money,
            context.getString(R.string.wallet_recharge_money, format.format(item.price.toDouble() / 100).toString())
        )
        // 赠送的钻石数
        val giftAmount = item.give?.giveAmount?.toInt()
        // If give or giveAmount is null, the tip is hidden.
        if (giftAmount != null) {
            // A gift of zero or less hides the tip, the same as when no gift data is present.
            if (giftAmount > 0) {
                holder.setText(
                    R.id.tv_tip,
                    context.getString(R.string.room_gift_give, format.format(giftAmount / 100.toDouble()).toString())
                )
                holder.setVisible(R.id.tv_tip, true)
            } else {
                holder.setVisible(R.id.tv_tip, false)
            }
        } else {
            holder.setVisible(R.id.tv_tip, false)
        }
    }
}
