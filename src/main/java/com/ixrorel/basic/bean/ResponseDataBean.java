package com.ixrorel.basic.bean;

import java.util.List;

/**
 * 分页列表数据，cursor 为下一页的请求位置
 */
public class ResponseDataBean<T> {

    private List<T> list;
    private long cursor;
    private boolean hasMore;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    /**
     * 是否还有下一页
     */
    public boolean haveMore() {
        return hasMore;
    }
}
