/*
 * Fetches the home page icon configuration and parses the reply into a ResponseBean holding a list
 * of HomeIconBean, which is kept in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.home.HomeIconBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 首页活动icon配置接口
 */
public class HomeIconConfigTask extends FormTask<List<HomeIconBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // Gson needs the list element type at run time, so it is captured through the anonymous
        // TypeToken subclass; without it the items would come back as maps.
        Type type = new TypeToken<ResponseBean<List<HomeIconBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/index/getHomeAdvertIconConfig";
    }
}
