package com.ixrorel.app.network;

import com.ixrorel.app.bean.UserInvitationConfBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 邀请次数信息
 */
public class UserInvitationTask extends FormTask<UserInvitationConfBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<UserInvitationConfBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/getInvitationConf";
    }
}
