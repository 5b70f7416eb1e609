/*
 * Creates or updates an event through the event update path and parses the reply into a
 * ResponseBean of NoticeBean, the same payload type QueryEventByIdTask returns.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 创建或者更新日程
 */
public class UpCreatAddNoticeTask extends FormTask<NoticeBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<NoticeBean>>(){}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/event/update";
    }
}
