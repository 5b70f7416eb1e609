/*
 * Requests the upload configuration from a fixed path, sending the business id and file name as
 * params. It parses the reply into ResponseBean<OssBean> and, on code 1, attaches the local file
 * so InternalUploadActuator can upload it. The timing hooks from FormTask are overridden to do
 * nothing.
 */
package com.ixrorel.app.library.network.oss;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.NameValuePair;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.List;

public class InternalUploadTask extends FormTask<OssBean> {

    // 文件
    protected File file;

    /**
     * The file must be non-null, since its name is read immediately.
     */
    public InternalUploadTask(@Business String business, File file) {
        this.file = file;
        addParams("businessId", business);
        addParams("fileName", file.getName());
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<OssBean>>() {
        }.getType();
        // This fills the inherited responseBean, which result and FormTask.onError both read.
        responseBean = GsonUtil.INSTANCE.getGson().fromJson(reader, type);
    }

    @Override
    public ResponseBean<OssBean> result() {
        ResponseBean<OssBean> result = super.result();
        // The file is attached only on success; on any other code the actuator skips the upload,
        // so getData is never touched.
        if (result.getCode() == 1) {
            result.getData().setFile(file);
        }
        return result;
    }

    @Override
    protected String getPath() {
        return "/upload/getUploadConfig";
    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public void onEndRequest(List<NameValuePair> headers, List<NameValuePair> params) {

    }

    /**
     * These are source-only marker values for the business parameter. The annotation documents the
     * allowed ids but is not checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Business {

        String IMAGE = "10001";
        String M4A = "10002";
        String MP4 = "10003";
        String AVATAR = "10000";
    }
}
