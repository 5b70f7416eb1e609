package com.ixrorel.basic.bean;

/**
 * 请求签名结果，code 为 10000 时成功
 */
public class HttpEncryptionBean {

    private final int code;
    private final String key;
    private final String trace;
    private final String signature;
    private final String p;
    private final String s;

    public HttpEncryptionBean(int code, String key, String trace, String signature, String p, String s) {
        this.code = code;
        this.key = key;
        this.trace = trace;
        this.signature = signature;
        this.p = p;
        this.s = s;
    }

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getTrace() {
        return trace;
    }

    public String getSignature() {
        return signature;
    }

    public String getP() {
        return p;
    }

    public String getS() {
        return s;
    }
}
