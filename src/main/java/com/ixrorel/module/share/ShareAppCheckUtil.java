/*
 * Checks whether an app is installed by scanning the full installed-package list for a matching
 * package name. The four platform-specific methods only pass a fixed package name to the shared
 * lookup.
 */
package com.ixrorel.module.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Locale;

public class ShareAppCheckUtil {

    private static String WECHAT = "com.tencent.mm";
    private static String QQ = "com.tencent.mobileqq";
    private static String SINA = "com.sina.weibo";
    private static String DINGDING = "com.alibaba.android.rimet";


    public static boolean isInstallWeChat(Context context) {
        return isInstallApp(context, WECHAT);

    }

    public static boolean isInstallQq(Context context) {
        return isInstallApp(context, QQ);
    }

    public static boolean isInstallSina(Context context) {
        return isInstallApp(context, SINA);

    }

    public static boolean isInstallDingDing(Context context) {
        return isInstallApp(context, DINGDING);

    }

    public static boolean isInstallApp(Context context, String packName) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only; on recent Android versions the package
        // visibility rules can limit which packages appear in this list.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Only the installed name is lowercased, with an English locale, so packName must
                // already be lowercase: passing "Com.Sina.Weibo" never matches, while an installed
                // "COM.SINA.WEIBO" would match "com.sina.weibo".
                if (pn.toLowerCase(Locale.ENGLISH).equals(packName)) {
                    return true;
                }
            }
        }
        // Reached when the list is null or when no entry matched.
        return false;
    }
}
