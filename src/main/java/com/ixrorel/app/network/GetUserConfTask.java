/*
 * Requests the user's configuration from the path below and parses the JSON reply into a
 * ResponseBean wrapping a UserConfBean, which is stored in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.UserConfBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 获取用户的配置信息
 */
public class GetUserConfTask extends FormTask<UserConfBean> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop before Gson sees it.
        Type type = new TypeToken<ResponseBean<UserConfBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getUserConf";
    }
}
