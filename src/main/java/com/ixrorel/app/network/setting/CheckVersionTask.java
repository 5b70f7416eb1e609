/*
 * Requests the version-check endpoint and parses the JSON reply into a response wrapper that holds
 * a CheckVersionBean.
 */
package com.ixrorel.app.network.setting;

import com.ixrorel.app.bean.CheckVersionBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 版本更新
 */
public class CheckVersionTask extends FormTask<CheckVersionBean> {

    @Override
    protected void onRequestResult(Reader reader) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds a
        // ResponseBean with a CheckVersionBean payload rather than raw maps.
        Type type = new TypeToken<ResponseBean<CheckVersionBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/app/version/checkVersion";
    }

}
