/*
 * Reuses the wallet recharge item rendering, then marks the selected row by swapping its
 * background between a pressed and a normal drawable, and shows the coin amount divided by 100.
 */
package com.ixrorel.app.page.room.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R
import com.ixrorel.app.library.util.NumberUtil
import com.ixrorel.app.page.wallet.adapter.WalletRechargeAdapter
import com.ixrorel.app.page.wallet.bean.WalletRechargeItemBean

class RoomRechargeAdapter : WalletRechargeAdapter() {

    override fun convert(holder: BaseViewHolder, item: WalletRechargeItemBean) {
        super.convert(holder, item)
        // The selected row is found by comparing the row's layout position with
        // getSelectedPosition.
        if (holder.layoutPosition == getSelectedPosition()) {
            holder.itemView.setBackgroundResource(
                R.drawable.shape_item_room_recharge_pre
            )
        } else {
            holder.itemView.setBackgroundResource(
                R.drawable.shape_item_room_recharge_nor
            )
        }
        // Written after super.convert, so this text is the one that stays on tv_coin_number; an
        // amount of 1000 is shown as the formatted value of 10.
        holder.setText(
            R.id.tv_coin_number,
            NumberUtil.format2String(
                item.amount / 100
            )
        )
    }
}
