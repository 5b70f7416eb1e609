/*
 * Sends the device access token to the updateAccessToken path and parses the reply into a
 * ResponseBean whose data is read as a String, stored in responseBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 更新设备的access token
 */
public class UpdateAccessTokenRequest extends FormTask<String> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<String>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/user/device/updateAccessToken";
    }
}
