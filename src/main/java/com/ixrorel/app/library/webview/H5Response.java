/*
 * Passes a request's outcome to a JavaScript bridge callback as one string. On success the raw
 * data goes through unchanged; on failure the code and message are put in a ResponseBean and
 * serialized to JSON with the shared Gson instance.
 */
package com.ixrorel.app.library.webview;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.Response;
import com.yixia.js_library.CallBackFunction;

class H5Response implements Response<String> {
    private final CallBackFunction function;

    H5Response(CallBackFunction function) {
        this.function = function;
    }

    @Override
    public void onSuccess(String data) {
        function.onCallBack(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only code and msg are set here; data is left unset.
        ResponseBean responseBean = new ResponseBean<>();
        responseBean.setCode(code);
        responseBean.setMsg(msg);
        function.onCallBack(GsonUtil.INSTANCE.getGson().toJson(responseBean));
    }
}
