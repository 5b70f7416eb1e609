package com.ixrorel.basic.otp;

import android.content.Context;

/**
 * 动态码使用的时钟
 */
public class TotpClock {

    public TotpClock(Context context) {
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
