/*
 * Static helpers that read device facts from Android system services: external storage space,
 * screen and bar heights, phone identifiers, a persisted device id and full-screen detection. The
 * storage sizes are -1 when storage is not mounted. getStatusBarHeight gives 0 and the IMEI and
 * ANDROID_ID getters give null when reading fails. getDid saves its result in SystemDefaults, so
 * later calls return the same value.
 */
package com.ixrorel.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.ixrorel.basic.cache.SystemDefaults;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtil {
    public static boolean externalMemoryAvailable() {
        // Only the fully mounted state counts; read-only or absent storage makes both size methods
        // return -1.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Block size and count are held as long before multiplying, so large volumes do not
            // overflow int; for example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }

    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return -1;
        }
    }

    public static DisplayMetrics getScreenSize(Context context) {
        // Returns the metrics held by the context's resources, which can be smaller than the real
        // display size from getScreenRealSize.
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getScreenRealSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        return realDisplayMetrics;
    }

    public static int getHeightOfNavigationBar(Context context) {
        // When the global setting force_fsg_nav_bar is non-zero the height is 0. Otherwise it is
        // the real display height minus the height getMetrics reports, for example 2340 - 2210 =
        // 130 pixels.
        if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return 0;
        }
        int totalHeight = getScreenRealSize(context).heightPixels;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return totalHeight - displayMetrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the status_bar_height resource id from the internal dimen class by reflection
            // and converts it to pixels; any failure along the way returns 0.
            Class dimenClass = Class.forName("com.android.internal.R$dimen");
            Object instance = dimenClass.newInstance();
            Field field_status_bar_height = dimenClass.getField("status_bar_height");
            int status_bar_height = Integer.parseInt(field_status_bar_height.get(instance).toString());
            return context.getResources().getDimensionPixelSize(status_bar_height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getImei(Context context) {
        // Returns null above API 28, and from API 23 also when READ_PHONE_STATE is not granted.
        // From API 26 it uses getImei and before that getDeviceId, and any exception also gives
        // null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        @SuppressLint("HardwareIds")
        String imei;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                return null;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imei;
    }

    public static String getImei(Context context, int slotId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
                return null;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Unlike the single-slot version, nothing is queried below API 23 and the result is
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telephonyManager.getImei(slotId);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return telephonyManager.getDeviceId(slotId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDid(Context context) {
        // Returns the stored id if there is one. Otherwise it hashes ANDROID_ID with MD5, or
        // hashes a random UUID when ANDROID_ID is empty or equals the listed fixed value.
        String did = SystemDefaults.getInstance().getValue("basic/final_system_id", null);
        if (!TextUtils.isEmpty(did)) {
            return did;
        }
        try {
            did = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(did) || did.equals("9774d56d682e549c")) {
                did = MD5.encode(UUID.randomUUID().toString());
                return did;
            }
            did = MD5.encode(did);
            return did;
        } finally {
            // The finally block runs after each return has assigned did, so the stored value
            // equals the one returned and a random id stays fixed once saved. If the lookup
            // throws, did still holds the empty cached value and nothing is stored.
            if (!TextUtils.isEmpty(did)) {
                SystemDefaults.getInstance().setValue("basic/final_system_id", did);
            }
        }
    }

    public static String getAndroidId(Context context){
        try {
            // Reads the raw, unhashed ANDROID_ID and returns null if the lookup throws.
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Throwable throwable){ throwable.printStackTrace();}
        return null;
    }

    public static boolean isFullScreen(Context context) {
        // Huawei devices, matched case-insensitively, use the vendor notch check, and all other
        // devices use the force_fsg_nav_bar global setting.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hwHasNotchInScreen(context);
        } else {
            return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
        }
    }

    private static boolean hwHasNotchInScreen(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Any reflection failure, such as the class being absent, leaves the result false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
