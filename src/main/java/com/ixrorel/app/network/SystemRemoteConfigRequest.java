/*
 * Fetches remote configuration from the getConfig path and parses it into a ResponseBean of
 * RemoteConfigBean. When the reply code is 1, it stores the data in CurrentData and then runs the
 * third-party configuration step.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.RemoteConfigBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.utils.ThirdConfigUtil;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 远程配置
 */
public class SystemRemoteConfigRequest extends FormTask<RemoteConfigBean> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        Type type = new TypeToken<ResponseBean<RemoteConfigBean>>() {
        }.getType();
        responseBean = gson.fromJson(reader, type);

        // Any other code leaves the stored remote config untouched and skips configThird. When the
        // branch runs, the update happens first and configThird second.
        if (responseBean.getCode() == 1) {
            CurrentData.remoteConfig().update(responseBean.getData());
            ThirdConfigUtil.INSTANCE.configThird();
        }
    }

    @Override
    protected String getPath() {
        return "/app/config/getConfig";
    }
}
