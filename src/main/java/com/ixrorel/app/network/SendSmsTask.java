/*
 * Requests an SMS through the sendSms path. setParam fills the form fields, and onRequestResult
 * parses the reply into a ResponseBean<Object>.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 发送短信任务
 */
public class SendSmsTask extends FormTask<Object> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<Object>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    /**
     * Call this before the request runs. businessType, country and templateCode are fixed values,
     * and only mobile varies between calls.
     */
    public void setParam(String mobile) {
        addParams("businessType", "1");
        addParams("country", "86");
        addParams("mobile", mobile);
        addParams("templateCode", "1");
    }

    @Override
    protected String getPath() {
        return "/user/secure/sendSms";
    }
}
