/*
 * Sends an invitation to a contact-list friend through the path below. The reply's data is read as
 * a plain String, and the whole envelope is stored in responseBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 邀请通讯录好友
 */
public class InviteFriendTask extends FormTask<String> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<String>>() {
        }.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/maillist/invite";
    }
}
