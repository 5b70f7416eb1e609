package com.ixrorel.app.library.util

import android.content.Context
import java.math.BigDecimal
import java.util.Locale

class NumberUtil {
    companion object {
        /**
         * 主要用于处理 普通的 观看数 和 关注数
         *
         * @param context 上下文
         * @param num     数量
         * @return 当 num 大于 10000 时 ， 返回 “17万” 这样的格式（取整），当 num 不大于 10000 时返回原数值，为 null 时返回 "0"
         */
        @JvmStatic
        fun formatInt(context: Context, num: Long?) =
            if (num == null) "0" else if (num > 10 * 1000) String.format(
                Locale.CHINA,
                "%d万",
                num / (10 * 1000)
            ) else num.toString()


        @JvmStatic
        fun format2String(number: Int?): String {
            if (number == null) {
                return "0"
            }
            return format2String(number.toLong())
        }

        /**
         * 达到一万时以“万”为单位，保留一位小数（舍去）
         */
        @JvmStatic
        fun format2String(number: Long?): String {
            if (number == null) {
                return "0"
            }
            var numberString = 0.toString()
            // Zero and negative numbers fall through and give "0".
            if (number > 0) {
                if (number < 10000) {
                    numberString = "" + number
                } else {
                    // 12345 becomes 1.2345, printed as "1.2万"; 19999 is cut down to "1.9万", and
                    // 10000 gives "1.0万".
                    val tensNum = number * 1.0 / 10000
                    val bg = BigDecimal.valueOf(number, 4)
                    val tensNumString = "" + bg.setScale(1, BigDecimal.ROUND_DOWN).toDouble() + "万"
                    numberString = tensNumString
                }
            }
            return numberString
        }


        /**
         * 主要用于 粉丝量的处理，最多保留一位小数
         *
         * @param num 数量
         * @return 当 num >= 0 且 <= 999 时返回原始值 , 当 num >= 1000 时返回 “1.1K” 的格式，为 null 或负数时返回 "0"
         */
        @JvmStatic
        fun formatUser(num: Int?): String {
            if (num == null) {
                return "0"
            }
            return formatUser(num.toLong())
        }

        @JvmStatic
        fun formatUser(num: Long?): String = if (num != null && num >= 0) {
            // Rounds rather than truncates: 1999 gives "2.0K" and 1500 gives "1.5K". Locale.CHINA
            // keeps '.' as the decimal separator.
            if (num in 0..999) num.toString() else String.format(
                Locale.CHINA,
                "%.1fK",
                num / 1000.0f
            )
        } else {
            "0"
        }


    }
}
