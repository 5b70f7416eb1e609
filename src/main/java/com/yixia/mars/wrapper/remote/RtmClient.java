/*
 * Client-side handle that binds to MarsService, queues task wrappers and hands them to the remote
 * IService from a background thread. Builder.create binds the service through a ServiceConnection.
 * When that connection reports the service, it sets the package-private service field and calls
 * start, which launches the Worker. send only enqueues. The worker loop passes one wrapper at a
 * time to service.send and sleeps 100 ms between rounds. While service is null the worker logs and
 * returns without taking anything, so queued tasks wait until a binding exists.
 */
package com.yixia.mars.wrapper.remote;

import android.content.Context;
import android.content.Intent;

import com.ixrorel.basic.log.Log;
import com.yixia.mars.wrapper.service.MarsService;

import java.util.concurrent.LinkedBlockingQueue;

public class RtmClient {

    private static final String TAG = "MarsClient";

    private ServiceConnection connection;
    private final LinkedBlockingQueue<ITaskWrapper> queue = new LinkedBlockingQueue<>();
    /**
     * Set by ServiceConnection on connect and cleared on disconnect; null means no usable binding.
     */
    IService service;

    private RtmClient() {
    }

    /**
     * 启动工作线程
     */
    void start() {
        new Worker().start();
    }

    /**
     * Ignored while unbound; a remote failure is only printed, so the caller gets no signal either
     * way.
     */
    public void connection(String[] hosts, int[] ports, ITaskWrapper token) {
        if (service == null) {
            return;
        }
        try {
            service.connection(hosts, ports, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void send(ITaskWrapper marsTaskWrapper) {
        queue.offer(marsTaskWrapper);
    }

    public void destroy(Context context) {
        if (connection == null) {
            return;
        }
        try {
            context.unbindService(connection);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        // Clearing the connection makes a second destroy call return early instead of unbinding
        // twice.
        connection = null;
    }

    /**
     * 工作线程
     */
    private class Worker extends Thread {
        @Override
        public void run() {
            while (true) {
                continueProcessTaskWrappers();
                try {
                    sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void continueProcessTaskWrappers() {
        try {
            if (service == null) {
                Log.d(TAG, "try to bind remote mars service, packageName: %s, className: %s", "gPackageName", "gClassName");
                return;
            }


            // take blocks while the queue is empty, so the worker waits here rather than spinning
            // through the 100 ms sleep.
            ITaskWrapper wrapper = queue.take();
            if (wrapper == null) {
                return;
            }

            try {
                Log.d(TAG, "sending task = %s", wrapper.action());
                // A wrapper whose send throws is already removed from the queue, so it is not
                // retried.
                service.send(wrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        private final Context context;
        private ICallback callback;
        private IPushFilter pushFilter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(ICallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setPushFilter(IPushFilter pushFilter) {
            this.pushFilter = pushFilter;
            return this;
        }

        public RtmClient create() {
            RtmClient client = new RtmClient();
            try {
                Intent intent = new Intent(context, MarsService.class);
                client.connection = new ServiceConnection(client, callback, pushFilter);
                // On a false result the client is still returned, but service stays null and sent
                // tasks remain queued.
                boolean scuess = context.bindService(intent, client.connection, Context.BIND_AUTO_CREATE);
                if (!scuess) {
                    Log.e(TAG, "remote mars service bind failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return client;
        }
    }
}
