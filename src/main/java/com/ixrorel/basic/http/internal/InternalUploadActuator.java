/*
 * Second step of an upload: takes the result of an upload-token request and, if its code is 1,
 * uploads the file to object storage using the temporary credentials, bucket and key carried by
 * that result. Optional callback settings arrive as Base64-encoded JSON and are decoded into
 * string maps on the put request. Progress is forwarded to the listener. Every outcome returns as
 * a Result whose ResponseBean holds code 1 with the returned link, or an error code with a
 * message.
 */
package com.ixrorel.basic.http.internal;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.OnProgressListener;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.oss.OssBean;
import com.ixrorel.basic.system.ActivityStack;
import com.ixrorel.app.library.network.oss.OssFileRequest;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 上传操作
 */
public class InternalUploadActuator implements Function<Result<ResponseBean<OssBean>>, Result<ResponseBean<String>>> {


    private OssFileRequest request;

    /**
     * The upload takes its source path from this file.
     */
    private File file;

    private final OnProgressListener listener;

    private final static String TAG = "InternalUploadActuator";

    /**
     * 上传操作
     *
     * @param listener 进度监听
     */
    public InternalUploadActuator(OnProgressListener listener) {
        this.request = new OssFileRequest();
        this.listener = listener;
    }

    /**
     * 上传操作
     *
     * @param request  请求
     * @param listener 进度监听
     */
    public InternalUploadActuator(OssFileRequest request, OnProgressListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * 上传命令
     *
     * @param file     上传文件
     * @param listener 监听
     */
    public InternalUploadActuator(File file, OnProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public Result<ResponseBean<String>> apply(Result<ResponseBean<OssBean>> result) {
        // A failed token request is passed through with its own code and message, and no upload is
        // attempted.
        if (1 != result.data().getCode())
            return new ResultBean(result.data().getCode(), result.data().getMsg());
        OssBean oss = result.data().getData();
        String endpoint = oss.getEndpoint();
        String accessKeyId = oss.getAccessKeyId();
        String accessKeySecret = oss.getAccessKeySecret();
        String securityToken = oss.getSecurityToken();
        String bucketName = oss.getBucketName();
        String objectKey = oss.getObjectKey();
        // The credentials are the temporary key pair plus the security token from the token
        // response.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(5000); // 连接超时
        conf.setSocketTimeout(5000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(1); // 失败后最大重试次数
        // The client uses the currently focused activity from ActivityStack as its context.
        OSS oss1 = new OSSClient(ActivityStack.getInstance().focusedActivity(), endpoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, file.getPath());

        if (!TextUtils.isEmpty(oss.getCallback())) {
            Type s = new TypeToken<Map<String, String>>() {
            }.getType();
            // The Base64 text is decoded, turned into a string with the platform charset and
            // parsed as a JSON object of strings; e.g. text that decodes to {"url":"u"} yields a
            // map with url=u.
            putObjectRequest.setCallbackParam(GsonUtil.INSTANCE.getGson().fromJson(new String(Base64.decode(oss.getCallback(), Base64.DEFAULT)), s));
        }

        if (!TextUtils.isEmpty(oss.getCallbackVar())) {
            Type s = new TypeToken<Map<String, String>>() {
            }.getType();
            putObjectRequest.setCallbackVars(GsonUtil.INSTANCE.getGson().fromJson(new String(Base64.decode(oss.getCallbackVar(), Base64.DEFAULT)), s));
        }


        // 文件上传进度处理
        putObjectRequest.setProgressCallback((request1, currentSize, totalSize) -> {
            // Sizes are passed straight through as the client reports them; a null listener just
            // skips progress.
            if (listener != null) {
                listener.onProgressChanged(currentSize, totalSize);
            }
        });

        PutObjectResult putObjectResult;
        // 资源上传操作
        try {
            // This is the synchronous put; its client and service failures become code -100003.
            putObjectResult = oss1.putObject(putObjectRequest);
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            return new ResultBean(-100003, "OSS上传出错");
        }
        // A non-200 status becomes code -100004 with the status in the message, e.g. "OSS 状态：403".
        if (putObjectResult.getStatusCode() != 200) {
            return new ResultBean(-100004, "OSS 状态：" + putObjectResult.getStatusCode());
        }

        // On success the data is the link from the token response, not anything taken from the put
        // result.
        return new ResultBean(1, oss.getLink());
    }

    private static class ResultBean implements Result<ResponseBean<String>> {

        private final ResponseBean<String> responseBean;

        /**
         * Code 1 stores the text as data; any other code stores it as the message, so data stays
         * unset for errors.
         */
        private ResultBean(int code, String data) {
            this.responseBean = new ResponseBean<>();
            responseBean.setCode(code);
            if (code == 1) {
                responseBean.setData(data);
            } else {
                responseBean.setMsg(data);
            }
        }

        @Override
        public String key() {
            // The key is the data field, which holds the link on success.
            return responseBean.getData();
        }

        @Override
        public ResponseBean<String> data() {
            return responseBean;
        }
    }
}
