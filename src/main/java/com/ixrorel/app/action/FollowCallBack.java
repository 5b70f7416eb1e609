/*
 * Callback for the outcome of a follow or unfollow request; errors are ignored unless overridden.
 */
package com.ixrorel.app.action;

import com.ixrorel.app.library.bean.UserBean;

public interface FollowCallBack {

    void followSuccess(UserBean userBean);

    default void followError(int code, String message) {

    }

}
