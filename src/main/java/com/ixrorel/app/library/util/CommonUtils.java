package com.ixrorel.app.library.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

public class CommonUtils {

    /**
     * Whether the view is wholly on a screen of width x height, not clipped by a scrolling parent.
     */
    public static boolean getLocalVisibleRect(int width, int height, Context context, View view, int scrollY) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.height() == view.getHeight() && rect.width() == view.getWidth()
                && rect.top >= 0 && rect.left >= 0 && rect.bottom <= height && rect.right <= width;
    }

    /**
     * 打开微博用户主页: the Weibo app when installed, else the mobile web page.
     */
    public static void openSendWeiboUser(Context context, String uid) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sinaweibo://userinfo?uid=" + uid)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.weibo.cn/u/" + uid)));
        }
    }
}
