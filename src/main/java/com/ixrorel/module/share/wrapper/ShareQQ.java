/*
 * Hands QQ share requests to ShareQQActivity. Each public share method fills a Bundle with request
 * keys and starts that activity with the bundle as extras, so the activity makes the actual QQ
 * call. isInstalled scans the installed packages for the QQ package name.
 */
package com.ixrorel.module.share.wrapper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public class ShareQQ {

    /**
     * These values are stored under the "cflag" key, so callers pass one of them as the type
     * argument.
     */
    public class Type {
        // QQ空间
        public static final int QZONE = 0x1;
        // QQ好友
        public static final int QQ_MESSAGE = 0x2;
    }

    /**
     * 分享视频
     * @param iconUrl 图标
     * @param url  跳转地址
     * @param title 标题
     * @param content 内容
     */
    public void shareVideo(Context context, int type, String iconUrl, String url, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", content);
        bundle.putString("targetUrl", url);
        bundle.putString("imageUrl", iconUrl);
        bundle.putString("appName", "\u5431\u58f0");
        // The caller's type is stored here unchecked, so a value outside Type reaches
        // ShareQQActivity as-is.
        bundle.putInt("cflag", type);
        share(context, bundle);
    }

    /**
     * 分享图片
     * @param path 本地图片地址
     */
    public void sharePicture(Context context, int type, String path) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        // Only a local image path is sent, with no title, summary or target URL.
        bundle.putString("imageLocalUrl", path);
        bundle.putString("appName", "\u5431\u58f0");
        bundle.putInt("cflag", type);
        share(context, bundle);
    }

    private void share(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShareQQActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets this start from a non-activity context such as the application context;
        // without the flag, Android throws when starting an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        // This is a linear scan of every installed package. It returns true at the first match and
        // false for a null or empty list.
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
