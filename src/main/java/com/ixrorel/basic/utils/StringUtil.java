/*
 * Text helpers: one renders a throwable's full stack trace as a string, and the other colors every
 * regex match of a key inside a text.
 */
package com.ixrorel.basic.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static String throwableToString(Throwable throwable) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The stack trace is printed into an in-memory UTF-8 stream and decoded with the same
            // charset, and the stream closes only after the return value is built.
            try (PrintStream ps = new PrintStream(bos, true, "UTF-8")) {
                throwable.printStackTrace(ps);
                ps.flush();
                return new String(bos.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static CharSequence matchKeyWords(String key, String content, @ColorInt int color) {
        // A null key or null content returns content unchanged, which is null when content is
        // null.
        if (key != null && content != null) {
            SpannableString sb = new SpannableString(content);
            // key is compiled as a regular expression, not a literal, so characters such as . or (
            // act as syntax; an invalid pattern is caught and the text is returned without color.
            try {
                //构建一个Pattern对象
                Pattern pattern = Pattern.compile(key);
                //再新建一个Matcher对象
                Matcher matcher = pattern.matcher(sb);
                // Each match gets its own span; for example, key ab in xabyab colors the ranges
                // 1–3 and 4–6.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    if (start < 0 || end > sb.length()) {
                        continue;
                    }
                    //设置颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    sb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sb;
        } else {
            return content;
        }
    }
}
