/*
 * Form task for the get-blacks relation endpoint that parses a ResponseDataBean of UserBean
 * entries.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class GetBlackListTask extends FormTask<ResponseDataBean<UserBean>>{
    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The nested TypeToken keeps the element type, so each entry is built as a UserBean and
        // not as a generic map.
        Type type=new TypeToken<ResponseBean<ResponseDataBean<UserBean>>>(){}.getType();
        this.responseBean=gson.fromJson(value,type);
    }

    @Override
    protected String getPath() {
        return "/user/relation/getBlacks";
    }
}
