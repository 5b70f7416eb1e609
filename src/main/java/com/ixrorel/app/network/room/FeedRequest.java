package com.ixrorel.app.network.room;

import com.ixrorel.app.bean.home.feed.HomeFeedBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 首页信息流
 */
public class FeedRequest extends FormTask<ResponseDataBean<HomeFeedBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataBean<HomeFeedBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/index/feed";
    }
}
