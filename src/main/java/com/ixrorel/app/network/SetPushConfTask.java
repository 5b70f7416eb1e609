/*
 * Saves push message settings through the setPushConf path and parses the reply into a
 * ResponseBean<Boolean> held in responseBean. This class adds no parameters itself.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 消息推送设置
 */
public class SetPushConfTask extends FormTask<Boolean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<Boolean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/setPushConf";
    }
}
