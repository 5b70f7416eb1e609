/*
 * Event carrying a NetworkStatus value, which is UNKNOWN if none is given.
 */
package com.ixrorel.basic.bean.event

import com.ixrorel.basic.annotation.NetworkStatus

data class NetworkStatusEventBean(
        @NetworkStatus
        val status: Int = NetworkStatus.UNKNOWN)
