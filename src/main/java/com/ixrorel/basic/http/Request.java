package com.ixrorel.basic.http;

import java.util.List;
import java.util.Map;

/**
 * 请求任务的接口
 */
public interface Request<T> {

    // 开始请求的时候
    void onStartRequest();

    // 请求时的URL地址
    String getUrl();

    // 请求时Body里的参数信息
    List<NameValuePair> getParams();

    // 请求时的 get 里的参数信息
    Map<String, String> getSParams();

    // 请求结束的时候调用，失败和成功都会调用
    void onEndRequest(final List<NameValuePair> headers, List<NameValuePair> params);

    /**
     * 请求结果，返回网络数据，但数据结构还没有加工，可放入缓存
     *
     * @param response 请求结果
     */
    void onResponse(okhttp3.Response response) throws Exception;

    /**
     * 返回请求结果，这里是加工后的请求结果数据，可直接读取
     *
     * @return 请求结果，直接可以使用的数据
     */
    T result();

    /**
     * 返回失败的回调，请求失败时获取相应的失败信息
     *
     * @param header          请求头
     * @param params          参数
     * @param throwable 错误提示信息
     */
    void onError(List<NameValuePair> header, List<NameValuePair> params, Throwable throwable);

    /**
     * 生成 Cache key, 如果返回null，则不存在缓存action
     *
     * @return cache key
     */
    String cacheKey();
}
