/*
 * Posts to the invite-remind path and parses the JSON reply as a ResponseBean carrying a String,
 * storing it in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class InviteRemindFriendTask extends FormTask<String> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<String>>() {}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/maillist/inviteRemind";
    }
}
