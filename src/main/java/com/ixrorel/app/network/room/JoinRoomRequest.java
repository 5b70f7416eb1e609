package com.ixrorel.app.network.room;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 加入房间
 */
public class JoinRoomRequest extends FormTask<JoinRoomBean> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<JoinRoomBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/room/join";
    }
}
