/*
 * Shows a paged list of recommended users for one tab. The tab name comes from the arguments set
 * by newInstance. request(true) starts from cursor 0, both on first load and on pull-to-refresh.
 * request(false) appends the next page when the adapter asks for more, passing the cursor returned
 * by the last response. Tapping a user opens either the current user's own page or that user's
 * profile.
 */
package com.ixrorel.app.page.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.UserListAdapter;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.GetRecommendUserByTagTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.google.android.material.appbar.PullLayout;

public class SearchRecommendFragment extends BaseMvcFragment {
    /**
     * Captured in onAttach before the base class runs, so it is set by the time the views and the
     * adapter are built.
     */
    private Context context;
    private AutoClearAnimationFrameLayout emptyView;
    private PullLayout mPullLayout;
    private RecyclerView recyclerView;
    private UserListAdapter recommendAdapter;
    private String tabName;
    /**
     * The paging position taken from the last response; 0 means start from the first page.
     */
    private long cursor;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public static SearchRecommendFragment newInstance(String tabName) {
        SearchRecommendFragment fragment = new SearchRecommendFragment();
        // Keeping the tab name in the arguments lets it survive recreation of the fragment;
        // onInitView reads it back.
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreateView() {
        return R.layout.item_search_recommend_layout;
    }

    @Override
    protected void onFindView(View rootView) {
        recyclerView = rootView.findViewById(R.id.list_view);
        mPullLayout = rootView.findViewById(R.id.app_bar);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    protected void onInitView(View rootView) {
        mPullLayout.setNormalHeadHeight(1);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recommendAdapter = new UserListAdapter(context, getDisposables());

        recyclerView.setAdapter(recommendAdapter);

        if ((getArguments() != null)) {
            tabName = getArguments().getString("tabName");
        }
    }

    @Override
    protected void onSetListener(View rootView) {
        recommendAdapter.setOnItemClickListener(recyclerView, (type, view, position) -> {
            // Only clicks of type 1 navigate; the current user's own entry goes to the personal
            // page rather than the public profile.
            if (type == 1) {
                if(recommendAdapter.getItem(position).getId().equals(CurrentData.user().get().getId())){
                    ARouter.getInstance()
                            .build("/home/user/meinfo")
                            .navigation();
                }else {
                    ARouter.getInstance()
                            .build("/home/user/proflie")
                            .withString("userId", recommendAdapter.getItem(position).getId())
                            .navigation();
                }

            }
        });
        mPullLayout.setOnRefreshCallback(() -> {
            request(true);
        });
        recommendAdapter.setLoadingListener(() -> {
            request(false);
        });

    }

    private void request(boolean init) {
        // A fresh load resets the cursor and empties the list before requesting.
        if (init){
            cursor = 0;
            recommendAdapter.clear();
        }
        GetRecommendUserByTagTask getRecommendByTag = new GetRecommendUserByTagTask();
        // The "全部" tab sends no tag parameter, so its request is not filtered by tag.
        if (!"全部".equals(tabName)) {
            getRecommendByTag.addParams("tag", tabName);
        }
        getRecommendByTag.addParams("cursor", String.valueOf(cursor));
        getDisposables().add(HttpTool.post(getRecommendByTag, new Response<ResponseDataBean<UserStatusBean>>() {

            @Override
            public void onWillComplete(int code) {
                // The views may already be null here because onDestroyView clears them while a
                // request can still be in flight.
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                if (init) {
                    recommendAdapter.clear();
                }

                if(mPullLayout != null){
                    mPullLayout.setRefresh(false);
                }
            }

            @Override
            public void onSuccess(ResponseDataBean<UserStatusBean> data) {
                if (data == null || data.getList() == null) {
                    return;
                }
                // The new cursor is saved so that the next load-more continues after this page.
                // Rows are inserted after the existing count: for example, 20 rows shown plus 10
                // received notifies positions 20 to 29.
                cursor = data.getCursor();
                int itemCount = recommendAdapter.getItemCount();
                recommendAdapter.addAll(data.getList());
                recommendAdapter.notifyItemRangeInserted(itemCount, data.getList().size());
                // Load-more stays enabled only while the response reports more data.
                recommendAdapter.setCanLoading(data.haveMore());
            }

            @Override
            public void onFailure(int code, String err) {
                // Only a failed fresh load shows the message; a failed load-more leaves the
                // current rows as they are.
                if (emptyView != null && init) {
                    emptyView.showEmptyContent(err);
                }
            }
        }));
    }


    @Override
    protected void onRequestData() {
        if (emptyView != null) {
            emptyView.showLoadingAnim();
        }
        request(true);
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references releases the views while the fragment instance may be kept;
        // the response callbacks check these fields for null.
        recyclerView = null;
        mPullLayout = null;
        emptyView = null;
        super.onDestroyView();
    }
}
