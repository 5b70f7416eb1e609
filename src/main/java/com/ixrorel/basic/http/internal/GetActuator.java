/*
 * Runs a Request as a GET through one shared HttpRequest client and turns its outcome into a
 * Result keyed by the request's cache key. apply drives the request's callbacks in order:
 * onStartRequest, then onResponse on success or onError on any throwable, and onEndRequest in
 * every case. The response is closed after that. Failures of the call itself are caught rather
 * than propagated, so whatever state the request holds afterwards is read through result().
 */
package com.ixrorel.basic.http.internal;

import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.Request;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.net.HttpRequest;
import com.ixrorel.basic.log.Log;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Response;

public class GetActuator<M, T extends Request<M>> implements Function<T, Result<M>> {

    private static final String TAG = "Http:Client";
    /**
     * Static, so onError calls from every instance and thread are serialized against one another.
     */
    private static final Lock lock = new ReentrantLock();


    private static final HttpRequest httpRequest = new HttpRequest(15, 15, 120);


    @Override
    public Result<M> apply(T t) throws Exception {
        List<NameValuePair> params = t.getParams();
        String url = t.getUrl();
        Response response = null;

        try {

            // 执行请求前操作
            t.onStartRequest();

            response = httpRequest.get(url, null, params);

            t.onResponse(response);

        } catch (Throwable e) {

            lock.lock();

            try {
                // 请求出错
                t.onError(null, params, e);
            } finally {
                lock.unlock();
            }
        } finally {
            // 请求完成
            t.onEndRequest(null, params);
            // 关闭连接
            if (response != null) {
                // A failure while closing is only logged, so it cannot replace the result built
                // below.
                try {
                    response.close();
                } catch (Exception e1) {
                    Log.w(TAG, e1);
                }
            }
        }
        // R pairs the cache key with whatever result the request now holds, success or error.
        return new R<>(t.cacheKey(), t.result());
    }

    static class R<M> implements Result<M> {

        String key;

        M value;

        R(String key, M value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String key() {
            return key;
        }

        @Override
        public M data() {
            return value;
        }

    }
}
