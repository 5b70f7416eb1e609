/*
 * Wraps each OkHttp call so that, while the static listener is set, every non-GET response is
 * reported to it with its status code. A 200 response with a body also gets a peeked copy of that
 * body. The peek reads from a buffered copy, so the caller still receives the full response
 * unchanged.
 */
package com.ixrorel.basic.http.interceptor;

import com.ixrorel.basic.http.net.RequestListener;
import com.ixrorel.basic.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {

    private final static int MAX_BODY = 1024 * 1024;

    public static RequestListener requestListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (requestListener != null && !"GET".equals(request.method())) {
            int code = response.code();

            ResponseBody responseBody = null;
            if (code == 200 && response.body() != null) {
                try {
                    long contentLength = response.body().contentLength();
                    // A positive content length is peeked in full; an unknown length such as -1,
                    // or zero, falls back to MAX_BODY bytes (1024 * 1024 = 1,048,576).
                    responseBody = response.peekBody(contentLength > 0 ? contentLength : MAX_BODY);
                } catch (Throwable t) {
                    // If peeking fails, the throwable's text becomes the reported body, so the
                    // listener still gets something to read.
                    Buffer buffer = new Buffer();
                    buffer.write(StringUtil.throwableToString(t).getBytes());
                    responseBody = ResponseBody.create(MediaType.get("application/json"), buffer.size(), buffer);
                }
            }


            // A rebuilt copy of the request is handed over rather than the chain's own object.
            requestListener.onRequest(request.newBuilder().build(), code, responseBody);
        }
        return response;
    }
}
