package com.ixrorel.app.page.guidance;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.guidance.CheckHasInvitPersionAdapter;
import com.ixrorel.app.event.GuidanceEventBean;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.CheckUserBean;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.FollowsPersionTask;
import com.ixrorel.app.network.MyLikeRecommendUsersTask;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.recycler.OnLoadingListener;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;

/***
 *  选择关注邀请人
 */
public class CheckHasInvitFragment extends BaseMvcFragment {

    private RecyclerView mRecyclerView;
    private CheckHasInvitPersionAdapter mAdapter;

    private LoadingWidget mLoadingWidget;

    private SubmitButton mSubNext;

    /**
     * Incremented before each request, so the first request asks for page 1.
     */
    private int page = 0;

    private int mTotPage;
    private View mRootView;


    @Override
    public int onCreateView() {
        return R.layout.fragment_check_invit_persion_layout;
    }

    @Override
    protected void onFindView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter = new CheckHasInvitPersionAdapter());
        mLoadingWidget = view.findViewById(R.id.load_widget);

        mSubNext = view.findViewById(R.id.btn_next);
        mRootView = view.findViewById(R.id.root_view);
    }

    @Override
    protected void onInitView(View view) {
        mRecyclerView.addItemDecoration(new PaddingDecoration(1, 0, UIUtils.dp2px(getContext(), 80)));

    }


    @Override
    protected void onSetListener(View view) {
        mAdapter.setLoadingListener(new OnLoadingListener() {
            @Override
            public void onLoadMore() {
                // Fetches another page only while mTotPage exceeds the pages already requested.
                if(mTotPage>page){
                    doRequestMyLikeReCommendUser();
                }
            }
        });

        mAdapter.setOnItemClickListener(mRecyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, View view, int position) {
                // Toggles the tapped user, then rechecks the list to update the next button.
                mAdapter.getItem(position).setCheck(!mAdapter.getItem(position).isCheck());
                mAdapter.notifyItemChanged(position);
                checkSelect();
            }
        });
        // 点击进行下一步
        mSubNext.setOnClickListener(v -> doFollowsPersion());
        view.findViewById(R.id.txt_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip posts the guidance event and opens the index screen without following
                // anyone.
                EventBus.getDefault().post(new GuidanceEventBean());
                startActivity(new Intent(getActivity(), IndexActivity.class));
            }
        });
    }

    @Override
    protected void onRequestData() {
        // 推荐的人
        doRequestMyLikeReCommendUser();
    }


    private void doRequestMyLikeReCommendUser() {
        page++;
        MyLikeRecommendUsersTask myLikeRecommendUsersTask = new MyLikeRecommendUsersTask();
        myLikeRecommendUsersTask.addParams("page", page + "");
        getDisposables().add(HttpTool.post(myLikeRecommendUsersTask, new Response<ResponseDataListBean<CheckUserBean>>() {
            @Override
            public void onWillComplete(int code) {
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(ResponseDataListBean<CheckUserBean> data) {
                // Every fetched user starts checked before being added, so by default the user
                // follows everyone shown.
                mTotPage = data.getTotalPage();
                for (CheckUserBean checkUserBean : data.getList()) {
                    checkUserBean.setCheck(true);
                }
                mAdapter.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
                // Enables further loading only while more pages remain.
                if(mTotPage>page)
                    mAdapter.setCanLoading(true);
            }

            @Override
            public void onFailure(int code, String message) {
                page--;
                UIToast.show(getActivity().getApplicationContext(),message);
            }
        }));
    }

    // note : 关注的人
    private void doFollowsPersion() {
        // Shown for the follow request. It is dismissed when the request completes.
        mLoadingWidget.show();
        // Each id is prefixed with a comma. For ids 3 and 5 this builds ",3,5", and substring(1)
        // sends "3,5".
        StringBuffer stringBuffer = new StringBuffer();
        for (CheckUserBean checkUserBean : mAdapter.getItems()) {
            if (checkUserBean.isCheck()) {
                stringBuffer.append(",").append(checkUserBean.getId());
            }
        }
        String ids = stringBuffer.toString();
        if (ids.isEmpty()) {
            mLoadingWidget.dismiss();
            return;
        }
        FollowsPersionTask followsPersionTask = new FollowsPersionTask();
        followsPersionTask.addParams("displayFollowIds", ids.substring(1, ids.length()));
        getDisposables().add(HttpTool.post(followsPersionTask, new Response<Object>() {
            @Override
            public void onWillComplete(int code) {
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new GuidanceEventBean());
                // After a successful follow, the flow ends on the index screen.
                startActivity(new Intent(getActivity(), IndexActivity.class));
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the toast is anchored to the root view, and the page stays open to
                // retry.
                TopToast.show(getActivity(),mRootView , message);
            }
        }));
    }


    // 根据选中状态启用下一步按钮
    public void checkSelect() {
        // Next is enabled while at least one user remains checked.
        boolean isCheck = false;
        for (CheckUserBean checkUserBean : mAdapter.getItems()) {
            if (checkUserBean.isCheck()) {
                isCheck = true;
            }
        }
        mSubNext.setEnabled(isCheck);
    }
}
