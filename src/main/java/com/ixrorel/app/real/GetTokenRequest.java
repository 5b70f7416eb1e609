/*
 * Form request to the real-name token path; Gson parses its JSON reply into a ResponseBean that
 * carries the verification token as a string.
 */
package com.ixrorel.app.real;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

public class GetTokenRequest extends FormTask<String> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        responseBean = gson.fromJson(reader, new TypeToken<ResponseBean<String>>() {
        }.getType());
    }

    @Override
    protected String getPath() {
        return "/user/profile/getRealNameVerifyToken";
    }
}
