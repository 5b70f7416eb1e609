/*
 * Form request to the server-config path whose response is parsed into a ResponseBean of LoginBean
 * and kept in the inherited responseBean.
 */
package com.ixrorel.app.im.network;

import com.ixrorel.app.im.bean.request.LoginBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class RTMTokenRequest extends FormTask<LoginBean> {


    public RTMTokenRequest() {
        // Added in the constructor, so every instance sends protocolType=2 without callers setting
        // it.
        addParams("protocolType", "2");
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<LoginBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/im/config/getServerConfig";
    }

}
