package com.ixrorel.app.event;

/**
 * 登录状态变化事件
 */
public class LoginEventBean {

    private final boolean login;

    public LoginEventBean(boolean login) {
        this.login = login;
    }
}
