/*
 * Handles the reply to a follow or unfollow post. On success it flips the user's follow relation
 * to match the requested direction, then passes that same user object to the callback. On failure
 * it only forwards the error code and message, leaving the relation unchanged. The Boolean body is
 * not read.
 */
package com.ixrorel.app.action;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.basic.http.Response;

public class FollowResponse implements Response<Boolean> {

    private final boolean isFollow;
    private final UserBean user;
    private final FollowCallBack callBack;

    public FollowResponse(boolean isFollow, UserBean user, FollowCallBack callBack) {
        this.isFollow = isFollow;
        this.callBack = callBack;
        this.user = user;
    }

    @Override
    public void onSuccess(Boolean bean) {
        if (isFollow) {
            user.getFollowRelation().doFollow();
        } else {
            user.getFollowRelation().doCancelFollow();
        }
        if (callBack != null) {
            callBack.followSuccess(user);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (callBack != null) {
            callBack.followError(errorCode, message);
        }
    }

    @Override
    public void onWillComplete(int code) {

    }
}
