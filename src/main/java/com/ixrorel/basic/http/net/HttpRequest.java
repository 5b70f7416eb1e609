package com.ixrorel.basic.http.net;

import android.text.TextUtils;

import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.interceptor.LogInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http 请求，同步执行，调用方负责关闭 Response
 */
public class HttpRequest {

    private final OkHttpClient client;

    /**
     * @param connectTimeout 连接超时，秒
     * @param readTimeout    读取超时，秒
     * @param writeTimeout   写入超时，秒
     */
    public HttpRequest(int connectTimeout, int readTimeout, int writeTimeout) {
        client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
    }

    /**
     * get 请求，参数拼接在地址后
     */
    public Response get(String url, List<NameValuePair> headers, List<NameValuePair> params) throws IOException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (NameValuePair param : params) {
                urlBuilder.addQueryParameter(param.getName(), param.getValue());
            }
        }
        return execute(new Request.Builder().url(urlBuilder.build()).get(), headers);
    }

    /**
     * post 表单请求
     */
    public Response post(String url, List<NameValuePair> headers, List<NameValuePair> params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (NameValuePair param : params) {
                body.add(param.getName(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()), headers);
    }

    private Response execute(Request.Builder builder, List<NameValuePair> headers) throws IOException {
        if (headers != null) {
            for (NameValuePair header : headers) {
                // 空的请求头不发送
                if (TextUtils.isEmpty(header.getName()) || TextUtils.isEmpty(header.getValue())) {
                    continue;
                }
                builder.addHeader(header.getName(), header.getValue());
            }
        }
        return client.newCall(builder.build()).execute();
    }
}
