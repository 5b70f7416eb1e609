package com.ixrorel.app.network.gifs;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.page.room.bean.RoomGiftBean;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 全部礼物，用于预下载礼物资源
 */
public class GiftList extends FormTask<List<RoomGiftBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<List<RoomGiftBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/salon/gift/list";
    }
}
