// Stands in for Alibaba RPSDK's RPVerify: no camera check here; a token from the server passes this side (the server keeps the verdict), none fails.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPVerify {

    public static void init(Context context) {
    }

    public static void startByNative(Context context, String verifyToken, final RPEventListener listener) {
        final RPResult result = TextUtils.isEmpty(verifyToken) ? RPResult.AUDIT_FAIL : RPResult.AUDIT_PASS;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result, String.valueOf(result.code), result.message));
    }
}
