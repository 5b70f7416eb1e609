package com.ixrorel.basic.http.net;

/**
 * 请求地址配置。SCHEME 在启动时取自设置 app_info_server_scheme，切换服务器时一并改写
 */
public class ConfigConstant {

    public static String SCHEME = "https://";

    public static String HOST = "api.service.example";

    public static String GATEWAY_VERSION = "1.0.0";
}
