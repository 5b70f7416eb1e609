/*
 * Form task that fetches adverts by code and parses a List of AdBean. It gives a successful reply
 * with no expiry a one-hour expiry, and it builds its cache key from the path and code. The code
 * is kept in a field and also sent as a param, and addParams routes "code" through setCode so both
 * stay in step.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.AdBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.NameValuePair;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

/**
 * 获取轮播广告
 */
public class GetIndexAdTask extends FormTask<List<AdBean>> {

    /**
     * Last code set; it is used by cacheKey and stays null until a code is given.
     */
    private String code;


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        Type type = new TypeToken<ResponseBean<List<AdBean>>>() {
        }.getType();
        this.responseBean = this.gson.fromJson(value, type);
         // Only code 1 with expire 0 gets the default: 1000*60*60 = 3,600,000 ms, so a reply at
         // time t expires at t plus one hour, and the product fits in an int.
         if (responseBean != null && responseBean.getCode() == 1 && responseBean.getExpire() == 0) {
            responseBean.setExpire(System.currentTimeMillis() + 1000 * 60 * 60);
        }
    }

    @Override
    public String cacheKey() {
        // Example: code "home" gives "/app/advert/getByCode?code=home"; with no code set, it reads
        // "code=null".
        return String.format(Locale.CHINA, "%s?code=%s", this.getPath(), this.code);
    }

    @Override
    public void onError(List<NameValuePair> params, List<NameValuePair> extraParams, Throwable throwable) {
    }

    public void setCode(String code) {
        this.code = code;
        // This calls super.addParams directly, because this.addParams would route "code" back into
        // setCode and recurse without end.
        super.addParams("code", code);
    }

    @Override
    public void addParams(String key, String value) {
        if (key.equals("code")) {
            this.setCode(value);
            return;
        }
        super.addParams(key, value);
    }

    @Override
    protected String getPath() {
        return "/app/advert/getByCode";
    }
}
