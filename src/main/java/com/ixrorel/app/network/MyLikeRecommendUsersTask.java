/*
 * Fetches users recommended from liked tags and parses the reply into a ResponseBean wrapping a
 * ResponseDataListBean of CheckUserBean, which is stored in responseBean.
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
 * 根据喜欢的标签获取推荐人
 */
public class MyLikeRecommendUsersTask extends FormTask<ResponseDataListBean<CheckUserBean>> {

    /**
     * Each instance carries the limit parameter of 30 from construction, before any parameters the
     * caller adds later through addParams.
     */
    public MyLikeRecommendUsersTask(){
        addParams("limit", "30");
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataListBean<CheckUserBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getMyLikeRecommendUsers";
    }
}
