package com.ixrorel.basic.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 显示短提示，非主线程调用时转到主线程
 */
public class UIToast {

    public static void show(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
