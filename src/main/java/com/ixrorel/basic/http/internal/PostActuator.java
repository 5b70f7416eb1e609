package com.ixrorel.basic.http.internal;

import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.error.PointException;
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

/**
 * 执行签名的 post 请求，失败交给 onError，不向外抛出
 */
public class PostActuator<M, T extends Request<M>> implements Function<T, Result<M>> {

    private static final String TAG = "Http:Client";
    private static final Lock lock = new ReentrantLock();

    private static final HttpRequest httpRequest = new HttpRequest(15, 15, 15);

    @Override
    public Result<M> apply(T t) throws Exception {
        List<NameValuePair> params = t.getParams();
        List<NameValuePair> headers = null;
        Response response = null;

        try {
            // 执行请求前操作
            t.onStartRequest();

            headers = new InternalHeader().getHeaders("release".equals(AppBuildConfig.BUILD_TYPE), t);
            if (headers == null) {
                throw new PointException("请求签名失败");
            }

            response = httpRequest.post(t.getUrl(), headers, params);

            t.onResponse(response);

        } catch (Throwable e) {
            lock.lock();
            try {
                // 请求出错
                t.onError(headers, params, e);
            } finally {
                lock.unlock();
            }
        } finally {
            // 请求完成
            t.onEndRequest(headers, params);
            // 关闭连接
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e1) {
                    Log.w(TAG, e1);
                }
            }
        }
        return new GetActuator.R<>(t.cacheKey(), t.result());
    }
}
