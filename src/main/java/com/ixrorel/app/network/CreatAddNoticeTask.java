/*
 * Form task for the event-create endpoint that parses the reply into a ResponseBean holding a
 * NoticeBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 创建通知消息
 */
public class CreatAddNoticeTask extends FormTask<NoticeBean> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The TypeToken keeps NoticeBean as the data type through erasure, so the data comes back
        // as a typed bean.
        Type type=new TypeToken<ResponseBean<NoticeBean>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);

    }


    @Override
    protected String getPath() {
        return "/salon/event/create";
    }
}
