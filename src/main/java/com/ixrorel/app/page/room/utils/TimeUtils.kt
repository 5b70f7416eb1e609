/*
 * Formats durations as Chinese day, hour and minute text, or as a clock-style string.
 */
package com.ixrorel.app.page.room.utils

object TimeUtils {

    fun millisToTime(millis: Long): String {
        val hour = millis / (60 * 60 * 1000)
        val day = hour / 24
        // For example, 90,061,000 ms gives hour 25, day 1 and minute 1, shown as 1天1小时1分钟.
        // Leftover seconds are dropped.
        val minute = millis % (60 * 60 * 1000) / (60 * 1000)
        return if (day > 0) {
            "%d天%d小时%d分钟".format(day, hour % 24, minute)
        } else if (hour > 0) {
            "%d小时%d分钟".format(hour, minute)
        } else {
            "%d分钟".format(minute)
        }
    }

    fun secondToTime(second: Long): String {
        val s = second % 60
        val m = second / 60 % 60
        val h = second / 3600
        // For example, 3725 gives 1:02:05, 125 gives 02:05 and 45 gives 45.
        return if (h > 0) {
            "%d:%02d:%02d".format(h, m, s)
        } else if (m > 0) {
            "%02d:%02d".format(m, s)
        } else {
            "$s"
        }
    }
}
