package com.ixrorel.app.library.bean;

/**
 * 可勾选的推荐用户
 */
public class CheckUserBean extends UserBean {

    // 是否选中
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
