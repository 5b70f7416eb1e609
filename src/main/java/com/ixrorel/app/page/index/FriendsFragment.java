/*
 * Shows the friend list and starts room creation with a chosen friend. The list reloads on each
 * onResume and on pull-to-refresh. Tapping a friend's avatar opens their profile, while tapping
 * elsewhere on the row stores the friend's id and type 3 in inherited fields and calls create().
 * getList cancels any request still pending, waits briefly, posts FriendsRequest(100) on the
 * background pool and fills the adapter on the main thread. Load-more is turned off after every
 * response, and an empty or failed load shows the empty widget.
 */
package com.ixrorel.app.page.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.home.FriendsAdapter;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.FriendsRequest;
import com.ixrorel.app.page.basic.CreateRoomBasic;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.http.internal.ResultSubscribe;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.utils.UIUtils;
import com.google.android.material.appbar.PullLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 好友列表
 */
public class FriendsFragment extends CreateRoomBasic {

    private PullLayout mPullLayout;
    private RecyclerView mListView;
    private FriendsAdapter mAdapter;
    private EmptyWidget mEmptyWidget;
    private LoadingWidget mLoadingWidget;
    @Override
    protected void onFindView(View convertView) {
        mPullLayout = convertView.findViewById(R.id.app_bar);
        mListView = convertView.findViewById(R.id.list_view);
        mEmptyWidget = convertView.findViewById(R.id.widget_empty);
        mLoadingWidget=convertView.findViewById(R.id.widget_loading);
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_friends;
    }

    @Override
    protected void onInitView(View convertView) {
        mPullLayout.setNormalHeadHeight(1);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spacing and padding are given in dp and turned into pixels for the device through
        // UIUtils.dp2px.
        mListView.addItemDecoration(new SpacesDecoration(1, UIUtils.dp2px(getContext(), 24)));
        mListView.addItemDecoration(new PaddingDecoration(1, UIUtils.dp2px(getContext(), 12), UIUtils.dp2px(getContext(), 80)));
        mListView.setAdapter(mAdapter = new FriendsAdapter());
        RecyclerView.ItemAnimator itemAnimator = mListView.getItemAnimator();
        // Turning off change animations stops the item animator from cross-fading rows that are
        // updated in place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void onSetListener(View convertView) {
        // The click callback gets the exact view that was tapped, which is how an avatar tap is
        // told apart from a tap on the rest of the row.
        mAdapter.setOnItemClickListener(mListView, (type, itemView, position) -> {
            UserBean userBean = mAdapter.getItem(position);
            if (userBean == null){
                return;
            }
            if (itemView.getId() == R.id.iv_avatar){
                ARouter.getInstance().build("/home/user/proflie")
                        .withString("userId", userBean.getId())
                        .navigation();
                return;
            }
            // Fills the inherited invite fields before create() starts room creation with this
            // friend.
            mInvites = userBean.getId();
            mType =3;
            create();
        });
        mPullLayout.setOnRefreshCallback(() -> getList(true));
        // The empty widget's action opens the explore route; it is the target of the friend-search
        // button that onFailure shows on a 404.
        mEmptyWidget.setOnClickListener(v -> ARouter.getInstance().build("/home/explode")
                .withTransition(R.anim.anim_right_in, R.anim.anim_left_out)
                .navigation());
        // Load-more goes through getList(false), but each response turns loading off again.
        mAdapter.setLoadingListener(() -> getList(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from a profile or a room.
        getList(true);
    }

    private Disposable disposable;

    private void getList(boolean isRefresh) {
        // Disposing the earlier request means only the latest one updates the adapter. For
        // example, a resume followed quickly by a pull-to-refresh leaves only the second request
        // running.
        if (disposable != null) {
            disposable.dispose();
        }
        // The request is delayed 250 ms, then posted on the background pool.
        disposable = Observable.just(new FriendsRequest(100))
                .delay(250, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscribe(new SimpleResponse<ResponseDataBean<FriendBean>>(isRefresh) {

                    @Override
                    public void onWillComplete(int code) {

                        // Stops the refresh spinner and hides the empty and loading widgets;
                        // onFailure shows the empty widget again when no items remain.
                        mPullLayout.setRefresh(false);
                        if(mEmptyWidget.isShow()){
                            mEmptyWidget.dismiss();
                        }
                        mLoadingWidget.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseDataBean<FriendBean> memberBeanPageBeanCommonResponse) {
                        // isRefresh() returns the flag passed to the SimpleResponse constructor,
                        // so a refresh replaces the list and a load-more appends to it.
                        if (isRefresh()) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // The old size is read before addAll to give the start of the inserted
                        // range. For example, 10 existing items plus 5 new ones notify the range
                        // starting at 10 with a count of 5.
                        int count = mAdapter.size();
                        mAdapter.addAll(memberBeanPageBeanCommonResponse.getList());
                        // Loading more is turned off after every success, so the list holds only
                        // what this one request returns.
                        mAdapter.setCanLoading(false);
                        if (isRefresh()) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(count, memberBeanPageBeanCommonResponse.getList().size());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mAdapter.setCanLoading(false, true);
                        if (isRefresh()) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // The empty widget appears only when nothing is listed, so a failed
                        // load-more keeps the rows already shown.
                        if (mAdapter.size() == 0) {
                            // A 404 is shown as having no friends yet, with a prompt and an action
                            // button instead of the error message.
                            if (errorCode == 404) {
                                mEmptyWidget.show(0, "互相关注后即可成为好友~", true);
                                mEmptyWidget.getActionBtn().setText("寻找好友");
                            } else {
                                mEmptyWidget.show(errorCode, errorMsg);
                            }
                        }
                    }
                }), e -> Log.w("HttpTool", e));

    }
    @Override
    public void onDestroyView() {
        // Disposing here stops a late response from touching views that no longer exist, and
        // clearing the field means getList starts without an old request to cancel.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onCreateRoomFailure() {

    }

    @Override
    protected void onCreateRoomStart() {

    }

    @Override
    protected void onCreateRoomSuccess() {

    }
}
