/*
 * Shows a paged, pull-to-refresh list of users fetched by UserFollowingTask for the userId carried
 * in the launch intent. The base activity hooks find the views, reject a missing userId, then wire
 * the adapter and listeners, and onRequestData starts the first load. request sends userId with
 * the current cursor. Its callbacks reset the list on a refresh, append each returned page and
 * move cursor forward, and on failure show either a fixed empty prompt or a retryable error.
 * Tapping a row opens that user's profile.
 */
package com.ixrorel.app.page.user.following;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.UserListAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.network.UserFollowingTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;

import java.util.List;

public class FollowingActivity extends BaseMvcActivity {

    /**
     * Package-private so the ARouter injector in this package can write it from the "userId"
     * extra.
     */
    String userId;

    private RefreshLayout refresh;
    private HeaderRefreshHolder refreshHeaderView;
    private AutoClearAnimationFrameLayout emptyView;
    private RecyclerView listView;

    private UserListAdapter userListAdapter;
    /**
     * Holds only the most recent page; each success replaces it, while the accumulated rows live
     * in the adapter.
     */
    private List<UserStatusBean> dataList;
    /**
     * Paging position: 0 for a refresh, otherwise the cursor returned with the last non-empty
     * page.
     */
    private long cursor;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_following);
    }

    @Override
    protected void onFindView() {
        // Fills userId from the intent extras so onInitData and request see it.
        ARouter.getInstance().inject(this);
        refresh = findViewById(R.id.refresh);
        refreshHeaderView = findViewById(R.id.refresh_header_view);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected boolean onInitData() {
        // Null and empty userId both yield false; request sends this value as "displayId".
        return !TextUtils.isEmpty(userId);
    }

    @Override
    protected void onInitView() {
        refresh.setRecyclerView(listView);
        refresh.setViewHolder(refreshHeaderView);
        listView.setLayoutManager(new LinearLayoutManager(context));
        userListAdapter = new UserListAdapter(context, getDisposables());
        listView.setAdapter(userListAdapter);
    }

    @Override
    protected void onSetListener() {
        // Refresh restarts at cursor 0, while the adapter's load-more trigger reuses the stored
        // cursor.
        refresh.setOnRefreshListener(() -> request(true));
        userListAdapter.setLoadingListener(() -> request(false));
        userListAdapter.setOnItemClickListener(listView,(action, view, position) -> {
            // Only action 1 opens the profile route, passing the tapped row's id; other actions do
            // nothing.
            if (action == 1) {
                ARouter.getInstance().build("/home/user/proflie")
                        .withString("userId",userListAdapter.getItem(position).getId())
                        .navigation();
            }
        });
    }

    private void request(boolean isInit) {
        if (isInit) {
            // Example: if cursor holds 40 from earlier pages, a refresh sends "0" and the result
            // replaces the list.
            cursor = 0;
        }
        UserFollowingTask userFollowing = new UserFollowingTask();
        userFollowing.addParams("displayId", userId);
        userFollowing.addParams("cursor", String.valueOf(cursor));
        getDisposables().add(
                HttpTool.post(
                        userFollowing,
                        new Response<ResponseDataBean<UserStatusBean>>() {
                            @Override
                            public void onWillComplete(int action) {
                                // An initial load drops the old rows; the spinner stops and the
                                // empty view hides for every outcome.
                                if (isInit) {
                                    userListAdapter.clear();
                                    userListAdapter.notifyDataSetChanged();
                                }
                                refresh.setRefreshing(false);
                                emptyView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess(ResponseDataBean<UserStatusBean> responseBean) {
                                // An empty or missing page returns early, so cursor and the
                                // load-more flag stay as they were.
                                if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() == 0) {
                                    return;
                                }
                                cursor = responseBean.getCursor();
                                // Captured before addAll: 15 existing rows plus 5 new announce
                                // positions 15 through 19.
                                int start = userListAdapter.getItemCount();
                                dataList = responseBean.getList();
                                userListAdapter.addAll(dataList);
                                userListAdapter.notifyItemRangeInserted(start,dataList.size());
                                // haveMore controls whether the adapter may call its loading
                                // listener again.
                                userListAdapter.setCanLoading(responseBean.haveMore());
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                // these codes show the empty state instead of an error
                                if (errorCode == 100103006 || errorCode == 404) {
                                    // Uses a fixed prompt here, ignoring the server's
                                    // errorMessage.
                                    emptyView.showEmptyContent("快去关注喜欢的人吧");
                                } else {
                                    // Retry reruns the same kind of request, refresh or load-more.
                                    emptyView.showError(errorMessage, view -> request(isInit));
                                }
                                // A failed refresh empties the list; a failed load-more keeps the loaded rows.
                                if (isInit) {
                                    userListAdapter.clear();
                                    userListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                )
        );
    }

    @Override
    protected void onRequestData() {
        // The first load shows the loading animation and starts from cursor 0.
        emptyView.showLoadingAnim();
        request(true);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
