/*
 * Calls the same alive-friends endpoint as FriendsRequest, but parses the data into a
 * SelectNoticeResponseDataBean of SelectAddNoticeBean items, so the same reply fills a different
 * bean shape.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.bean.SelectNoticeResponseDataBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 获取好友
 */
public class GetAliveFriendsTask extends FormTask<SelectNoticeResponseDataBean<SelectAddNoticeBean>> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The TypeToken keeps both generic levels through erasure, so each element is built as a
        // SelectAddNoticeBean.
        Type type = new TypeToken<ResponseBean<SelectNoticeResponseDataBean<SelectAddNoticeBean>>>() {
        }.getType();
        this.responseBean = this.gson.fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getAliveFriends";
    }
}
