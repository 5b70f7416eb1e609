/*
 * Form request to the real-name verify path; its reply is parsed into a ResponseBean typed with
 * VoidBean, and the activity's success handler ignores that data.
 */
package com.ixrorel.app.real;

import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

public class RealNameVerifyRequest extends FormTask<VoidBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        responseBean = gson.fromJson(reader, new TypeToken<ResponseBean<VoidBean>>() {
        }.getType());
    }

    @Override
    protected String getPath() {
        return "/user/profile/realNameVerify";
    }
}
