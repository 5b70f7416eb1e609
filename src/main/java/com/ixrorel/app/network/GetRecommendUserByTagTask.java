/*
 * Form task for the recommend-by-tags user search endpoint that parses a ResponseDataBean of
 * UserStatusBean items.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class GetRecommendUserByTagTask extends FormTask<ResponseDataBean<UserStatusBean>> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The nested TypeToken keeps both generic levels, so each entry is built as a
        // UserStatusBean rather than a map.
        Type type = new TypeToken<ResponseBean<ResponseDataBean<UserStatusBean>>>() {
        }.getType();
        this.responseBean = gson.fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/salon/user/search/recommendUserByTags";
    }
}
