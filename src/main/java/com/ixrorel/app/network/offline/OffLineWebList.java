package com.ixrorel.app.network.offline;

import com.ixrorel.app.bean.OffLineWebBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 离线网页资源包列表
 */
public class OffLineWebList extends FormTask<List<OffLineWebBean>> {
    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<List<OffLineWebBean>>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);
    }

    @Override
    protected String getPath() {
        return "/app/offline/getList";
    }
}
