/*
 * Callback that runs after an open animation ends, whether started by dragging or
 * programmatically.
 */
package com.ixrorel.basic.refresh;

public interface OnRefreshListener {

    void onRefresh();
}
