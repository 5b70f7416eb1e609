package com.ixrorel.statistics.bean;

/**
 * 服务连接前暂存的一条日志
 */
public class CacheBean {

    private final int level;
    private final String msg;

    public CacheBean(int level, String msg) {
        this.level = level;
        this.msg = msg;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }
}
