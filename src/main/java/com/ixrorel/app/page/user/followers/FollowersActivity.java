/*
 * Shows a paged, pull-to-refresh list of users fetched by UserFollowersTask for the userId passed
 * in the launch intent. The base activity hooks find the views, check userId, then wire the
 * adapter and listeners, and onRequestData starts the first load. request sends userId and the
 * current cursor. Its callbacks clear the list on a refresh, append each page and advance cursor,
 * and on failure show an empty or error state. Tapping a row opens that user's profile.
 */
package com.ixrorel.app.page.user.followers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.UserListAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.network.UserFollowersTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;

public class FollowersActivity extends BaseMvcActivity {

    /**
     * Package-private so the ARouter injector in this package can assign it from the "userId"
     * extra.
     */
    String userId;

    private RefreshLayout refresh;
    private HeaderRefreshHolder refreshHeaderView;
    private AutoClearAnimationFrameLayout emptyView;
    private RecyclerView listView;

    private UserListAdapter userListAdapter;

    /**
     * Paging position sent with each request; reset to 0 for a refresh and replaced by the
     * server's cursor after each non-empty page.
     */
    private long cursor;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_followers);
    }

    @Override
    protected void onFindView() {
        // Fills userId from the intent extras before any request reads it.
        ARouter.getInstance().inject(this);
        refresh = findViewById(R.id.refresh);
        refreshHeaderView = findViewById(R.id.refresh_header_view);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected boolean onInitData() {
        // Null and empty userId both report false; every request sends this value as "displayId".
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
        // Pull-to-refresh reloads from the first page; the adapter's load-more trigger continues
        // from the stored cursor.
        refresh.setOnRefreshListener(() -> request(true));
        userListAdapter.setLoadingListener(() -> request(false));
        // Only action 1 navigates, passing the tapped row's id as the profile's "userId"; other
        // actions are ignored.
        userListAdapter.setOnItemClickListener(listView,(action, view, position) -> {
            if (action == 1) {
                ARouter.getInstance().build("/home/user/proflie")
                        .withString("userId",userListAdapter.getItem(position).getId())
                        .navigation();
            }
        });
    }

    private void request(boolean isInit) {
        if (isInit) {
            // Example: after two pages cursor might hold 57; a refresh sends "0" instead, so the
            // list restarts at the top.
            cursor = 0;
        }
        UserFollowersTask task = new UserFollowersTask();
        task.addParams("displayId", userId);
        task.addParams("cursor", String.valueOf(cursor));
        getDisposables().add(
                HttpTool.post(
                        task,
                        new Response<ResponseDataBean<UserStatusBean>>() {
                            @Override
                            public void onWillComplete(int action) {
                                // Runs for every outcome: hides the empty view and stops the
                                // spinner, and an initial load also drops the old rows.
                                emptyView.setVisibility(View.GONE);
                                if (isInit) {
                                    userListAdapter.clear();
                                    userListAdapter.notifyDataSetChanged();
                                }
                                refresh.setRefreshing(false);
                            }

                            @Override
                            public void onSuccess(ResponseDataBean<UserStatusBean> responseBean) {
                                // A null or empty page changes nothing further; cursor and the
                                // load-more flag keep their previous values.
                                if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() == 0) {
                                    return;
                                }
                                cursor = responseBean.getCursor();
                                // Read before addAll so the announced range starts at the old
                                // count: with 20 rows and 10 new, positions 20 through 29 are
                                // inserted.
                                int start = userListAdapter.getItemCount();
                                userListAdapter.addAll(responseBean.getList());
                                // haveMore decides whether the adapter may fire its loading
                                // listener again.
                                userListAdapter.setCanLoading(responseBean.haveMore());
                                userListAdapter.notifyItemRangeInserted(start, responseBean.getList().size());
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                // these codes show the empty state instead of an error
                                if (errorCode == 100103007 || errorCode == 404) {
                                    // The server's message becomes the empty-state text.
                                    emptyView.showEmptyContent(errorMessage);
                                } else {
                                    // Retry repeats the same kind of request, refresh or
                                    // load-more.
                                    emptyView.showError(errorMessage, view -> request(isInit));
                                }
                                // A failed first load or refresh empties the list; a failed load-more keeps loaded rows.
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
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
