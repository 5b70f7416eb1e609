/*
 * Fetches splash adverts from the getByCode path and parses the reply into a ResponseBean holding
 * a List of AdvertisingBean, with the element type captured by the TypeToken.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.AdvertisingBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class SplashAdvertisingRequest extends FormTask<List<AdvertisingBean>> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<List<AdvertisingBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/app/advert/getByCode";
    }

}
