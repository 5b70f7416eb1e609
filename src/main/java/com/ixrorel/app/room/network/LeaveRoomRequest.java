/*
 * Form request that asks the server to take the user out of the room given as the roomId
 * parameter, at the quit path. The reply's data is parsed as an Integer into responseBean.
 */
package com.ixrorel.app.room.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class LeaveRoomRequest extends FormTask<Integer> {

    public LeaveRoomRequest(String roomId) {
        addParams("roomId", roomId);
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the generic type ResponseBean<Integer>, so Gson
        // parses data as Integer.
        Type type = new TypeToken<ResponseBean<Integer>>(){}.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/room/quit";
    }
}
