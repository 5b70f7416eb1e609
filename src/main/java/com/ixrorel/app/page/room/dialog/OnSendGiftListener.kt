/*
 * Callback contract for a gift picker: it passes user level, wallet and an optional gift to the
 * host, reports gift long clicks and asks for recharge or dismissal.
 */
package com.ixrorel.app.page.room.dialog

import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.app.page.room.bean.UserLevelBean
import com.ixrorel.app.page.wallet.bean.WalletAccountBean

/**
 * The gift passed to setUpUserInfo may be null.
 */
interface OnSendGiftListener {

    // 设置用户信息
    fun setUpUserInfo(
        userLevelBean: UserLevelBean,
        walletBean: WalletAccountBean,
        giftBean: RoomGiftBean?
    )

    /**
     * 礼物选择给点击事件。
     */
    fun giftLongClick(isLongClickGift: Boolean, gift: RoomGiftBean? = null)

    /**
     * diffGoldCoin is 0 when the caller passes nothing.
     */
    fun showRechargeDialog(diffGoldCoin: Int = 0)

    fun dismiss()
}
