/*
 * Form task that reports an ad click to the advert report endpoint and parses the reply with the
 * shared GsonUtil instance into a raw ResponseBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 点击广告事件上报
 */
public class ClickAdTask extends FormTask<ResponseBean> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // Because the TypeToken names the raw ResponseBean, its data field gets Gson's default
        // mapping for an unparameterised type.
        Type type = new TypeToken<ResponseBean>() {
        }.getType();
        this.responseBean = GsonUtil.INSTANCE.getGson().fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/app/advert/report";
    }
}
