/*
 * Logs in with a mobile token through the path below and parses the reply into a ResponseBean of
 * MemberBean, the same result type PhoneLoginTask produces from its own path.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class MobileTokenLoginTask extends FormTask<MemberBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<MemberBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/mobileTokenLogin";
    }
}
