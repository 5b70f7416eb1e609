/*
 * Logs in by mobile number through the mobileLogin path and parses the reply into a ResponseBean
 * of MemberBean kept in responseBean. No parameters are added in this class.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 手机登录任务
 */
public class PhoneLoginTask extends FormTask<MemberBean> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<MemberBean>>(){}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/mobileLogin";
    }
}
