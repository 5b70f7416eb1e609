/*
 * Generic wrapper for one page of a paged JSON response: paging numbers around a data payload of
 * any type T. It is Serializable with a fixed serialVersionUID, and its toString prints every
 * field.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Page<T> implements Serializable {
    private static final long serialVersionUID = -5782425897390028949L;
    @SerializedName("firstTimeStamp")
    public long firstTimeStamp;
    @SerializedName("count")
    public int count;
    @SerializedName("page")
    public int page;
    @SerializedName("limit")
    public int limit;
    @SerializedName("pages")
    public int pages;
    /**
     * Java serialization of a Page fails unless the object held here is itself serializable.
     */
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "Page{" +
                "firstTimeStamp=" + firstTimeStamp +
                ", count=" + count +
                ", page=" + page +
                ", limit=" + limit +
                ", pages=" + pages +
                ", data=" + data +
                '}';
    }
}
