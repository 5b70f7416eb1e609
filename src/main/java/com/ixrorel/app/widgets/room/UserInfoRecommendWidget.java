/*
 * Shows a horizontal list of recommended users on a profile page and lets the viewer follow one,
 * open their profile, or dismiss their card. setUId must come before show, because request sends
 * the stored id; show only fetches when the list is empty and no fetch is running, and mRequesting
 * guards that second condition. The adapter's single click listener dispatches on viewType. A
 * follow updates a row only after the server confirms it, and finds that row again by the user
 * object, because cards may have been dismissed meanwhile.
 */
package com.ixrorel.app.widgets.room;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.UserHorizontalListAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.network.FollowUserRequest;
import com.ixrorel.app.network.SimpleResponse;
import com.ixrorel.app.network.UserRecommendTask;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.view.UIToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户主页推荐关注用户面板
 */

public class UserInfoRecommendWidget extends ConstraintLayout {

    private String uId;

    private final UserHorizontalListAdapter mAdapter;

    /**
     * True from the start of request until its success or failure callback runs, so repeated show
     * calls don't send duplicate fetches.
     */
    private boolean mRequesting;


    public UserInfoRecommendWidget(Context context) {
        this(context, null, 0);
    }

    public UserInfoRecommendWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoRecommendWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_user_info_recommend, this);
        RecyclerView recyclerView = findViewById(R.id.list_view);
        // The "more" button opens the explore route with a slide transition and logs an analytics
        // event tagged with this page.
        findViewById(R.id.btn_more_recommend).setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/home/explode")
                    .withTransition(R.anim.anim_right_in, R.anim.anim_left_out)
                    .navigation();
            MobclickAgent.onEvent(context, "event_search", "个人页推荐");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new UserHorizontalListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // 0: follow button, 1: item click, 2: close button
        mAdapter.setOnItemClickListener(recyclerView, (viewType, view, position) -> {
            if (viewType == 0) {
                int relation = mAdapter.getItems().get(position).getFollowRelation().getRelation();
                // Only relation values 0 and 2 send a follow; a tap on the follow button with any
                // other value is ignored.
                if (relation == 0 || relation == 2) {
                    followAction(position);
                }
            } else if (viewType == 1) {
                ARouter.getInstance()
                        .build("/home/user/proflie")
                        .withString("userId", mAdapter.getItems().get(position).getId())
                        .navigation();
            } else if (viewType == 2) {
                // The card is removed at the adapter position reported by the click and its
                // removal is animated; once the last card is gone, a full refresh follows.
                mAdapter.getItems().remove(position);
                mAdapter.notifyItemRangeRemoved(position, 1);
                if (mAdapter.getItems().size() == 0) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void show() {
        // Example: after a failure the adapter is cleared, so the next show fetches again; after a
        // fetch that added users, show does nothing.
        if (mAdapter.size() == 0 && !mRequesting) {
            request();
        }
    }

    private void request() {
        mRequesting = true;
        UserRecommendTask task = new UserRecommendTask();
        task.addParams("displayId", uId);
        // At most 20 recommendations are asked for in one fetch.
        task.addParams("limit", String.valueOf(20));
        HttpTool.post(task, new Response<ResponseDataBean<UserBean>>() {
            @Override
            public void onSuccess(ResponseDataBean<UserBean> responseDataBean) {
                mRequesting = false;
                // A null reply or an empty list leaves the adapter empty, so a later show will
                // fetch again.
                if (responseDataBean == null || responseDataBean.getList().size() == 0) {
                    return;
                }
                mAdapter.addAll(responseDataBean.getList());
                // Inserting at 0 matches the appended rows because show only fetches into an empty
                // adapter; 20 users give positions 0 to 19.
                mAdapter.notifyItemRangeInserted(0, responseDataBean.getList().size());
            }

            @Override
            public void onFailure(int code, String msg) {
                mRequesting = false;
                mAdapter.clear();
                // Only a 404 tells the user there are no recommendations; other failures just
                // leave the list empty.
                if (code == 404) {
                    UIToast.show(getContext(), "暂无推荐关注用户");
                }
            }
        });
    }

    private void followAction(int position) {
        UserBean userBean = mAdapter.getItem(position);
        if (userBean == null) {
            return;
        }
        FollowUserRequest request = new FollowUserRequest();
        request.addParams("displayFollowId", userBean.getId());
        // The followed user's row is looked up again when the reply arrives, since cards may have
        // been closed meanwhile.
        HttpTool.post(request, new SimpleResponse<Integer, Boolean>(position) {

            @Override
            public void onWillComplete(int code) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // indexOf relies on UserBean's equals; e.g. follow tapped at position 3 while the
                // card at position 1 is closed gives index 2.
                int index = mAdapter.getItems().indexOf(userBean);
                // If the followed user is no longer in the list, the follow result is dropped.
                if (index < 0) {
                    return;
                }
                // The follow relation is updated locally and the row is refreshed with payload 1
                // rather than fully rebound.
                userBean.getFollowRelation().doFollow();
                mAdapter.notifyItemChanged(index, 1);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server message is shown and the row's relation stays as it was.
                UIToast.show(getContext(), msg);
            }
        });
    }
}
