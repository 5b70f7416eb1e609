/*
 * Single-method listener that the pull layout calls when a refresh begins.
 */
package com.google.android.material.appbar;

public interface OnRefreshCallback {
    
    /**
     * 开始刷新
     */
    void onRefresh();
}
