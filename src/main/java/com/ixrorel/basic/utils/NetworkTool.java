/*
 * Classifies the current connection using two separate numeric schemes. getType returns the 1/2/3
 * codes from its doc comment, plus 0 when no ConnectivityManager is available or, before API 23,
 * when nothing is connected. getNetType reports Wi-Fi as 1 and otherwise maps a telephony network
 * type to a finer code through getNetType(int), using 0 for no connection.
 */
package com.ixrorel.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class NetworkTool {
    /**
     * 网络类型, 1-无网络 2-移动网络 3-wifi
     *
     * @param context context
     */
    public static int getType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network[] networks = connectivityManager.getAllNetworks();
            // On this branch an empty network list is the only way to get 1, and a Wi-Fi transport
            // on any network gives 3.
            if (networks.length == 0) {
                return 1;
            }
            for (Network network : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // A network with null capabilities is skipped, so later networks are still
                // checked.
                if (networkCapabilities == null) {
                    continue;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 3;
                }
            }
            // With at least one network and none on Wi-Fi the result is 2, including when no
            // network reports a cellular transport.
            for (Network network : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities == null) {
                    break;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 2;
                }
            }
            return 2;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Before API 23 the active network decides: none or not connected gives 0, TYPE_WIFI
            // gives 3, type -1 gives 1 and any other type gives 2.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return 0;
            }
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 3;
                case -1:
                    return 1;
                default:
                    return 2;

            }
        }

    }

    /**
     * Wi-Fi returns 1, a code getNetType(int) never produces, so callers can tell it apart from
     * every cellular code. 0 means no networks, no ConnectivityManager or an unlisted subtype.
     */
    public int getNetType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        // 取出所有网络的状态
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks.length == 0) {
            return 0;
        }
        for (Network network : networks) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                continue;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without READ_PHONE_STATE the subtype comes from the active NetworkInfo, giving 0
            // when there is none or it is neither connected nor connecting. With the permission,
            // TelephonyManager is asked directly, using getDataNetworkType from API 24 and
            // getNetworkType before that.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    return 0;
                }
                return getNetType(networkInfo.getSubtype());
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return getNetType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? telephonyManager.getDataNetworkType()
                        : telephonyManager.getNetworkType());
            }
        } else {
            // Below API 23 TelephonyManager is read without a permission check.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return getNetType(telephonyManager.getNetworkType());
        }
    }

    /**
     * Maps a TelephonyManager network type to this module's code: UNKNOWN gives -1 and unlisted
     * values give 0. The raw cases 16, 17 and 18 share the code of the named cases grouped with
     * them; for example, NETWORK_TYPE_HSPAP gives 12 and LTE gives 14.
     */
    public int getNetType(int subtypeName) {
        switch (subtypeName) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return -1;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case 16:
                return 2;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case 17:
                return 4;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 8;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 9;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 10;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 11;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return 5;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return 6;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 7;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 18:
                // 4G
                return 14;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 15;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 12;
            case 20:
                // 5G
                return 16;
            default:
                return 0;
        }
    }
}
