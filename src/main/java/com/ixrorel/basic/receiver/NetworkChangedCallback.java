/*
 * Reacts when the system reports an available network: it reads the current network type through
 * NetworkTool and stores it in RuntimeStatus.network. It posts a NetworkStatusEventBean on the
 * default EventBus only when that type differs from the last one seen.
 */
package com.ixrorel.basic.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.ixrorel.basic.bean.event.NetworkStatusEventBean;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.system.RuntimeStatus;
import com.ixrorel.basic.utils.NetworkTool;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态变更回调
 */
public class NetworkChangedCallback extends ConnectivityManager.NetworkCallback {

    private final static String TAG = "NetworkInfo";
    private final Context context;
    /**
     * Last type seen by onAvailable; starting at -1 makes the first callback post an event unless
     * getNetType itself returns -1.
     */
    private int mLastNetworkType = -1;

    public NetworkChangedCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        try {
            //network为已连接的网络
            NetworkTool networkTool = new NetworkTool();
            int netWorkType = networkTool.getNetType(context);
            RuntimeStatus.network = netWorkType;
            Log.i(TAG, String.format(Locale.CHINA, "network status changed:new(%d), old:(%d)", netWorkType, mLastNetworkType));
            // 网络状态没有变化
            if (mLastNetworkType == netWorkType)
                return;
            mLastNetworkType = netWorkType;
            EventBus.getDefault().post(new NetworkStatusEventBean(netWorkType));
        } catch (Exception e) {
            // An exception thrown before the comparison is printed and swallowed, leaving
            // mLastNetworkType unchanged and posting nothing.
            e.printStackTrace();
        }
    }
}
