/*
 * Form task for the getUserDigRoomList endpoint that parses the reply as a ResponseDataListBean of
 * RoomPhraseBean items.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.room.bean.RoomPhraseBean;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 群聊房间的用户评价数列表
 */
public class GetRoomPhraseListTask extends FormTask<ResponseDataListBean<RoomPhraseBean>> {
    @Override
    protected void onRequestResult(Reader value) throws Exception {

        // The TypeToken keeps both generic levels through erasure, so list elements are built as
        // RoomPhraseBean.
        Type type=new TypeToken<ResponseBean<ResponseDataListBean<RoomPhraseBean>>>(){}.getType();
        this.responseBean = gson.fromJson(value,type);

    }

    @Override
    protected String getPath() {
        return "/salon/interaction/getUserDigRoomList";
    }
}
