package com.ixrorel.app.statistics;

/**
 * One reported event as Statistician serializes it: the action, the operation and its params.
 */
public class LogBean<T> {

    private final String action;
    private final String operate;
    private final T params;

    public LogBean(String action, String operate, T params) {
        this.action = action;
        this.operate = operate;
        this.params = params;
    }
}
