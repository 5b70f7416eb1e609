/*
 * Turns a numeric string into a short display form. Values under one thousand are printed
 * unchanged. Larger values are divided by one thousand, ten thousand or one hundred million and
 * given the matching Chinese unit, keeping at most one decimal digit, which is cut rather than
 * rounded. Empty input yields "0", and text that BigDecimal cannot parse is returned as it came.
 */
package com.ixrorel.app.page.wallet.utils;

import com.ixrorel.app.library.util.StringUtils;

import java.math.BigDecimal;

public class NumberUtils {

    public static String formatBigNum(String money) {
        if (StringUtils.isEmpty(money))
            return "0";
        StringBuffer sb = new StringBuffer();
        String number = "", unit = "";
        BigDecimal base = new BigDecimal("1000");
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        try {
            // Non-numeric text makes this throw NumberFormatException, and the catch below then
            // returns the original string.
            BigDecimal num = new BigDecimal(money);
            // Negative amounts also land in this first branch, so -5000 is shown unchanged.
            if (num.compareTo(base) == -1) {
                // below one thousand the value is shown as is, without a unit
                sb.append(num.toString());
            } else if ((num.compareTo(base) == 0 || num.compareTo(base) == 1) && num.compareTo(wan) == -1) {
                // Dividing by a power of ten always terminates, so the exact divide cannot throw;
                // for example 1500 becomes 1.5 and 10000 divided by ten thousand becomes 1.
                number = num.divide(base).toString();
                unit = "千";
            } else if ((num.compareTo(wan) == 0 || num.compareTo(wan) == 1) && num.compareTo(yi) == -1) {
                number = num.divide(wan).toString();
                unit = "万";
            } else if (num.compareTo(yi) == 0 || num.compareTo(yi) == 1) {
                number = num.divide(yi).toString();
                unit = "亿";
            }
            if (!"".equals(number)) {
                int zIndex = number.indexOf(".");
                if (zIndex == -1) {
                    sb.append(number);
                    sb.append(unit);
                } else {
                    // keep one decimal digit, or none if that digit is zero
                    if (!number.substring(zIndex + 1, zIndex + 2).equals("0")) {
                        sb.append(number.substring(0, zIndex + 2));
                        sb.append(unit);
                    } else {
                        sb.append(number.substring(0, zIndex));
                        sb.append(unit);
                    }
                }
            }

            if (sb.length() == 0)
                return "0";
            else
                return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return money;
        }
    }

    public static void main(String[] args) {
    }

}
