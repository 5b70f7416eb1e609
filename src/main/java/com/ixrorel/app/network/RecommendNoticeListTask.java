/*
 * Loads upcoming events recommended for the user and parses the reply into a ResponseBean of
 * ResponseDataBean<NoticeBean>. This is the same shape MineNoticeListTask returns, so the two
 * results have the same type.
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
 * 获取为你推荐的即将开始的日程
 */
public class RecommendNoticeListTask extends FormTask<ResponseDataBean<NoticeBean>>{
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataBean<NoticeBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/event/upcomingForYouEvents";
    }
}
