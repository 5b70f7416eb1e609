/*
 * Event carrying an AppStatus value, which is UNKNOWN if none is given.
 */
package com.ixrorel.basic.bean.event

import com.ixrorel.basic.annotation.AppStatus

data class EventAppStatusBean(
        @AppStatus
        val status: Int = AppStatus.UNKNOWN)
