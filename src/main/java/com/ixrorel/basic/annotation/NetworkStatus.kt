/*
 * Source-only Int constants for network state: unknown, none, mobile network or Wi-Fi.
 */
package com.ixrorel.basic.annotation

/**
 * 网络状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NetworkStatus {
    companion object {
        // 未知
        const val UNKNOWN = 0

        // 无网络
        const val NON = 1

        // 手机网络
        const val MOBILE = 2

        // 无线网络
        const val WIFI = 3
    }
}
