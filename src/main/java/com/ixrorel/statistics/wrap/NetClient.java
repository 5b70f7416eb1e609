/*
 * Sends statistics to the server over a single OkHttpClient that speaks HTTP/1.1 only and logs
 * through LogInterceptor. post(String) sends a JSON body to /event, and post(File) streams a file
 * as application/octet-stream to /events. Both add the common headers from InternalHeader plus a
 * "dg" header chosen by the scheme. Both block in execute(), and the caller must close the
 * returned Response.
 */
package com.ixrorel.statistics.wrap;

import android.text.TextUtils;

import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.interceptor.LogInterceptor;
import com.ixrorel.basic.http.internal.InternalHeader;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.statistics.Statistician;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class NetClient {

    private final OkHttpClient mOkHttpClient;

    NetClient() {

        // With only HTTP/1.1 in the list, HTTP/2 is never negotiated.
        List<Protocol> protocolList = new ArrayList<>();
        protocolList.add(Protocol.HTTP_1_1);

        // Connects and writes time out after 5 seconds; reads wait up to 30 seconds for the server
        // reply.
        this.mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .protocols(protocolList)
                .build();
    }

    Response post(String data) throws IOException {

        // The returned list must be mutable because the "dg" header is added to it below.
        List<NameValuePair> headers = new InternalHeader().getHeaders(false, null, null);

        if (!"https://".equals(ConfigConstant.SCHEME)) {
            // 对于非 https 添加 dg=1 调试模式
            headers.add(new NameValuePair("dg","1"));
        } else {
            if(!TextUtils.isEmpty(Statistician.TAG_DEBUG)){
                // 对于https 添加 dg
                headers.add(new NameValuePair("dg",Statistician.TAG_DEBUG));
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", ConfigConstant.SCHEME, Statistician.HOST, "/event"))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));

        if (headers != null) {
            for (NameValuePair header : headers) {
                String name = header.getName();
                // Headers with an empty name or value are skipped rather than added.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(header.getValue())) {
                    continue;
                }
                builder.addHeader(name, header.getValue());
            }
        }

        Request request = builder.build();
        // Blocks the calling thread. Network failures surface as IOException to the caller, which
        // must close the Response.
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Uses the same header rules as post(String), but the body is streamed from the file to the
     * batch path /events.
     */
    Response post(File file) throws IOException {

        List<NameValuePair> headers = new InternalHeader().getHeaders(false, null, null);

        if (!"https://".equals(ConfigConstant.SCHEME)) {
            // 对于非 https 添加 dg=1 调试模式
            headers.add(new NameValuePair("dg","1"));
        }else {
            if(!TextUtils.isEmpty(Statistician.TAG_DEBUG)){
                // 对于https 添加 dg
                headers.add(new NameValuePair("dg",Statistician.TAG_DEBUG));
            }
        }


        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", ConfigConstant.SCHEME, Statistician.HOST, "/events"))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file));


        if (headers != null) {
            for (NameValuePair header : headers) {
                String name = header.getName();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(header.getValue())) {
                    continue;
                }
                builder.addHeader(name, header.getValue());
            }
        }

        Request request = builder.build();
        return mOkHttpClient.newCall(request).execute();
    }
}
