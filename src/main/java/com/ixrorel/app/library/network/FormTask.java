/*
 * A base for form requests that times each request and logs the elapsed milliseconds when it ends.
 * On failure it writes a multi-section log of the URL, headers, params and error text. It then
 * looks at the inherited responseBean's code to log the user out or post app events on EventBus.
 * print reads response text by joining lines until the first empty line.
 */
package com.ixrorel.app.library.network;

import android.text.TextUtils;

import com.ixrorel.app.library.bean.event.LeaveRoomBean;
import com.ixrorel.app.library.bean.event.RealNameVerifiedBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.basic.bean.event.SystemEventBean;
import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.internal.InternalTask;
import com.ixrorel.basic.log.Log;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class FormTask<T> extends InternalTask<T> {

    private final static String TAG = "tag_network";

    /**
     * Set in onStartRequest and read in onEndRequest, so the logged duration only means something
     * when both hooks run for the same request.
     */
    private long startTime;

    @Override
    public void onResponse(Response response) throws Exception {
        super.onResponse(response);
    }

    @Override
    public void onStartRequest() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onEndRequest(List<NameValuePair> headers, List<NameValuePair> params) {
        Log.v(TAG, "结束：" + getUrl() + " 用时:" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onError(List<NameValuePair> headers, List<NameValuePair> params, Throwable throwable) {
        // Network-level and JSON parse failures are handed to super.onError, while other
        // throwables are not. Every case still falls through to the logging and code handling
        // below.
        if (throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            super.onError(headers, params, throwable);
        }
        if (throwable instanceof JsonParseException) {
            super.onError(headers, params, throwable);
        }
        StringBuilder errorMessage = new StringBuilder("请求错误");
        errorMessage.append("\n");
        errorMessage.append("=======================");
        errorMessage.append("\n");
        errorMessage.append("URL：");
        errorMessage.append(getUrl());
        errorMessage.append("\n");
        errorMessage.append("-----------------------");
        errorMessage.append("\n");
        errorMessage.append(String.format(Locale.CHINA, "request time:%d\n", System.currentTimeMillis()));
        // Headers may be null and are then skipped. Params is iterated without a check, so callers
        // must pass a list, even an empty one.
        if (headers != null) {
            errorMessage.append("---------HEADER----------");
            errorMessage.append("\n");
            for (NameValuePair header : headers) {
                errorMessage.append(header.getName());
                errorMessage.append(":\t");
                errorMessage.append(header.getValue());
                errorMessage.append("\n");
            }
        }
        errorMessage.append("----------PARAMS---------");
        errorMessage.append("\n");
        for (NameValuePair param : params) {
            errorMessage.append(param.getName());
            errorMessage.append(":\t");
            errorMessage.append(param.getValue());
            errorMessage.append("\n");
        }
        errorMessage.append("---------MESSAGE--------");
        errorMessage.append("\n");
        // PointException messages are logged as-is, while any other throwable is logged with its
        // full stack trace.
        if (throwable instanceof PointException) {
            errorMessage.append(throwable.getMessage());
        } else {
            errorMessage.append(throwableToString(throwable));
        }
        Log.w(TAG, errorMessage.toString());
        // Codes 1000, 1001, 1002 and 4003 log the current user out and post SystemEventBean(1).
        // Code 5001 posts LeaveRoomBean(0), and 4006 posts RealNameVerifiedBean. Any other code,
        // or a null responseBean, posts nothing.
        if (responseBean != null) {
            if (responseBean.getCode() == 1000 ||
                    responseBean.getCode() == 1001 ||
                    responseBean.getCode() == 1002 ||
                    responseBean.getCode() == 4003) {
                CurrentData.user().logout();
                EventBus.getDefault().post(new SystemEventBean(1));
            } else if (responseBean.getCode() == 5001) {
                EventBus.getDefault().post(new LeaveRoomBean(0));
            } else if (responseBean.getCode() == 4006) {
                EventBus.getDefault().post(new RealNameVerifiedBean());
            }
        }
    }

    /**
     * This prints the stack trace into an in-memory UTF-8 stream and decodes those bytes. UTF-8 is
     * a standard charset on every Java platform, so the empty-string fallback is not reached in
     * practice.
     */
    private static String throwableToString(Throwable throwable) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (PrintStream printStream = new PrintStream(byteArrayOutputStream, true, "UTF-8")) {
            throwable.printStackTrace(printStream);
            printStream.flush();
            return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (UnsupportedEncodingException ignored) {
        }
        return "";
    }

    @Override
    protected String print(Reader reader) throws IOException {
        // A null reader yields an empty string rather than an exception.
        if (reader != null) {
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuilder result = new StringBuilder();
            String line;
            // The loop stops at end of stream, where readLine gives null, or at the first empty
            // line. Line breaks are dropped, so "a\nb" becomes "ab" and "a\n\nb" becomes "a".
            while (!TextUtils.isEmpty(line = bufferedReader.readLine())) {
                result.append(line);
            }
            return result.toString();
        }
        return "";
    }
}
