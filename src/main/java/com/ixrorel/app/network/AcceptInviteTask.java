/*
 * Form task for the accept-invitation endpoint that turns the JSON reply into a ResponseBean
 * holding a MemberBean, kept in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 接受圈子邀请
 */
public class AcceptInviteTask extends FormTask<MemberBean> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The anonymous TypeToken subclass keeps the generic argument past erasure, so Gson builds
        // a MemberBean rather than a generic map.
        Type type=new TypeToken<ResponseBean<MemberBean>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/acceptInvitation";
    }
}
