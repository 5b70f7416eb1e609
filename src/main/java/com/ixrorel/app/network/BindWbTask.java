/*
 * Form task for the secure bind-open endpoint that parses the reply into a ResponseBean holding a
 * WxRequestBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.WxRequestBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 绑定微博
 */
public class BindWbTask extends FormTask<WxRequestBean> {

    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The anonymous TypeToken carries the WxRequestBean argument past erasure, so Gson fills
        // that bean's fields.
        Type type = new TypeToken<ResponseBean<WxRequestBean>>() {
        }.getType();
        this.responseBean = gson.fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/user/secure/bindOpen";
    }
}
