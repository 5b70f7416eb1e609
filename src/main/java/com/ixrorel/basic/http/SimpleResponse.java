/*
 * Response base that carries a refresh flag, a Dialog and a list position from its constructors,
 * and remembers the type passed to onWillComplete. Fields a constructor does not set stay false,
 * null and 0.
 */
package com.ixrorel.basic.http;

import android.app.Dialog;

public abstract class SimpleResponse<T> implements Response<T> {

    private Dialog dialog;
    private int requestType;
    private boolean isRefresh;
    private int position;

    public SimpleResponse(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    protected SimpleResponse(Dialog dialog) {
        this.dialog = dialog;
    }

    public SimpleResponse(boolean isRefresh, Dialog dialog) {
        this.isRefresh = isRefresh;
        this.dialog = dialog;
    }

    public SimpleResponse(int position, Dialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    public SimpleResponse(boolean isRefresh, Dialog dialog, int position) {
        this.isRefresh = isRefresh;
        this.dialog = dialog;
        this.position = position;
    }

    public SimpleResponse() {
    }

    /**
     * isCache depends on this value, so a subclass overriding onWillComplete must call super;
     * before the first call requestType is 0, which reads as a network result.
     */
    @Override
    public void onWillComplete(int type) {
        requestType = type;
    }

    /**
     * 是否从头加载
     *
     * @return 是否从头加载
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 列表中选中的位置，默认为 0
     *
     * @return 列表中选中的位置
     */
    public int getPosition() {
        return position;
    }

    public boolean isCache() {
        return requestType == Result.Type.CACHE;
    }
}
