package com.yixia.js_library;

/**
 * Sends a handler's answer back to the page's callback.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
