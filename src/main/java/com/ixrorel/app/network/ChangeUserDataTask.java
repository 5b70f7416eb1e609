/*
 * Form task for the user-modify endpoint that parses the returned MemberBean and then writes it
 * into the current-user store held by CurrentData.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 修改用户资料
 */
public class ChangeUserDataTask extends FormTask<MemberBean> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        Type type = new TypeToken<ResponseBean<MemberBean>>() {
        }.getType();
        this.responseBean = this.gson.fromJson(value, type);
        MemberBean memberBean = this.responseBean.getData();
        // The returned profile takes the stored user's WbBindInfo, overwriting whatever the reply
        // held for it, so the saved user keeps its existing binding info.
        memberBean.setWbBindInfo(CurrentData.user().get().getWbBindInfo());
        // This must come after the copy above, so the stored user is updated with the bind info
        // already set.
        CurrentData.user().updateUserInfo(memberBean);
    }

    @Override
    protected String getPath() {
        return "/salon/user/modify";
    }
}
