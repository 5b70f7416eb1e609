/*
 * Form task for the all-upcoming-events endpoint that parses the reply as a ResponseBean wrapping
 * a ResponseDataBean of NoticeBean items.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 获取全部即将开始的活动
 */
public class AllNoticeListTask extends FormTask<ResponseDataBean<NoticeBean>> {


    /**
     * No parameters are added here; callers add any they need through the inherited addParams.
     */
    public AllNoticeListTask() {

    }


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The nested TypeToken keeps both generic levels through erasure, so each element is built
        // as a NoticeBean and not as a map.
        Type type=new TypeToken<ResponseBean< ResponseDataBean<NoticeBean>>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);
    }

    @Override
    protected String getPath() {
        return "/salon/event/allUpcomingEvents";
    }


}
