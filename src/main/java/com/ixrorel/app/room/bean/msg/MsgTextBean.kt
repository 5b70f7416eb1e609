package com.ixrorel.app.room.bean.msg

/**
 * 文本内容
 */
data class MsgTextBean(
    val type: Int,
    val content: Any
)
