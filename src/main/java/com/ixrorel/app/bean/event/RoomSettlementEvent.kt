/*
 * @JvmOverloads lets Java callers pass only roomId, leaving schema null.
 */
package com.ixrorel.app.bean.event

data class RoomSettlementEvent @JvmOverloads constructor(
    val roomId: String,
    val schema: String? = null,
)
