/*
 * Sends statistics events to the PostOffice service over a binder connection. The constructor
 * binds to the service. Until the connection arrives, event() serialises each body to JSON with
 * Gson and queues it in cacheBeans. On connect, the stored debug flag is sent first and then the
 * queue is replayed in order. HOST and TAG_DEBUG are static fields that NetClient reads when it
 * builds each upload request.
 */
package com.ixrorel.statistics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.statistics.bean.CacheBean;
import com.ixrorel.statistics.wrap.IPostOffice;
import com.ixrorel.statistics.wrap.PostOffice;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Statistician {

    // 域
    // SCHEME + HOST + /event 或者 /events
    public static String HOST;

    // DEBUG 标识
    public static String TAG_DEBUG;


    /**
     * Stays null until onServiceConnected and returns to null on disconnect; enable() reports
     * exactly this.
     */
    private IPostOffice mService;
    /**
     * Holds events sent while there is no service; it is guarded by synchronized(this) and emptied
     * by postCache.
     */
    private final List<CacheBean> cacheBeans = new ArrayList<>();
    /**
     * Bit flags: PostOffice reads bit 0b1 for batch logging and bit 0b10 for real-time logging.
     * The value is kept so it can be sent again when the service connects.
     */
    private int debug;///< 打印日志

    private final Gson gson = GsonUtil.INSTANCE.getGson();

    public Statistician(Context context) {
        Intent intent = new Intent(context, PostOffice.class);
        // 绑定服务
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Returns the service object itself when it runs in the same process, otherwise a
                // binder proxy.
                mService = IPostOffice.Stub.asInterface(service);
                // 先发送标识
                try {
                    // Sent before the cache is replayed so the printing flags already apply to the
                    // replayed events.
                    mService.debug(debug);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 发送本地缓存的日志
                postCache();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * @param level 分类等级 *
     * @param body  发送的消息体
     */
    public <T> void event(int level, T body) {
        // Checked a second time under the lock because postCache drains while holding it. An event
        // that arrives after the drain then goes straight to the service instead of into a cache
        // nobody will drain again.
        if (mService != null) {
            log(level, gson.toJson(body));
        } else {
            synchronized (this) {
                try {
                    if (mService != null) {
                        log(level, gson.toJson(body));
                        return;
                    }
                    // If Gson or the add throws, the exception is swallowed and this event is
                    // lost.
                    cacheBeans.add(new CacheBean(level, gson.toJson(body)));
                } catch (Exception ignored) {

                }
            }
        }
    }

    public void commitNow() {
        // Read once into a local so a disconnect between the check and the call cannot null the
        // reference being used.
        IPostOffice service = this.mService;
        if (service != null) {
            try {
                service.commitNow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean enable() {
        return mService != null;
    }

    public void setDebug(int flag) {
        // Stored so a later connection re-sends it; it is also pushed at once if the service is
        // already bound.
        this.debug = flag;
        try {
            IPostOffice service = this.mService;
            if (service != null) {
                service.debug(flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers check mService first. A RemoteException is printed and the event is not retried.
     */
    private void log(int level, String body) {
        try {
            mService.log(level, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the lock for the whole drain, so event() calls made meanwhile wait and then send
     * directly. Each entry is removed after log() whether or not the send succeeded, since log()
     * swallows errors.
     */
    private void postCache() {
        try {
            synchronized (this) {
                Iterator<CacheBean> cacheBeanIterator = cacheBeans.iterator();
                while (cacheBeanIterator.hasNext()) {
                    CacheBean cacheBean = cacheBeanIterator.next();
                    // step 1 发送
                    log(cacheBean.getLevel(), cacheBean.getMsg());
                    // step 2
                    cacheBeanIterator.remove();
                }
            }

        } catch (Exception ignored) {

        }
    }

}
