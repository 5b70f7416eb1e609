package com.ixrorel.app.library;

/**
 * Both checks report the current state and prompt the user only when doIt is true.
 */
public interface ControllerProtocol {

    /**
     * 检测所需权限
     *
     * @param doIt        达不到所需权限时自动向用户申请
     * @param requestCode 请求权限码
     * @param permissions 所需权限
     * @return 是否拥有所需权限
     */
    boolean checkPermission(boolean doIt, int requestCode, String... permissions);


    /**
     * 是否已经登录
     *
     * @param doIt 否跳转登录页面
     * @return isTrue 已经登录
     */
    boolean isLogin(boolean doIt);


}
