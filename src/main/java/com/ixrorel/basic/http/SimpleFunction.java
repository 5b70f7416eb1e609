/*
 * Abstract RxJava Function that leaves apply to subclasses and only carries a refresh flag, a
 * Dialog and a list position chosen through its constructors. Values a constructor does not take
 * keep Java defaults of false, null and 0, so getPosition returns 0 and getDialog returns null
 * unless they are passed in.
 */
package com.ixrorel.basic.http;

import android.app.Dialog;

import io.reactivex.rxjava3.functions.Function;

/**
 * 该类的包装方式，只是为了方便使用
 * 如果没有特别的功能需求可以直接 new Function<T, M>()
 */
public abstract class SimpleFunction<T, M> implements Function<T, M> {

    private boolean isRefresh;
    private Dialog dialog;
    private int position;

    public SimpleFunction(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    protected SimpleFunction(Dialog dialog) {
        this.dialog = dialog;
    }

    public SimpleFunction(boolean isRefresh, Dialog dialog) {
        this.isRefresh = isRefresh;
        this.dialog = dialog;
    }

    public SimpleFunction(int position, Dialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    public SimpleFunction(boolean isRefresh, Dialog dialog, int position) {
        this.isRefresh = isRefresh;
        this.dialog = dialog;
        this.position = position;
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
}
