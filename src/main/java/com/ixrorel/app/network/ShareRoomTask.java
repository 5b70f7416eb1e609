/*
 * Creates share data for a room through the room share path and parses the reply into a
 * ResponseBean of ShareRoomBean, the same payload InviteShareTask reads for invitations.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 生成房间分享
 */
public class ShareRoomTask extends FormTask<ShareRoomBean> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ShareRoomBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/room/share";
    }
}
