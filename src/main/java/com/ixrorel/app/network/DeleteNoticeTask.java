/*
 * Form task for the delete-by-id event endpoint whose reply data is typed as Object.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class DeleteNoticeTask extends FormTask<Object> {


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // With Object as the data type, Gson maps the returned JSON to its generic map, list or
        // primitive forms, so callers must check its shape.
        Type type = new TypeToken<ResponseBean<Object>>() {
        }.getType();
        this.responseBean = this.gson.fromJson(value, type);

    }

    @Override
    protected String getPath() {
        return "/salon/event/deleteById";
    }
}
