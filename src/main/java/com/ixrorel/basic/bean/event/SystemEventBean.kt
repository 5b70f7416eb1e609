/*
 * System event whose action is one of the nested Action constants: LOGOUT (1) or EXIT (2).
 */
package com.ixrorel.basic.bean.event

/**
 * 系统事件
 */
data class SystemEventBean(
        @Action
        val action: Int
) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Action {
        companion object {
            // 退出登录
            const val LOGOUT = 1
            // 退出账号
            const val EXIT = 2
        }
    }


}
