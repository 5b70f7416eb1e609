package com.ixrorel.app.network;

import com.ixrorel.app.bean.UserHeadRecommendBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 首页推荐用户头像
 */
public class UserHeadRecommendTask extends FormTask<ResponseDataBean<UserHeadRecommendBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataBean<UserHeadRecommendBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getHeadRecommendUsers";
    }
}
