package com.ixrorel.app.network;

import com.ixrorel.app.im.bean.GlobalMessageBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 当前的全局消息
 */
public class GlobalMessageRequest extends FormTask<GlobalMessageBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<GlobalMessageBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/message/v2/message/getGlobalMessage";
    }
}
