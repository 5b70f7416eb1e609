package com.ixrorel.app.network;

import com.ixrorel.app.bean.WaitInvitBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 已邀请待激活的通讯录好友
 */
public class WaitInviteTask extends FormTask<ArrayList<WaitInvitBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ArrayList<WaitInvitBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/maillist/getWaitInviteList";
    }
}
