package com.ixrorel.app.library.util;

import android.text.TextUtils;

public class StringUtils {

    /**
     * null or length 0
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }
}
