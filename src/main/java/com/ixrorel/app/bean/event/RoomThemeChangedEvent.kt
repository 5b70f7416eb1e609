package com.ixrorel.app.bean.event

/**
 * 房间主色发生改变
 */
data class RoomThemeChangedEvent(val themeColor: String?)
