/*
 * Shows a paged two-column grid of home feed cards for rooms and trailers below a full-width
 * header widget. The page reloads from page one on pull-to-refresh, every three minutes, when the
 * drawer reports position 2, and on leave-room or notice events. The base class calls onFindView
 * to bind views, then onInitView to build the grid and tie the header to the shared
 * HomeIndexViewModel, then onSetListener to wire clicks and EventBus. onRequestData then starts
 * the first load and the timer. feedRequest owns the page counter: a refresh resets it, and
 * load-more advances it.
 */
package com.ixrorel.app.page.index;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.home.feed.HomeAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.CreateRoomEvent;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.bean.home.feed.HomeFeedBean;
import com.ixrorel.app.bean.home.feed.HomeFeedRoomBean;
import com.ixrorel.app.bean.home.feed.HomeFeedTrailerBean;
import com.ixrorel.app.event.RefNoticeEventBean;
import com.ixrorel.app.library.bean.event.LeaveRoomBean;
import com.ixrorel.app.library.widgets.GridSpacesDecoration;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.room.FeedRequest;
import com.ixrorel.app.page.basic.CreateRoomBasic;
import com.ixrorel.app.page.index.wiget.GridPaddingDecoration;
import com.ixrorel.app.page.room.create.CreateRoomActivity;
import com.ixrorel.app.page.room.utils.LeaveRoomUtils;
import com.ixrorel.app.widgets.index.HomeHeaderWidget;
import com.ixrorel.app.widgets.index.HomeRootLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.GridLayoutManager;
import com.ixrorel.basic.utils.ArrayUtil;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;
import com.google.android.material.appbar.PullLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页中的房间信息
 */
@Deprecated
public class HomeFragment2 extends CreateRoomBasic {

    private HomeRootLayout rootLayout;
    private RecyclerView mListView;
    private HomeAdapter mAdapter;
    private HomeHeaderWidget headerWidget;
    private View friendsBtn;

    private PullLayout mPullLayout;

    private LoadingWidget mLoadingWidget;

    /**
     * Last page number sent to the server; feedRequest increments it before sending, so a refresh
     * (reset to 0) asks for page 1 and each load-more asks for the next page.
     */
    private int mPage;


    @Override
    public int onCreateView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onFindView(View view) {
        rootLayout = (HomeRootLayout) view;
        mPullLayout = view.findViewById(R.id.app_bar);
        mListView = view.findViewById(R.id.list_view);
        mLoadingWidget = view.findViewById(R.id.widget_loading);
        friendsBtn = view.findViewById(R.id.btn_friends);
    }

    private HomeIndexViewModel mHomeIndexData;

    @Override
    protected void onInitView(View view) {
        // When nested, the ViewModel is taken from the parent fragment's store, so the parent and
        // this page share one instance of the header data; standalone, it falls back to this
        // fragment's own scope.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
           mHomeIndexData = new ViewModelProvider(parentFragment).get(HomeIndexViewModel.class);
        } else {
           mHomeIndexData = new ViewModelProvider(this).get(HomeIndexViewModel.class);
        }


        mPullLayout.setNormalHeadHeight(1);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                2);
        // Position 0 is the header widget and spans both columns; every other item takes one
        // column, giving two feed cards per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 2;
                return 1;
            }
        });

        mListView.setLayoutManager(layoutManager);
        // Spacing of 11dp and 8dp is converted to pixels for the current screen density before
        // being passed to the decoration.
        mListView.addItemDecoration(new GridSpacesDecoration(1, 2, 1, UIUtils.dp2px(getContext(), 11), UIUtils.dp2px(getContext(), 8)));
        mListView.addItemDecoration(new GridPaddingDecoration(getContext()));

        // 广告栏
        headerWidget = new HomeHeaderWidget(getContext());
        headerWidget.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        // The header is handed to the adapter so that it is drawn as the first list item.
        mListView.setAdapter(mAdapter = new HomeAdapter(headerWidget));
        // 设置生命周期
        getLifecycle().addObserver(headerWidget);

        mHomeIndexData.mTipsBeansLiveData.observe(this,(tip) -> headerWidget.setTipData(tip));

        // A null banner value makes the header fetch ranking data instead of showing banners.
        mHomeIndexData.indexBannerLiveData.observe(this,(bannerData) -> {
            if(bannerData != null){
                headerWidget.setBannerData(bannerData);
            }else{
                headerWidget.getRankingData();
            }
        });

        mHomeIndexData.rankingArrowOffset.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                headerWidget.setRankingArrowOffset(integer);
            }
        });


    }


    @Override
    protected void onSetListener(View view) {
        // Drawer observers are attached only when hosted in a parent fragment; they use the view
        // lifecycle owner, so they are removed when the view is destroyed.
        if (getParentFragment() != null) {
            IndexViewModel indexViewModel = new ViewModelProvider(getActivity()).get(IndexViewModel.class);
            indexViewModel.openDrawer().observe(getViewLifecycleOwner(), isOpen -> friendsBtn.setVisibility(isOpen ? View.GONE : View.VISIBLE));
            // The root layout is itself an Observer of the drawer-open state.
            indexViewModel.openDrawer().observe(getViewLifecycleOwner(), rootLayout);
            indexViewModel.roomDrawer().observe(getViewLifecycleOwner(), position -> {
                if (position == 2)
                    feedRequest(true);
            });
        }


        // A refresh reloads the header, signals a top-icon reload through the shared ViewModel
        // with postValue, and reloads page 1 of the feed.
        mPullLayout.setOnRefreshCallback(() -> {
            // 刷新广告栏数据
            headerWidget.onRefresh();
            mHomeIndexData.refTopIconLiveData.postValue(true);
            feedRequest(true);
        });

        // The adapter's load-more callback fetches the next page and appends to the list without
        // clearing it.
        mAdapter.setLoadingListener(() -> {
            feedRequest(false);
        });

        // Tapping the root area closes the drawer by setting its state to false.
        rootLayout.setOnClickListener(new SingleClick(){
            @Override
            protected void onDo(View view) {
                if (getParentFragment() != null) {
                    IndexViewModel indexViewModel = new ViewModelProvider(getActivity()).get(IndexViewModel.class);
                    indexViewModel.openDrawer().setValue(false);
                }
            }
        });

        view.findViewById(R.id.btn_create_room).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View view) {
                //判断是否有退出提示弹窗没有处理，有的话，等处理完了再请求创建房间。
                if (LeaveRoomUtils.INSTANCE.checkCloseRoom(requireContext())){
                    return;
                }
                startActivity(new Intent(getContext(), CreateRoomActivity.class));
            }
        });

        view.findViewById(R.id.btn_friends).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                if (getParentFragment() != null) {
                    IndexViewModel indexViewModel = new ViewModelProvider(getActivity()).get(IndexViewModel.class);
                    indexViewModel.openDrawer().setValue(true);
                }
            }
        });

        // 点击列表项
        mAdapter.setOnItemClickListener(mListView, (type, itemLayout, position) -> {

            // View type 0 carries HomeFeedRoomBean content and type 1 carries HomeFeedTrailerBean
            // content; the casts below depend on that pairing.
            HomeFeedBean feedBean = mAdapter.getItem(position);
            if (feedBean == null) return;
            if (type == 0) {
                if(feedBean.getContent() != null){
                    HomeFeedRoomBean feedRoomBean = (HomeFeedRoomBean) feedBean.getContent();
                    EventBus.getDefault().post(new JoinRoomEvent(feedRoomBean.getId()));
                }
            } else if(type == 1){
                if(feedBean.getContent() != null){
                    HomeFeedTrailerBean feedTrailerBean = (HomeFeedTrailerBean) feedBean.getContent();
                    headerWidget.requestqueryEvent(feedTrailerBean.getId());
                }
            }
        });


        // On a member-count change, this finds the feed card of the room currently joined, matched
        // by id, and sets its total count. It returns early when there is no current room or the
        // list is empty, and it stops at the first match.
        mHomeIndexData.roomMemberChangeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer amount) {

                RoomServer roomServer = RoomServer.getInstance();
                if (roomServer
                        == null
                        || roomServer.getCurrent() == null
                        || roomServer.getCurrent().getRoom()
                        == null
                ) return;
                if(mAdapter.size() == 0){
                    return;
                }
                for(int i = 0; i < mAdapter.getItemCount(); i++){
                    // Positions with no item are skipped so that getContent is never called on
                    // null.
                    if(mAdapter.getItem(i) == null) continue;
                    Object bean = mAdapter.getItem(i).getContent();
                    if(bean instanceof HomeFeedRoomBean){
                        HomeFeedRoomBean feedRoomBean = (HomeFeedRoomBean) bean;
                        if(feedRoomBean.getId().equals(roomServer.getCurrent().getRoom().getId())){
                            feedRoomBean.setTotalCount(amount);
                            break;
                        }
                    }
                }
                // The whole list is redrawn because the index of the changed card is not kept;
                // this also runs when no card matched.
                mAdapter.notifyDataSetChanged();
            }
        });


        // Registration happens after all listeners are set; onDestroyView unregisters, so events
        // arrive only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRequestData() {
        feedRequest(true);

        // Starts the three-minute periodic refresh alongside the first load.
        autoRequest();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        // Detaching the adapter and nulling the view fields drops references to the destroyed view
        // hierarchy while the fragment object may live on.
        mListView.setAdapter(null);
        mListView = null;
        rootLayout = null;
        friendsBtn = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LeaveRoomBean event){
        feedRequest(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CreateRoomEvent event){
        if(event.getCoHostUsers() != null && event.getEventId() != null){
            //只有同时带有coHostUsers和eventId时才通过主题创建房间
            createRoomByEvent(event.getCoHostUsers(), event.getEventId());
        }

    }

    /**
     * isRefresh true resets mPage so the request sends page 1; after that, two load-mores send
     * pages 2 and 3. The call is tracked in the fragment's disposables.
     */
    private void feedRequest(boolean isRefresh){
        if(isRefresh)
            mPage = 0;
        FeedRequest feedRequest = new FeedRequest();
        feedRequest.addParams("page", String.valueOf(++mPage));
        getDisposables().add(HttpTool.post(feedRequest, new SimpleResponse<ResponseDataBean<HomeFeedBean>>(isRefresh) {
            // Hides the pull spinner, the header's empty view and the loading widget whatever the
            // result code.
            @Override public void onWillComplete(int code) {
                mPullLayout.setRefresh(false);
                if(headerWidget.emptyWidget().isShow())
                    headerWidget.emptyWidget().dismiss();
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(ResponseDataBean<HomeFeedBean> bean) {
                // On refresh, the old items are cleared first, so page 1 replaces the list rather
                // than extending it.
                if (isRefresh()){
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (bean != null && !ArrayUtil.isEmpty(bean.getList())) {
                    // New items are announced from the previous size; for example, 10 existing
                    // items plus a page of 10 notify a range that starts at index 10 with a count
                    // of 10.
                    int index = mAdapter.size();
                    mAdapter.addAll(bean.getList());
                    mAdapter.notifyItemRangeInserted(index, bean.getList().size());
                }else{
                    // A null or empty page is handled as a failure with code 404, so a refresh
                    // ends with an empty list and a load-more stops further loading.
                    onFailure(404, null);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // 请求失败或无数据
                if (isRefresh()) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // After a failed load-more, the adapter stops offering more pages.
                    mAdapter.setCanLoading(false, true);
                }
                if(mAdapter.size() == 0){//列表为空时显示空界面
                    headerWidget.showEmpty(code, message);
                }
            }
        }));
    }

    /**
     * Emits on the main thread every three minutes, with the first tick three minutes after the
     * start rather than immediately, and reloads page 1 each time; errors are only printed. The
     * subscription is kept in the fragment's disposables.
     */
    private void autoRequest(){
        getDisposables().add(
                Observable.interval(3, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aLong -> {
                                   feedRequest(true);
                                },
                                Throwable::printStackTrace
                        )
        );
    }

    /**
     * 消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(RefNoticeEventBean eventbean){
        // Any notice event reloads the feed from page 1.
        feedRequest(true);
    }

    /**
     * The room-creation callbacks required by CreateRoomBasic are left empty here, so creating a
     * room from an event changes nothing on this page.
     */
    @Override
    protected void onCreateRoomStart() {

    }

    @Override
    protected void onCreateRoomSuccess() {

    }

    @Override
    protected void onCreateRoomFailure() {

    }
}
