package com.ixrorel.basic.log;

/**
 * log主要用来调试的协议
 */
public interface LogProtocol {

    /**
     * 普通调试方法
     */
    int d(String tag, String msg);

    /**
     * 一般性错误
     */
    int e(String tag, String msg);

    /**
     * 高级别错误
     */
    int f(String tag, String msg);

    /**
     * 普通信息
     */
    int i(String tag, String msg);

    /**
     * 调试用的方法
     */
    int v(String tag, String msg);

    /**
     * 一般性警告
     */
    int w(String tag, String msg);
}
