/*
 * Immutable event value that pairs a RedPackReceiveBean with an isAdd flag.
 */
package com.ixrorel.app.event

import com.ixrorel.app.room.bean.RedPackReceiveBean

class RoomRedPackEvent(
    val isAdd: Boolean,
    val redPack: RedPackReceiveBean
)
