/*
 * Plain Gson request body whose seven fields are written under the JSON keys given in their
 * SerializedName annotations; the getters and setters store and return values unchanged.
 */
package com.ixrorel.app.im.bean.request;

import com.google.gson.annotations.SerializedName;

public class LoginRtmBean {
    @SerializedName("did")
    private String did;
    @SerializedName("from")
    private String from = "app";
    @SerializedName("tokenType")
    private Byte tokenType = 0;
    @SerializedName("token")
    private String token;
    @SerializedName("sid")
    private String sid;
    @SerializedName("ms")
    private long ms;
    @SerializedName("ri")
    private String ri;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Byte getTokenType() {
        return tokenType;
    }

    public void setTokenType(Byte tokenType) {
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public long getMs() {
        return ms;
    }

    public void setMs(long ms) {
        this.ms = ms;
    }

    public String getRi() {
        return ri;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }
}
