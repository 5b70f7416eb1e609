/*
 * Listener the pull layout tells when a refresh starts and, one second after it is cleared, when
 * it stops.
 */
package com.google.android.material.appbar;

public interface RefreshEventCallback {

    /**
     * 开始刷新事件
     */
    void onRefreshStart();

    /**
     * 停止刷新事件
     */
    void onRefreshStop();
}
