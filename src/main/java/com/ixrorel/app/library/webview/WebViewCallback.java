package com.ixrorel.app.library.webview;

import android.webkit.WebView;

/**
 * Lets a host receive a WebView's load progress; WebViewActivity treats 100 as complete.
 */
public interface WebViewCallback {

    void onProgressChanged(WebView webView, int newProgress);

}
