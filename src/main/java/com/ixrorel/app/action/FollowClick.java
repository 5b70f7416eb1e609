/*
 * Click handler that toggles following for one user. It reads the user's current follow relation
 * and posts an unfollow request if already followed, otherwise a follow request, each carrying the
 * user's id as displayFollowId. A FollowResponse built with the matching direction then updates
 * the relation and notifies the callback. Each request's subscription goes into the shared
 * CompositeDisposable, so its owner can cancel pending requests.
 */
package com.ixrorel.app.action;

import android.view.View;

import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.network.FollowUserRequest;
import com.ixrorel.app.network.UnFollowTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.view.SingleClick;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class FollowClick extends SingleClick {

    private final CompositeDisposable disposable;
    private final FollowCallBack callBack;
    private final UserBean userBean;

    public FollowClick(CompositeDisposable disposable, UserBean userBean, FollowCallBack callBack) {
        this.disposable = disposable;
        this.userBean = userBean;
        this.callBack = callBack;
    }

    @Override
    protected void onDo(View view) {
        // With no user or no disposable container, the click does nothing and no request is sent.
        if (userBean == null || disposable == null) {
            return;
        }
        // 是否关注过
        if (this.userBean.getFollowRelation().isFollowed()) {
            UnFollowTask task = new UnFollowTask();
            task.addParams("displayFollowId", userBean.getId());
            disposable.add(HttpTool.post(task, new FollowResponse(false, userBean, callBack)));
        } else {
            FollowUserRequest followUserRequest = new FollowUserRequest();
            followUserRequest.addParams("displayFollowId", userBean.getId());
            disposable.add(HttpTool.post(followUserRequest, new FollowResponse(true, userBean, callBack)));
        }
    }
}
