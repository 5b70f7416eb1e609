/*
 * Form task for the room theme-setting endpoint that parses the reply data as a List of
 * ThemeColorBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.room.bean.ThemeColorBean;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取房间主题配色
 */
 public class GetThemeSettingTask extends FormTask<List<ThemeColorBean>> {
    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The TypeToken keeps ThemeColorBean as the element type, so each entry is built as a bean
        // and not as a map.
        Type type = new TypeToken<ResponseBean<List<ThemeColorBean>>>() {
        }.getType();
        this.responseBean = gson.fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/salon/room/getThemeSetting";
    }
}
