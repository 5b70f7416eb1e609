package com.ixrorel.app.im.task;

import com.ixrorel.app.im.bean.request.LoginRtmBean;

/**
 * 长链接登录，作为连接的鉴权任务
 */
public class LoginTask extends Task {

    public LoginTask(LoginRtmBean bean) {
        super(10100, bean);
    }
}
