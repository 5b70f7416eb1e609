package com.yixia.js_library;

/**
 * Handles one named call from the page: its data, the page's callback id and the function that answers it.
 */
public interface BridgeHandler {

    void handler(String data, String callbackId, CallBackFunction function);
}
