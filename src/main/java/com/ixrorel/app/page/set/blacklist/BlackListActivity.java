/*
 * Shows the user's blacklist as a paged list that reloads on pull-to-refresh and loads more pages
 * when the adapter asks for them. request(true) resets the shared cursor field and replaces the
 * rows. request(false) sends the current cursor and appends the returned page. Each row reports
 * either an unblock tap, which posts an unblock call and reloads from the start on success, or a
 * profile tap, which opens the user's page through the router. Failed loads switch the overlay
 * view to an empty state or an error state.
 */
package com.ixrorel.app.page.set.blacklist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.BlackListAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.GetBlackListTask;
import com.ixrorel.app.network.UnBlackTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;
import com.ixrorel.basic.view.UIToast;

public class BlackListActivity extends BaseMvcActivity {


    private RefreshLayout refreshLayout;
    private HeaderRefreshHolder mBlacklistRefreshHeaderView;
    private RecyclerView mBlacklistView;
    private AutoClearAnimationFrameLayout mBlacklistEmptyView;

    private BlackListAdapter blackListAdapter;

    /**
     * Paging position sent with each list request; it is reset to 0 for a full reload and replaced
     * by the server's cursor after every successful page, so a following request(false) continues
     * from there.
     */
    private long cursor;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_black_list);
    }

    @Override
    protected void onFindView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        mBlacklistRefreshHeaderView = findViewById(R.id.blacklist_refresh_header_view);
        mBlacklistView = findViewById(R.id.blacklist_view);
        mBlacklistEmptyView = findViewById(R.id.blacklist_empty_view);
    }

    @Override
    protected void onInitView() {
        refreshLayout.setViewHolder(mBlacklistRefreshHeaderView);
        refreshLayout.setRecyclerView(mBlacklistView);
        blackListAdapter = new BlackListAdapter(context);
        mBlacklistView.setLayoutManager(new LinearLayoutManager(context));
        mBlacklistView.setAdapter(blackListAdapter);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onSetListener() {
        // Pull-to-refresh always restarts from the first page.
        refreshLayout.setOnRefreshListener(() -> request(true));
        // type 0：解除拉黑；type 1：打开用户主页
        blackListAdapter.setOnItemClickListener(mBlacklistView, (type, view, position) -> {
            if (type == 0) {
                unBlack(blackListAdapter.getItem(position));
            } else if (type == 1) {
                ARouter.getInstance()
                        .build("/home/user/proflie")
                        .withString("userId", blackListAdapter.getItem(position).getId())
                        .navigation();
            }
        });
        // Reaching the end of the list fetches the next page with the stored cursor.
        blackListAdapter.setLoadingListener(() -> request(false));
    }

    /**
     * 将用户移出黑名单
     *
     * @param blackUser 要移出黑名单的用户
     */
    private void unBlack(UserBean blackUser) {
        UnBlackTask unBlackTask = new UnBlackTask();
        unBlackTask.addParams("displayBlackId", blackUser.getId());
        getDisposables().add(
                HttpTool.post(unBlackTask, new Response<Boolean>() {
                    @Override
                    public void onWillComplete(int status) {

                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        TopToast.grayInfo(context,
                                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                                blackUser.getDisplayName() + "已从您的黑名单中删除");
                        // Reloads from the start instead of removing the row locally, so the rows
                        // and the cursor match the server after the change.
                        request(true);
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        UIToast.show(context, error);
                    }
                })
        );
    }

    /**
     * 请求数据
     *
     * @param init 是否从头加载
     */
    private void request(boolean init) {
        if (init) {
            cursor = 0;
        }
        GetBlackListTask getBlackListTask = new GetBlackListTask();
        getBlackListTask.addParams("cursor", String.valueOf(cursor));
        getDisposables().add(
                HttpTool.post(getBlackListTask, new Response<ResponseDataBean<UserBean>>() {
                    @Override
                    public void onWillComplete(int status) {
                        // On a full reload the old rows are dropped here, when the reply arrives,
                        // so they stay visible while the refresh runs; the overlay is hidden and
                        // the spinner stopped for every reply.
                        if (init) {
                            blackListAdapter.clear();
                            blackListAdapter.notifyDataSetChanged();
                        }
                        mBlacklistEmptyView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ResponseDataBean<UserBean> data) {
                        if (data == null) {
                            return;
                        }
                        // The new cursor is stored before appending so the next load-more call
                        // asks for the page after this one.
                        cursor = data.getCursor();
                        // New rows go after the existing ones; with 20 rows shown and 10 returned,
                        // rows 20 through 29 are announced as inserted.
                        int count = blackListAdapter.getItemCount();
                        blackListAdapter.addAll(data.getList());
                        blackListAdapter.notifyItemRangeInserted(count, data.getList().size());
                        // Load-more stays enabled only while the server reports more pages.
                        blackListAdapter.setCanLoading(data.haveMore());
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // Any failure, including one on a later page, discards every row shown so
                        // far.
                        blackListAdapter.clear();
                        blackListAdapter.notifyDataSetChanged();
                        // Codes 404 and 100103024 show the empty state with the server message;
                        // any other code shows an error whose retry reloads from the first page.
                        if (code == 404||code ==100103024) {
                            blackListAdapter.clear();
                            blackListAdapter.notifyDataSetChanged();
                            mBlacklistEmptyView.showEmptyContent(error);
                        } else {
                            mBlacklistEmptyView.showError(error, v -> request(true));
                        }
                    }
                })
        );
    }

    @Override
    protected void onRequestData() {
        // Only switches the refresh layout into its refreshing state; no list request is sent from
        // here directly.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onClick(View view) {
        // Every click routed here closes the screen.
        finish();
    }
}
