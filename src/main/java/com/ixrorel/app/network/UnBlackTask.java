/*
 * Posts to the relation unBlack path, the counterpart of SetBlackTask, and parses the reply into a
 * ResponseBean<Boolean> stored in the inherited responseBean field.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UnBlackTask extends FormTask<Boolean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<Boolean>>() {}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/user/relation/unBlack";
    }
}
