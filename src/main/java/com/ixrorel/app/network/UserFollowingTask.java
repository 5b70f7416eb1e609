package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 关注列表
 */
public class UserFollowingTask extends FormTask<ResponseDataBean<UserStatusBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ResponseDataBean<UserStatusBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/user/relation/getFollows";
    }
}
