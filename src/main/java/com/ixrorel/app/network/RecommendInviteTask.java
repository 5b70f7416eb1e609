/*
 * Fetches users recommended for invitation and parses the reply into a ResponseBean whose data is
 * a ResponseDataBean of UserBean, stored in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 获取推荐邀请的用户信息接口
 */
public class RecommendInviteTask extends FormTask<ResponseDataBean<UserBean>> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // The nested type must be spelled out in full, or Gson would leave the items as generic
        // maps.
        Type type = new TypeToken<ResponseBean<ResponseDataBean<UserBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getRecommendInvitation";
    }
}
