package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cursor paged list with an extra summary bean.
 */
public class ResponseDataListBean<T> {

    @SerializedName("list")
    private List<T> list;

    @SerializedName("cursor")
    private long cursor;

    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("ext")
    private ExtBean extBean;

    public List<T> getList() {
        return list;
    }

    public long getCursor() {
        return cursor;
    }

    public boolean haveMore() {
        return hasMore;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ExtBean getExtBean() {
        return extBean;
    }
}
