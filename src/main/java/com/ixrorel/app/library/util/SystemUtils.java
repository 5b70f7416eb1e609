/*
 * Static helpers that read the display size in pixels and copy text to the system clipboard,
 * confirming the copy with a toast.
 */
package com.ixrorel.app.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.ixrorel.basic.view.UIToast;

public class SystemUtils {

    public static int[] getDisplayPixels(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Returns width first, then height, in pixels from the resources' current display metrics.
        return new int[] {displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static void copy(Context context, String copyContent) {
        // Null text returns without copying or showing the toast.
        if (copyContent == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("copyContent", copyContent);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(mClipData);
        }

        // The toast is shown even when no clipboard service was returned and nothing was copied.
        UIToast.show(context, "复制成功");
    }
}
