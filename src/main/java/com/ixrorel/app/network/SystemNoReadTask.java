/*
 * Fetches unread system message data from the getSystemNoRead path and parses it into a
 * ResponseBean of SystemNoReadBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.SystemNoReadBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class SystemNoReadTask  extends FormTask<SystemNoReadBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<SystemNoReadBean>>() {
        }.getType();

        // Parses with the Gson instance from GsonUtil.INSTANCE instead of the inherited gson
        // field, so that instance's settings decide how SystemNoReadBean is read.
        responseBean = GsonUtil.INSTANCE.getGson().fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/message/v2/message/getSystemNoRead";
    }
}
