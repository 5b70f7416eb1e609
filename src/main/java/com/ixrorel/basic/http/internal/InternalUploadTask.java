/*
 * Requests an upload token for a file. The constructors add the business type, the file name and
 * optionally a content id as parameters. The reply's uploadToken object is unwrapped into the
 * task's ResponseBean<OssBean>. There is no start or end work. On failure, the base error mapping
 * is kept only for network errors, and a detailed log of URL, headers, parameters and cause is
 * written. Business lists the type strings.
 */
package com.ixrorel.basic.http.internal;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.oss.OssBean;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.StringUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

public class InternalUploadTask extends InternalTask<OssBean> {

    protected File file;

    /**
     * Matches the reply's data object, whose token sits under the JSON name uploadToken.
     */
    private static class OssResultBean {
        @SerializedName("uploadToken")
        private OssBean ossBean;

        public OssBean getOssBean() {
            return ossBean;
        }

        public void setOssBean(OssBean ossBean) {
            this.ossBean = ossBean;
        }
    }

    public InternalUploadTask(@Business String business, File file) {
        super();
        this.file = file;
        // addParams skips null values, so a null business adds no type; file must be non-null
        // because its name is read.
        addParams("type", business);
        addParams("fileKey", file.getName());
    }

    public InternalUploadTask(@Business String business, File file, String splitId) {
        super();
        this.file = file;
        addParams("type", business);
        addParams("fileKey", file.getName());
        // A null splitId is skipped by addParams, leaving the same parameters as the two-argument
        // constructor.
        addParams("contentId", splitId);
    }

    public File getFile() {
        return file;
    }

    @Override
    protected String getPath() {
        // Also the source of the cache key, so every upload-token request shares one key.
        return "/toolbox/upload/apply";
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type1 = new TypeToken<ResponseBean<OssResultBean>>() {
        }.getType();
        // The reply is parsed into a temporary bean and copied into this.responseBean, so a
        // failure code carries over its message with no data.
        ResponseBean<OssResultBean> responseBean = gson.fromJson(reader, type1);
        this.responseBean = new ResponseBean<>();
        if (responseBean.getCode() != 1) {
            this.responseBean.setCode(responseBean.getCode());
            this.responseBean.setMsg(responseBean.getMsg());
            return;
        }

        this.responseBean.setCode(1);
        // On code 1 only the nested token is kept, and the outer data wrapper is discarded.
        this.responseBean.setData(responseBean.getData().getOssBean());
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onEndRequest(List<NameValuePair> header, List<NameValuePair> params) {
    }

    @Override
    public void onError(List<NameValuePair> header, List<NameValuePair> params, Throwable throwable) {
        // Only network failures reach the base mapping; JSON parse errors and other throwables
        // leave responseBean as it was, so result() may fall back to -1010000.
        if (throwable instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof SocketException) {
            super.onError(header, params, throwable);
        }

        StringBuilder message = new StringBuilder("请求错误");
        message.append("\n");
        message.append("=======================");
        message.append("\n");
        message.append("URL：");
        message.append(getUrl());
        message.append("\n");
        message.append("-----------------------");
        message.append("\n");
        message.append(String.format(Locale.CHINA, "request time:%d", System.currentTimeMillis()));
        message.append("\n");

        // GetActuator passes null headers, so this section is skipped there.
        if (header != null) {
            message.append("---------HEADER----------");
            message.append("\n");
            for (NameValuePair nameValuePair : header) {
                message.append(nameValuePair.getName());
                message.append(":");
                message.append("\t");
                message.append(nameValuePair.getValue());
                message.append("\n");
            }
        }

        message.append("----------PARAMS---------");
        message.append("\n");
        // params is iterated without a null check; GetActuator passes the task's own list.
        for (NameValuePair nameValuePair : params) {
            message.append(nameValuePair.getName());
            message.append(":");
            message.append("\t");
            message.append(nameValuePair.getValue());
            message.append("\n");
        }

        message.append("---------MESSAGE--------");
        message.append("\n");

        // A PointException's message already states the failure, so only that is logged; other
        // throwables are written out through StringUtil.throwableToString.
        if (throwable instanceof PointException) {
            message.append(throwable.getMessage());
        } else {
            message.append(StringUtil.throwableToString(throwable));
        }
        Log.w("TAG", message.toString());
    }

    /**
     * Source-only annotation on the business argument; its constants are the strings sent as the
     * type parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Business {
        String MEDIA = "1";
        String COVER = "2";
        String AVATAR = "3";
        String COMMENT_VIDEO = "4";
        String COMMENT_IMAGE = "5";
    }

}
