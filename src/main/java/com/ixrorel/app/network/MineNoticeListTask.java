/*
 * Loads the current user's events from the myEvents path and parses the reply into a ResponseBean
 * whose data is a ResponseDataBean of NoticeBean, stored in responseBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class MineNoticeListTask extends FormTask<ResponseDataBean<NoticeBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // Both levels of nesting must be in the token so that Gson builds NoticeBean items instead
        // of generic maps.
        Type type = new TypeToken<ResponseBean<ResponseDataBean<NoticeBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/event/myEvents";
    }
}
