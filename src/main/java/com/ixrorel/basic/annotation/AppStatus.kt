/*
 * Source-only Int constants for client state: unknown, foreground or background.
 */
package com.ixrorel.basic.annotation

/**
 * 客户端状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AppStatus {
    companion object {
        // 未知
        const val UNKNOWN = 0

        // 前台
        const val FOREGROUND = 1

        // 后台
        const val BACKGROUND = 2

    }
}
