/*
 * Looks up a single event through the queryById path and parses the reply into a ResponseBean of
 * NoticeBean. This class adds no id parameter itself.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 根据id查询日程
 */
public class QueryEventByIdTask extends FormTask<NoticeBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {

        Type type = new TypeToken<ResponseBean<NoticeBean>>() {
        }.getType();

        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/event/queryById";
    }
}
