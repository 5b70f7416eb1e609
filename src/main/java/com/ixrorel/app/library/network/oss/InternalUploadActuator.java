/*
 * An RxJava function applied to the upload-config result: when its code is 1, it posts the
 * attached file with the returned credentials through OssFileRequest, reporting progress to the
 * listener. Failures are written back into the same ResponseBean as code -1000 with a message. The
 * same Result object is returned in every case, so downstream code checks the code to tell success
 * from failure.
 */
package com.ixrorel.app.library.network.oss;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.OnProgressListener;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.log.Log;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class InternalUploadActuator implements Function<Result<ResponseBean<OssBean>>, Result<ResponseBean<OssBean>>> {

    private static final String TAG = "InternalUploadActuator";

    private OssFileRequest request;
    private OnProgressListener listener;

    /**
     * A fresh OssFileRequest here still uses the static OkHttpClient shared by every
     * OssFileRequest.
     */
    public InternalUploadActuator(OnProgressListener listener) {
        request = new OssFileRequest();
        this.listener = listener;
    }

    public InternalUploadActuator(OssFileRequest request, OnProgressListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Result<ResponseBean<OssBean>> apply(Result<ResponseBean<OssBean>> result) throws Throwable {
        // Any code other than 1 passes the result through untouched, with no upload attempted.
        if (result.data().getCode() != 1) return result;
        OssBean ossBean = result.data().getData();
        // Values come straight from ossBean; OssFileRequest drops only entries with an empty name.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("OSSAccessKeyId", ossBean.getAccessId()));
        params.add(new NameValuePair("policy", ossBean.getPolicy()));
        params.add(new NameValuePair("signature", ossBean.getSignature()));
        params.add(new NameValuePair("key", ossBean.getKey()));
        params.add(new NameValuePair("callback", ossBean.getCallback()));
        params.add(new NameValuePair("success_action_status", "200"));
        Response response = null;
        try {
            // 上传到oss中
            response = request.doPost(ossBean.getHost(), params, ossBean.getFile(), listener);
            // A non-2xx reply marks the result as failed; for example, a 403 gives code -1000 and
            // a message ending in 403.
            if (!response.isSuccessful()) {
                response.body().string();
                result.data().setCode(-1000);
                result.data().setMsg("错误HTTP:" + response.code());
            }
        } catch (Exception e) {
            // Every exception sets -1000. A PointException from OssFileRequest, such as a missing
            // file or an unsupported type, keeps its message as user-facing text, while others get
            // a generic network message and are logged with the trace.
            result.data().setCode(-1000);
            if (e instanceof PointException) {
                result.data().setMsg(e.getMessage());
                Log.w(TAG, e.getMessage());
            } else {
                result.data().setMsg("网络错误");
                Log.w(TAG, e);
            }
        } finally {
            // The response is closed whether the upload succeeded or not, and a failure while
            // closing is only printed.
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
