/*
 * Turns Android binding events into RtmClient state. On connect it wraps the binder as IService,
 * then registers a status callback and the push filter with the remote service. It then starts the
 * client's worker and reports status 1 to the caller's callback. On disconnect it clears the
 * client's service, so the worker stops sending.
 */
package com.yixia.mars.wrapper.remote;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

class ServiceConnection implements android.content.ServiceConnection {

    private final RtmClient client;
    private final ICallback callback;
    private final IPushFilter pushFilter;

    public ServiceConnection(RtmClient client, ICallback callback, IPushFilter pushFilter) {
        this.client = client;
        this.callback = callback;
        this.pushFilter = pushFilter;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = IService.Stub.asInterface(service);

        try {
            client.service.setCallback(new ICallback.Stub() {
                @Override
                public void onConnectionStatusChanged(int status) throws RemoteException {
                    if (callback == null) {
                        return;
                    }
                    // Remote statuses are renumbered before reaching the caller: 2 becomes 4, 3
                    // becomes 2, 4 becomes 3, and any other value becomes 0; for example, a remote
                    // 3 arrives as 2.
                    switch (status) {
                        case 2:
                            callback.onConnectionStatusChanged(4);
                            break;
                        case 3:
                            callback.onConnectionStatusChanged(2);
                            break;
                        case 4:
                            callback.onConnectionStatusChanged(3);
                            break;
                        default:
                            callback.onConnectionStatusChanged(0);
                    }
                }
            });
            client.service.setPushFilter(pushFilter);
            // start comes after service is assigned, so the worker's first round already sees a
            // bound service.
            client.start();
            if (callback != null) {
                callback.onConnectionStatusChanged(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
    }
}
