/*
 * Immutable event holding a UserBean that may be null.
 */
package com.ixrorel.app.bean.event

import com.ixrorel.app.library.bean.UserBean

data class RoomShowGiveGiftEvent(val user: UserBean?)
