/*
 * Immutable holder for one report event's level, action and payload, kept so an event raised
 * before the reporter has its Statistician can be replayed later.
 */
package com.ixrorel.app.statistics;

public class CacheBean {

    private final int level;
    private final String action;
    private final Object msg;

    public CacheBean(int level, String action, Object msg) {
        this.level = level;
        this.action = action;
        this.msg = msg;
    }

    public int getLevel() {
        return level;
    }

    public String getAction() {
        return action;
    }

    public Object getMsg() {
        return msg;
    }
}
