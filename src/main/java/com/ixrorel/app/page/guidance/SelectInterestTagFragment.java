/*
 * Shows category tags in a 3-column grid, pre-checks the ones already stored as the current user's
 * like tags, lets the user toggle them and submits the selection. The flag argument picks the
 * mode. -1 is onboarding: the back button is hidden, the jump button skips to guidance step 7, and
 * a successful save also opens step 7. Any other value is interest management: the back button
 * shows, the next rows are hidden, and the jump button becomes a "完成" submit. After a successful
 * submit, the selection is saved into the current user, RESULT_OK is set and the fragment
 * finishes.
 */
package com.ixrorel.app.page.guidance;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.guidance.CategoryTagAdapter;
import com.ixrorel.app.bean.CategoryListBean;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserTagBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.ClickListener;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.CategoryListTask;
import com.ixrorel.app.network.SetLikeTagsTask;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.GridLayoutManager;
import com.ixrorel.basic.recycler.GridPaddingDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectInterestTagFragment extends BaseMvcFragment implements View.OnClickListener {
    private CategoryTagAdapter mAdapter;
    private LoadingWidget mLoadingWidget;
    private TextView mBtnTxtNext;
    private View mNextBtnRl, mRootView, mNextBtnDescRl;
    private RecyclerView mRecyclerView;
    /**
     * Stays 0 when the fragment has no arguments, which initStyle treats as management mode.
     */
    private int flag;
    private TopNavigationWidget mTopNaviagWidget;
    private SubmitButton mSubButJump;

    public static SelectInterestTagFragment newInstance(int flag) {
        SelectInterestTagFragment fragment = new SelectInterestTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFindView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mLoadingWidget = view.findViewById(R.id.load_widget);
        mBtnTxtNext = view.findViewById(R.id.btn_next);
        mRootView = view.findViewById(R.id.root_view);
        mNextBtnRl = view.findViewById(R.id.bnt_next_rl);
        mNextBtnDescRl = view.findViewById(R.id.btn_next_desc_rl);
        mTopNaviagWidget = view.findViewById(R.id.top_bar);
        mSubButJump = view.findViewById(R.id.txt_jump);

        if (getArguments() != null) {
            flag = getArguments().getInt("flag", -1);
        }
    }

    @Override
    protected void onInitView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new GridPaddingDecoration(1, 3, 0, UIUtils.dp2px(requireContext(), 120)));
        mRecyclerView.setAdapter(mAdapter = new CategoryTagAdapter());
        mRecyclerView.setNestedScrollingEnabled(false);

        initStyle();
    }

    private void initStyle(){
        // E.g. newInstance(-1) hides the back button; newInstance(0) shows it, retitles the bar,
        // hides both next rows and recolours the jump text orange.
        if (flag == -1) {
            mTopNaviagWidget.leftBtn().setVisibility(View.GONE);
        } else {
            mTopNaviagWidget.leftBtn().setVisibility(View.VISIBLE);
            mTopNaviagWidget.setTitle("兴趣管理");

            mNextBtnRl.setVisibility(View.GONE);
            mNextBtnDescRl.setVisibility(View.GONE);

            mSubButJump.setText("完成");
            mSubButJump.setTextColor(Color.parseColor("#FF9500"));
        }
    }

    @Override
    protected void onSetListener(View view) {
        mBtnTxtNext.setOnClickListener(this);
        mSubButJump.setOnClickListener(this);
        ((TopNavigationWidget) view.findViewById(R.id.top_bar)).leftBtn().setOnClickListener(new ClickListener(this));
        mAdapter.setOnItemClickListener(mRecyclerView, (position, view1, position2) -> {
            // Tapping a cell flips its checked flag and redraws only that cell.
            mAdapter.getItem(position2).setChecked(!mAdapter.getItem(position2).isChecked());
            mAdapter.notifyItemChanged(position2);
        });
    }

    @Override
    protected void onRequestData() {
        // 拉取列表数据
        doGetTagRequestData();
    }

    /* 拉取列表数据 */
    private void doGetTagRequestData() {
        // Stored tags are indexed by tagId, so each category is checked by a single map lookup; a
        // category counts as already chosen when its categoryId matches a stored tagId.
        List<UserTagBean> list = CurrentData.user().get().getLikeTags();
        Map<String, UserTagBean> hashMap = new HashMap<>();
        if (list != null) {
            for (UserTagBean bean : list) {
                hashMap.put(bean.getTagId(), bean);
            }
        }
        CategoryListTask task = new CategoryListTask();
        getDisposables().add(HttpTool.post(task, new Response<ArrayList<CategoryListBean>>() {
            @Override
            public void onWillComplete(int request) {
                // Dismissed on both success and failure.
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(ArrayList<CategoryListBean> list) {
                for (CategoryListBean bean : list) {
                    if (bean != null) {
                        if (hashMap.get(bean.getCategoryId()) != null) {
                            bean.setChecked(true);
                        }
                    }
                }
                // addAll appends, but a refetch is only triggered while the adapter is empty, so
                // items are not duplicated.
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int request, String message) {
                TopToast.show(getActivity(), mRootView, message);
            }
        }));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_next) {
            checkSelectTagUpData();
        } else if (viewId == R.id.txt_jump){
            // In onboarding the jump button skips without saving; in management mode it submits
            // like the next button.
            if (flag == -1) {
                GuidanceCommonActivity.actionView(getActivity(), 7);
            } else {
                checkSelectTagUpData();
            }
        }
    }

    /* 检查是否有选择标签 */
    private void checkSelectTagUpData() {
        // An empty adapter means the earlier fetch failed or returned nothing, so the list is
        // fetched again instead of being submitted.
        if (mAdapter.getItemCount() == 0) {
            // 列表为空时重新拉取列表数据
            mLoadingWidget.show();
            doGetTagRequestData();
            return;
        }
        ArrayList<CategoryListBean> list = mAdapter.getSelectData();
        if (list != null && list.size() > 0) {
            // The selected beans are sent as one JSON array in the "categorys" parameter.
            upSelectTag(GsonUtil.INSTANCE.getGson().toJson(list));
        } else {
            UIToast.show(getContext(), "请选择兴趣标签");
        }
    }

    /**
     * 上传选择的标签
     */
    private void upSelectTag(String str) {
        mLoadingWidget.show();
        SetLikeTagsTask task = new SetLikeTagsTask();
        task.addParams("categorys", str);
        getDisposables().add(HttpTool.post(task, new Response<Object>() {

            @Override
            public void onWillComplete(int request) {
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                // In onboarding, step 7 is opened before this fragment finishes.
                if (flag == -1){
                    GuidanceCommonActivity.actionView(getActivity(), 7);
                }

                // 保存用户选择的兴趣标签
                saveUserLikeTag();
                // RESULT_OK tells the launching activity that the tags were saved.
                requireActivity().setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int request, String message) {
                TopToast.show(getActivity(), mRootView, message);
            }
        }));
    }

    private void saveUserLikeTag() {
        // Turns each selected category into a UserTagBean of id and name and stores the list on
        // the current user, so the next doGetTagRequestData pre-checks them.
        List<UserTagBean> list = new ArrayList<>();
        for (CategoryListBean bean : mAdapter.getSelectData()) {
            list.add(new UserTagBean(bean.getCategoryId(), bean.getName()));
        }
        CurrentData.user().upUserLikeTags(list);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_select_interest_layout;
    }
}
