package com.yixia.js_library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls
 * WebViewJavascriptBridge.callHandler(name, data, function (response) {...}); the handler registered
 * under that name runs on the main thread and its CallBackFunction answers the page's function.
 * The other way, callHtml runs the page's WebViewJavascriptBridge.registerHandler(name, function (data, respond) {...}).
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "window.WebViewJavascriptBridge||(function(){var n=0,c={};"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,f){var id='cb_'+(++n)+'_'+Date.now();"
            + "if(f)c[id]=f;" + NATIVE_NAME + ".send(h,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "_handleResponse:function(id,r){var f=c[id];delete c[id];if(f)f(r);},"
            + "registerHandler:function(h,f){c['h_'+h]=f;},"
            + "_callHandler:function(h,d,id){var f=c['h_'+h];if(f)f(d,function(r){if(id)" + NATIVE_NAME
            + ".respond(id,typeof r==='string'?r:JSON.stringify(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responses = new HashMap<>();
    private int callId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            // Called on the WebView's JS thread.
            @JavascriptInterface
            public void send(String handlerName, String data, String callbackId) {
                post(() -> dispatch(handlerName, data, callbackId));
            }

            @JavascriptInterface
            public void respond(String callId, String data) {
                post(() -> {
                    CallBackFunction function = responses.remove(callId);
                    if (function != null) {
                        function.onCallBack(data);
                    }
                });
            }
        }, NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    private void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, callbackId, response -> post(() -> evaluateJavascript(
                "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(response) + ")", null)));
    }

    /**
     * Calls the handler the page registered under handlerName; callBack, if any, gets its answer.
     */
    public void callHtml(String handlerName, String data, CallBackFunction callBack) {
        String id = null;
        if (callBack != null) {
            id = "native_" + (++callId);
            responses.put(id, callBack);
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._callHandler("
                + JSONObject.quote(handlerName) + "," + (data == null ? "null" : JSONObject.quote(data)) + ","
                + (id == null ? "null" : JSONObject.quote(id)) + ")", null);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }
}
