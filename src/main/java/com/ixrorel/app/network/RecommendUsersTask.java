/*
 * Fetches recommended users from the recommendUsers path and parses the reply into a ResponseBean
 * of ResponseDataListBean<CheckUserBean>. The type matches MyLikeRecommendUsersTask, but this
 * class sets no limit parameter.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.CheckUserBean;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 获取推荐用户
 */
public class RecommendUsersTask extends FormTask<ResponseDataListBean<CheckUserBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataListBean<CheckUserBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/recommendUsers";
    }
}
