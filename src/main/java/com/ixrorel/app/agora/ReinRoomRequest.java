/*
 * A form request that sends roomId to the /salon/room/hold path and uses Gson to parse the body
 * into a ResponseBean<VoidBean>, stored in the inherited responseBean field.
 */
package com.ixrorel.app.agora;

import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 重新进入房间
 */
public class ReinRoomRequest extends FormTask<VoidBean> {

    public ReinRoomRequest(String roomId) {
        addParams("roomId", roomId);
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<VoidBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/room/hold";
    }
}
