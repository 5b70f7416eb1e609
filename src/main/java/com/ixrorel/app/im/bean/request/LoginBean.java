package com.ixrorel.app.im.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 长链接服务器配置
 */
public class LoginBean {

    @SerializedName("servers")
    private List<ServerBean> servers;
    @SerializedName("sid")
    private String sid;

    public List<ServerBean> getServers() {
        return servers;
    }

    public void setServers(List<ServerBean> servers) {
        this.servers = servers;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public static class ServerBean {
        @SerializedName("host")
        private String host;
        @SerializedName("port")
        private int port;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }
}
