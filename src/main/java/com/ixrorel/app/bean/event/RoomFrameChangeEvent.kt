/*
 * Event carrying one immutable height value for the main frame.
 */
package com.ixrorel.app.bean.event

class RoomFrameChangeEvent(
    // 主框的高度
    val height: Int
)
