package com.ixrorel.basic.http.net;

import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 请求完成后的监听
 */
public interface RequestListener {

    /**
     * @param request 请求
     * @param code    http 状态码
     * @param body    返回内容，非 200 时为 null
     */
    void onRequest(Request request, int code, ResponseBody body);
}
