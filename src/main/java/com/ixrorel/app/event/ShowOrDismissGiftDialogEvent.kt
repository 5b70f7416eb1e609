/*
 * Event carrying a show or hide request in isShow, plus a height that defaults to 0.
 */
package com.ixrorel.app.event

data class ShowOrDismissGiftDialogEvent(
    val isShow: Boolean,
    var height: Int = 0
)
