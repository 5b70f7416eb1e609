/*
 * Uploads the contact list to the maillist upload path and parses the reply into a
 * ResponseBean<Object>. No parameters are added in this class.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UpLoadMaillistTask extends FormTask<Object> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<Object>>(){}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/maillist/upload";
    }
}
