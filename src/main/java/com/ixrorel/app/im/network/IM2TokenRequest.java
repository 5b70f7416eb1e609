/*
 * Form request to the token path that parses the response body as a ResponseBean holding a String
 * and stores it in the inherited responseBean; the anonymous TypeToken keeps that generic type at
 * runtime.
 */
package com.ixrorel.app.im.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class IM2TokenRequest extends FormTask<String> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<String>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/token/applyRTMToken";
    }

}
