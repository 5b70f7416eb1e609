package com.ixrorel.app.library.util.third;

/**
 * 第三方登录回调
 */
public interface OnThirdLoginListener {

    /**
     * @param type        登录平台
     * @param name        平台昵称
     * @param accessToken 授权token
     * @param uid         平台用户id
     */
    void onGetToken(String type, String name, String accessToken, String uid);

    /**
     * 一键登录页面打开失败
     */
    default void onOneKeyShowFailed() {
    }
}
