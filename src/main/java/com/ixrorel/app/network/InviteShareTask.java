/*
 * Requests share-link data for an invitation and parses the reply into a ResponseBean of
 * ShareRoomBean, the same payload type that ShareRoomTask reads for room sharing.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 分享链接的接口
 */
public class InviteShareTask extends FormTask<ShareRoomBean> {

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<ShareRoomBean>>(){}.getType();
        responseBean = gson.fromJson(reader,type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/shareInvite";
    }
}
