/*
 * Builds the header list for a request. The task's parameters are flattened into name/value rows
 * and its secret parameters into one JSON string. Both are passed, with the serialized device info
 * and a millisecond timestamp, to a native bridge call. Headers are assembled from fixed app
 * values and the fields returned by that call only when its result code is 10000; otherwise null
 * is returned. On Android 5.1 and older, values are URL-encoded as UTF-8 before being passed on.
 */
package com.ixrorel.basic.http.internal;

import android.os.Build;
import android.text.TextUtils;

import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.bean.HttpEncryptionBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.Request;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.system.RuntimeStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class InternalHeader {

    public static String cs;

    /**
     * @param task 构造请求头信息
     * @return 请求头信息
     */
    public <T> List<NameValuePair> getHeaders(boolean release, Request<T> task) {
        // LOLLIPOP_MR1 is API 22, so encoding applies on API 22 and below.
        boolean encode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
        // One row per parameter: column 0 holds the name, column 1 the trimmed value or an empty
        // string.
        String[][] p = new String[task.getParams().size()][2];
        for (int i = 0; i < p.length; i++) {
            p[i][0] = task.getParams().get(i).getName();
            String value = task.getParams().get(i).getValue();
            // Null and blank values become "", so no row holds a null value; e.g. "  a b " becomes
            // "a b", or "a+b" when encoding.
            if (value != null && value.trim().length() != 0)
                try {
                    p[i][1] = encode ? URLEncoder.encode(value.trim(), "UTF-8") : value.trim();
                } catch (UnsupportedEncodingException e) {
                    p[i][1] = "";
                    e.printStackTrace();
                }
            else
                p[i][1] = "";
        }
        String s = null;
        // s stays null when there are no secret parameters or when encoding fails.
        if (task.getSParams() != null && task.getSParams().size() > 0) {
            try {
                s = encode ? URLEncoder.encode(GsonUtil.INSTANCE.getGson().toJson(task.getSParams()), "UTF-8") : GsonUtil.INSTANCE.getGson().toJson(task.getSParams());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return getHeaders(release, p, s);
    }

    /**
     * 获取post请求的头信息
     *
     * @param params  提交的参数数据
     * @param sParams 提交的加密参数数据
     * @return 请求头信息，签名失败时为 null
     */
    public List<NameValuePair> getHeaders(boolean release, String[][] params, String sParams) {
        String deviceInfo;
        deviceInfo = RuntimeStatus.deviceInfo.toString();
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
                deviceInfo = URLEncoder.encode(deviceInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If encoding fails, deviceInfo is passed on as null rather than as the raw text.
            deviceInfo = null;
        }
        // The same timestamp goes to the bridge call and into the rt header, so both carry one
        // value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        HttpEncryptionBean encryptionBean = new NativeBridge().g(ConfigConstant.GATEWAY_VERSION, timestamp, deviceInfo, sParams, params);
        // Any code other than 10000 yields null, so callers must handle a missing header list.
        if (encryptionBean.getCode() != 10000)
            return null;
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("User-Agent", getUserAgent()));
        values.add(new NameValuePair("rv", ConfigConstant.GATEWAY_VERSION));
        values.add(new NameValuePair("rt", timestamp));
        values.add(new NameValuePair("pk", AppBuildConfig.APP_ID));
        values.add(new NameValuePair("si", encryptionBean.getKey()));
        values.add(new NameValuePair("ti", encryptionBean.getTrace()));
        values.add(new NameValuePair("sk", encryptionBean.getSignature()));
        values.add(new NameValuePair("ov", String.valueOf(Build.VERSION.SDK_INT)));
        // cs comes from InitRequest; the header is left out when it was never set or is empty.
        if (!TextUtils.isEmpty(cs))
            values.add(new NameValuePair("cs", cs));
        values.add(new NameValuePair("p", encryptionBean.getP()));
        // s is optional, while p is added in every case, even when its value is null.
        if (!TextUtils.isEmpty(encryptionBean.getS()))
            values.add(new NameValuePair("s", encryptionBean.getS()));

        return values;
    }

    /**
     * 获取用户请求 tag
     *
     * @return User-Agent
     */
    public static String getUserAgent() {
        //App版本\设备名称\Android系统版本\App标识
        return String.format(Locale.CHINA, "SAMPLE-HTTP/%s (%s; Android %s;%s;)",
                AppBuildConfig.API_VERSION_NAME, Build.MODEL
                , Build.VERSION.RELEASE, AppBuildConfig.APP_IDENTITY);
    }

}
