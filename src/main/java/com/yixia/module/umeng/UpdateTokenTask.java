/*
 * Form request posted to /user/device/updateToken. Its JSON reply is parsed with Gson into a
 * ResponseBean<Boolean> and kept in the inherited responseBean field.
 */
package com.yixia.module.umeng;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UpdateTokenTask extends FormTask<Boolean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // ResponseBean<Boolean> and not a raw type.
        Type type = new TypeToken<ResponseBean<Boolean>>() {
        }.getType();
        responseBean = GsonUtil.INSTANCE.getGson().fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/user/device/updateToken";
    }
}
