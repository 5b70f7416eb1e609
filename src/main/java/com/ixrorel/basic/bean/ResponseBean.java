package com.ixrorel.basic.bean;

/**
 * 接口返回的通用结构，code 为 1 时成功
 */
public class ResponseBean<T> {

    private int code;
    private String msg;
    private T data;
    /**
     * 缓存过期时间，单位毫秒，0 为未设置
     */
    private long expire;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public boolean success() {
        return code == 1;
    }
}
