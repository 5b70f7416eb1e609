package com.ixrorel.app.page.room.adapter

import android.content.Context

import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.basic.utils.ArrayUtil

class RoomGiftBackPackAdapter(
    context: Context
) : RoomGiftAdapter(context) {


    /**
     * Backpack entries are matched by packageId, so the same gift from different packages stays as
     * separate rows.
     */
    override fun getSelectedPosition(giftBean: RoomGiftBean?): Int {
        getItems()?.forEachIndexed { index, bean ->
            if (bean?.packageId == giftBean?.packageId) {
                return index
            }
        }
        return -1
    }

    override fun isNotSameGift(gift: RoomGiftBean): Boolean {
        return !(gift.packageId == giftBean?.packageId)
    }

    fun upDataGiftBean(giftBean: RoomGiftBean, giftTotal: Int) {
        getSelectedPosition(giftBean).also {
            // The index is -1 when nothing matches, and it is checked against the list before use.
            if (ArrayUtil.isSafe(it, getItems())) {
                // Mutates the passed bean itself. The entry is removed at zero or below; otherwise
                // the passed bean replaces the list entry and its row is redrawn.
                giftBean.giftNum -= giftTotal
                if (giftBean.giftNum <= 0) {
                    getItems().removeAt(it)
                    notifyItemRemoved(it)
                } else {
                    getItems()[it] = giftBean
                    notifyItemChanged(it)
                }
            }
        }
    }
}
