/*
 * Gift panel data from JSON: the wallet and user-level entries, plus the list of gifts, each
 * parsed by Gson as a RoomGiftBean.
 */
package com.ixrorel.app.page.room.bean

import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.google.gson.annotations.SerializedName

class RoomGiftPanelBean(
    @SerializedName("walletEntity")
    var walletBean: WalletAccountBean,
    @SerializedName("userLevelEntity")
    var userLevelBean: UserLevelBean,
    @SerializedName("giftList")
    val giftList: List<RoomGiftBean>
)
