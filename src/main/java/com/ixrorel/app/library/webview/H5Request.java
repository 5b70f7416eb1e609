/*
 * Turns a WebRequestEntity into a form request. Every entity parameter becomes a form field, the
 * entity URL becomes the request path, and the response body is read whole into a string.
 */
package com.ixrorel.app.library.webview;

import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;

import java.io.Reader;
import java.util.Map;

class H5Request extends FormTask<String> {

    private final WebRequestEntity entity;

    public H5Request(WebRequestEntity entity) {
        this.entity = entity;
        for (Map.Entry<String, String> bug : entity.getParameters().entrySet()) {
            addParams(bug.getKey(), bug.getValue());
        }
    }

    @Override
    protected String getPath() {
        return entity.getUrl();
    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {
        // The body is wrapped unparsed with code 1, so any reply that reaches this point is
        // reported with that code, whatever it contains.
        responseBean = new ResponseBean<>();
        responseBean.setCode(1);
        responseBean.setData(print(reader));
    }
}
