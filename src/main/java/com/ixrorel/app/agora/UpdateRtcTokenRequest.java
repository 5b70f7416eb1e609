/*
 * A form request to the token path whose body Gson parses into ResponseBean<String>.
 * RTCEventOffice.onRequestToken adds roomId and passes the returned string on as the new RTC
 * token.
 */
package com.ixrorel.app.agora;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 更新RTC Token
 */
public class UpdateRtcTokenRequest extends FormTask<String> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<String>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/token/applyRTCToken";
    }
}
