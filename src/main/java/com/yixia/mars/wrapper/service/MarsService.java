/*
 * Android service that hosts Mars. onCreate builds a MarsCenter, registers its three callbacks
 * with Mars, initialises Mars on the main looper and subscribes to network events. Clients reach
 * it through the IService stub returned by onBind. send turns each wrapper into an STN task
 * recorded in the center. connection stores the hosts and token, sets the long-link ports and
 * starts the link. Connection reports reach the registered ICallback with only the network status.
 * onDestroy unsubscribes and shuts Mars down.
 */
package com.yixia.mars.wrapper.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.ixrorel.basic.bean.event.NetworkStatusEventBean;
import com.ixrorel.basic.log.Log;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.yixia.mars.wrapper.remote.ICallback;
import com.yixia.mars.wrapper.remote.IPushFilter;
import com.yixia.mars.wrapper.remote.IService;
import com.yixia.mars.wrapper.remote.ITaskWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarsService extends Service {

    private static final String TAG = "MarsService";

    private IService.Stub stub;
    private MarsCenter mCenter;
    private ICallback mCallback;
    /**
     * Stays true until the first accepted connection call, so only that call passes true to
     * Mars.onCreate.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // connectStatus is dropped; only netStatus is forwarded, and ServiceConnection then
        // renumbers it.
        mCenter = new MarsCenter(getFilesDir().getPath(), (connectStatus, netStatus) -> {
            if (mCallback != null) {
                try {
                    mCallback.onConnectionStatusChanged(netStatus);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        stub = new IService.Stub() {
            @Override
            public int send(ITaskWrapper taskWrapper) throws RemoteException {
                // Each send creates a fresh task whose command id is the wrapper's action and
                // whose taskID keys the center's map.
                final StnLogic.Task task = new StnLogic.Task(2, taskWrapper.action(), "", null);
                task.sendOnly = taskWrapper.sendOnly();
                task.needAuthed = false;
                task.limitFlow = true;
                task.limitFrequency = false;

                // Registered before startTask, so req2Buf can find the wrapper when Mars asks for
                // the request bytes.
                mCenter.put(task.taskID, taskWrapper);

                Log.i(TAG, "now start task with id %d", task.taskID);
                StnLogic.startTask(task);
                // hasTask only affects logging; the taskID is returned even when the start failed.
                final boolean hasTask = StnLogic.hasTask(task.taskID);
                if (hasTask) {
                    Log.i(TAG, "stn task started with id %d", task.taskID);
                } else {
                    Log.e(TAG, "stn task start failed with id %d", task.taskID);
                }
                return task.taskID;
            }

            @Override
            public void setPushFilter(IPushFilter filter) throws RemoteException {
                mCenter.setPushFilter(filter);
            }

            @Override
            public void setCallback(ICallback callback) throws RemoteException {
                // Only one callback is held; a later setCallback replaces the earlier one.
                mCallback = callback;
            }

            @Override
            public void connection(String[] hosts, int[] ports, ITaskWrapper token) throws RemoteException {
                MarsService.this.connection(hosts, ports, token);
            }
        };
        // Callbacks are registered before Mars.init.
        StnLogic.setCallBack(mCenter.getStnCallback());
        AppLogic.setCallBack(mCenter.getAppCallBack());
        SdtLogic.setCallBack(mCenter.getSdtCallBack());

        StnLogic.setClientVersion(100);

        Mars.init(getApplicationContext(), new Handler(Looper.getMainLooper()));

        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "mars service native destroying");
        EventBus.getDefault().unregister(this);
        Mars.onDestroy();
        Log.d(TAG, "mars service native destroyed");
        super.onDestroy();
    }

    private void connection(String[] hosts, int[] ports, ITaskWrapper token) {
        // A null or empty host or port list leaves every setting unchanged and starts nothing.
        if (hosts == null || hosts.length == 0) {
            return;
        }
        if (ports == null || ports.length == 0) {
            return;
        }
        mCenter.setHosts(hosts);
        mCenter.setAccessToken(token);
        // The long link targets the name "localhost"; MarsCenter's onNewDns answers any name with
        // the stored hosts.
        StnLogic.setLonglinkSvrAddr("localhost", ports);
        StnLogic.reset();
        Mars.onCreate(isFirst);
        if (isFirst) {
            isFirst = false;
        }
        BaseEvent.onForeground(true);

        StnLogic.makesureLongLinkConnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkStatusEventBean event) {
        // Only the fact of a change is passed to Mars; the event's contents are not read.
        BaseEvent.onNetworkChange();
    }
}
