/*
 * Runs the screen of a live voice room: a sectioned grid of speakers and VIP users, with the
 * audience held as a plain list, plus gifts, likes, red packets, rankings, a follow prompt and an
 * activity banner. onInitView builds the sections from RoomServer's user lists and wires the
 * activity-scoped RoomViewModel and IndexViewModel. onSetListener registers EventBus, RTC and IM
 * listeners, and onDestroyView unregisters each of them. onRequestData reloads the user list over
 * HTTP along with the other panels, and the IM and RTC callbacks then patch the sections one user
 * at a time. Each patch is followed by a targeted adapter notification so the grid stays in step
 * with the section lists.
 */
package com.ixrorel.app.page.room;

import android.Manifest;
import android.animation.Animator;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.index.RoomSection;
import com.ixrorel.app.adapter.room.index.RoomSpeakerSection;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RTCEventOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.agora.RoomStatusCallback;
import com.ixrorel.app.bean.event.RoomFrameChangeEvent;
import com.ixrorel.app.bean.event.RoomShowGiveGiftEvent;
import com.ixrorel.app.bean.event.RoomThemeChangedEvent;
import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.event.RoomSpeakerEvent;
import com.ixrorel.app.event.ShowOrDismissGiftDialogEvent;
import com.ixrorel.app.im.bean.RoomUserPraiseBean;
import com.ixrorel.app.im.bean.RoomWarnBean;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.im.callback.MsgCallback;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.room.ChangeRoleRequest;
import com.ixrorel.app.page.index.IndexViewModel;
import com.ixrorel.app.page.room.dialog.RoomGiveGiftDialogFragment;
import com.ixrorel.app.page.room.dialog.RoomOnlineUsersDialogFragment;
import com.ixrorel.app.page.room.redpack.rob.IndexRedPackDialog;
import com.ixrorel.app.page.room.utils.LeaveRoomUtils;
import com.ixrorel.app.page.room.viewmodel.RoomViewModel;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RedPackReceiveBean;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.RoomUserListResponseBean;
import com.ixrorel.app.room.bean.ThemeBean;
import com.ixrorel.app.room.bean.msg.MsgActiveBean;
import com.ixrorel.app.room.bean.msg.MsgGiftBean;
import com.ixrorel.app.room.bean.msg.MsgRankingChangeBean;
import com.ixrorel.app.room.bean.msg.MsgRedPackBean;
import com.ixrorel.app.room.network.UsersListRequest;
import com.ixrorel.app.tools.PraiseToastUtil;
import com.ixrorel.app.tools.RoomBannerTool;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.controller.ControllerWidget;
import com.ixrorel.app.widgets.room.RoomBottomFollowWidget;
import com.ixrorel.app.widgets.room.RoomRedPackWidget;
import com.ixrorel.app.widgets.room.RoomTopUserRankingWidget;
import com.ixrorel.app.widgets.room.gift.InRoomContainer;
import com.ixrorel.app.widgets.room.gift.SmallGiftContainer;
import com.ixrorel.app.widgets.room.msg.MessageWidget;
import com.ixrorel.app.widgets.zan.ZanView;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.GridLayoutManager;
import com.ixrorel.basic.utils.ArrayUtil;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;
import com.google.android.material.appbar.PullLayout;
import com.to.aboomy.pager2banner.Banner;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomFragment extends BaseMvcFragment implements View.OnClickListener {

    /**
     * Activity code passed to RoomBannerTool.request when loading the room banner.
     */
    private final static String ROOM_ACTIVE_CODE = "roomActivity";
    private SectionedRecyclerViewAdapter mAdapter;
    private RoomSpeakerSection mSectionSpeakers;
    private RoomSection mSectionVip;
    /**
     * Built in onInitView but never added to mAdapter, so audience changes update only this list
     * and never need an adapter notification.
     */
    private RoomSection mSectionAudience;
    /**
     * Null unless the fragment has a parent fragment, so every use of it is null-checked.
     */
    private IndexViewModel mViewModel;
    private RoomViewModel roomViewModel;

    private PullLayout mPullLayout;
    private RecyclerView mListView;
    private EmptyWidget mEmptyWidget;
    private LoadingWidget mLoadingWidget;
    private ControllerWidget controllerWidget;
    private GaussianBlurWidget gaussianBlurWidget;
    private ZanView mZanView;
    private RoomTopUserRankingWidget topUserRanding;
    private RoomBottomFollowWidget bottomFollowWidget;
    private SmallGiftContainer smallGiftWidget;
    private InRoomContainer imRoomContainer;
    private MessageWidget messageWidget;

    private ConstraintLayout root;

    /**
     * The three callbacks are kept only so onDestroyView can unregister the same instances it
     * registered.
     */
    private ImCallback imCallback;
    private MsgCallback msgCallback;
    private RoomStatusCallback statusCallback;
    private RoomRedPackWidget redPackWidget;
    private Banner bannerActive;
    private RoomBannerTool bannerTool;


    @Override
    protected void onFindView(View root) {
        mPullLayout = root.findViewById(R.id.app_bar);
        mListView = root.findViewById(R.id.list_view);
        mEmptyWidget = root.findViewById(R.id.widget_empty);
        mLoadingWidget = root.findViewById(R.id.widget_loading);
        controllerWidget = root.findViewById(R.id.widget_controller);
        gaussianBlurWidget = root.findViewById(R.id.widget_gauss);
        mZanView = root.findViewById(R.id.view_zan);
        topUserRanding = root.findViewById(R.id.widget_user_ranking);
        bottomFollowWidget = root.findViewById(R.id.widget_bottom_follow);
        smallGiftWidget = root.findViewById(R.id.container_small_gift);
        imRoomContainer = root.findViewById(R.id.container_anim_user_in);
        messageWidget = root.findViewById(R.id.list_msg);
        this.root = root.findViewById(R.id.root);
        redPackWidget = root.findViewById(R.id.red_pack_widget);
        bannerActive = root.findViewById(R.id.banner_active);
    }

    @Override
    protected void onInitView(View root) {
        // Both view models come from the activity's ViewModelProvider, so their state is shared
        // with the activity's other fragments and outlives this fragment's view.
        roomViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
        if (getParentFragment() != null)
            mViewModel = new ViewModelProvider(requireActivity())
                    .get(IndexViewModel.class);
        // mViewModel may still be null here when there is no parent fragment.
        controllerWidget.setViewModel(mViewModel, roomViewModel);

        mAdapter = new SectionedRecyclerViewAdapter();

        // The grid has 12 spans. A speaker item uses 4, giving three per row; a VIP item uses 3,
        // giving four per row; headers and anything else take the full 12.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getSectionItemViewType(position) == 2) {
                    // 条目：扬声器占4个格子
                    if (mAdapter.getSectionForPosition(position) == mSectionSpeakers)
                        return 4;
                    // 内场为3个格子
                    return 3;
                }
                // A speaker-section row of view type 1 also takes 4 spans. The same type in other
                // sections falls through to a full-width row.
                if (mAdapter.getSectionItemViewType(position) == 1) {
                    // 扬声器的底部
                    if (mAdapter.getSectionForPosition(position) == mSectionSpeakers)
                        return 4;
                }
                return 12;
            }
        });
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(mAdapter);
        RecyclerView.ItemAnimator animator = mListView.getItemAnimator();
        // Turning off change animations keeps notifyItemChanged calls, such as the frequent
        // speaking pulses, from cross-fading the whole cell.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        RoomServer server = RoomServer.getInstance();
        if (server != null) {
            // Only the speaker and VIP sections are registered with the adapter; the audience
            // section is kept off the grid.
            mAdapter.addSection("speakers", mSectionSpeakers = new RoomSpeakerSection(server.getSpeakers()));
            mAdapter.addSection("vips", mSectionVip = new RoomSection("内场", server.getVips()));
            mSectionAudience = new RoomSection("听众席", server.getAudiences());

            // 直接初始化一次背景，但还有另一个初始化背景的入口
            gaussianBlurWidget.setData(server.getCurrent());

            // The free-gift observers are attached only when a room is already joined; otherwise
            // the controller never receives count or progress updates from this fragment.
            if (server.getCurrent() != null) {
                roomViewModel.setupJoinRoomBean(server.getCurrent());
                controllerWidget.setFreeGiftProgressDelay();
                controllerWidget.setFreeGiftIcon();
                // 添加观察者，进行更新
                roomViewModel.getFreeGiftCount().observe(this, aInteger -> controllerWidget.setFreeGiftCount(aInteger));
                roomViewModel.getFreeGiftProgress().observe(this, aInteger -> controllerWidget.setFeeGiftProgress(aInteger));
            }
        }
        redPackWidget.setOnRedClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                // Only the first red packet in the view model's list is opened. An empty or null
                // list does nothing.
                List<RedPackReceiveBean> list = roomViewModel.getRedPackList().getValue();
                if (list != null && !list.isEmpty()) {
                    new IndexRedPackDialog()
                            .bindData(roomViewModel.getRedPackList().getValue().get(0))
                            .show(getChildFragmentManager(), "IndexRedPackDialog");
                }
            }
        });
        bannerTool = new RoomBannerTool(getContext(), getChildFragmentManager(), bannerActive);
        // The message widget and the control bar follow this fragment's view lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(messageWidget);
        getViewLifecycleOwner().getLifecycle().addObserver(controllerWidget);
    }

    @Override
    protected void onSetListener(View root) {
        // Registers for the @Subscribe methods below; this is undone first in onDestroyView.
        EventBus.getDefault().register(this);
        roomViewModel.getRedPackList().observe(this, v -> redPackWidget.setRedPackData(v));
        // A click on the root adds one like animation to mZanView.
        this.root.setOnClickListener(view -> mZanView.addZan());
        // Each touch on the list is also fed to the root's onTouchEvent, so taps on the grid can
        // reach the root click listener that adds a like. Returning false leaves scrolling and
        // item clicks to the list.
        mListView.setOnTouchListener((view, motionEvent) -> {
            this.root.onTouchEvent(motionEvent);
            return false;
        });

        // 下拉刷新
        mPullLayout.setOnRefreshCallback(this::onRequestData);

        // 重试
        mEmptyWidget.setOnClickListener(v -> onRequestData());
        // 在线用户列表
        topUserRanding.setListener(v -> {
            showOnlineUsersDialog();
            return null;
        });
        roomViewModel.getTopUserRanking().observe(this, c -> topUserRanding.setUserRankingList(c));
        // Once the follow prompt has been shown, the view model flag stops later user-list loads
        // from handing it new speakers.
        bottomFollowWidget.setShowCallBack(() -> {
            roomViewModel.setShowBottomFollow(true);
            return null;
        });

        // 注册声网RTC回调监听器
        RTCEventOffice.getInstance().register(statusCallback = new RoomStatusCallback() {
            @Override
            public void onUsersSpeak(int uid) {
                RoomFragment.this.doOnUsersSpeak(uid);
            }
        });


        // 注册声网IM监听器
        MsgOffice.Companion.getInstance().register(imCallback = new ImCallback() {
            @Override
            public void onConnectionStateChanged(int i, int i1) {
                // Only connection state 3 triggers a full reload through onRequestData; every
                // other state change is ignored.
                if (i == 3) {
                    // 重新连接成功后刷新列表
                    RoomFragment.this.onRequestData();
                }
            }

            @Override
            public void onUserJoined(List<RoomUserBean> list) {
                RoomFragment.this.doUserIn(list);
            }

            @Override
            public void onUserLeave(List<String> list) {
                RoomFragment.this.doUserLeave(list);
            }

            @Override
            public void onUserRoleChanged(RoomUserBean value) {
                RoomFragment.this.doUserRoleChanged(value);
            }

            @Override
            public void onUserMikeStatusChanged(RoomUserBean value) {
                RoomFragment.this.doOnUserMikeStatusChanged(value);
            }

            @Override
            public void onRoomStatusChanged(RoomBean value) {
                // A room status change redraws the speaker header and, through
                // setupRoomHandsEvent, the footer if it is shown.
                mAdapter.getAdapterForSection(mSectionSpeakers).notifyHeaderChanged();
                setupRoomHandsEvent();
            }

            @Override
            public void onRoomThemeChanged(RoomBean value) {
                // Theme messages are dropped when no room is joined, because the colour and topic
                // are written into the current room bean.
                if (RoomServer.getInstance() == null || RoomServer.getInstance().getCurrent() == null)
                    return;
                gaussianBlurWidget.setData(value.getImg(), value.getColor());
                RoomServer.getInstance().getCurrent().getRoom().getThemeBean().setColor(value.getColor());
                RoomServer.getInstance().getCurrent().getRoom().setTopic(value.getTopic());
                mAdapter.getAdapterForSection(mSectionSpeakers).notifyHeaderChanged();
            }

            @Override
            public void onRoomUserPraise(RoomUserPraiseBean msg) {
                // 赞
                RoomUserBean bean = new RoomUserBean();
                bean.setId(msg.getDisplayBean().getDisplayId());
                if (mSectionSpeakers.contains(bean)) {
                    int currentCount = mSectionSpeakers.list().get(mSectionSpeakers.list().indexOf(bean)).getDigCount();
                    mSectionSpeakers.list().get(mSectionSpeakers.list().indexOf(bean)).setDigCount(++currentCount);
                    mSectionSpeakers.addPraiseUser(mSectionSpeakers.list().indexOf(bean), msg.getPraiseUser());
                    mAdapter.getAdapterForSection(mSectionSpeakers).notifyAllItemsChanged();
                }
                // Separately from the grid, a toast names the liker when the praised user is the
                // logged-in user.
                if (msg.getDisplayBean().getDisplayId().equals(CurrentData.user().get().getId())) {
                    PraiseToastUtil.showToast(getContext(), msg.getPraiseUser().getDisplayName() + "为你点赞");
                }
            }

            @Override
            public void onRoomRefresh() {
                // A server refresh request reloads only the user list, not the gift, ranking, red
                // packet and banner data.
                getUserList();
            }

            @Override
            public void onUserPositionChange(List<RoomUserBean> list, boolean toAudience) {
                RoomFragment.this.doUserPositionChange(list, toAudience);
                // After users are moved between VIP and audience, the footer is redrawn if
                // present.
                setupRoomHandsEvent();
            }

            @Override
            public void onForbidUser(RoomWarnBean bean) {
                // Acts only when a room is joined, the warning names a user, and that user is the
                // logged-in user. forbidUser is then called only if that user is also in
                // RoomServer's speaker list.
                if (RoomServer.getInstance().getCurrent() != null && bean != null
                        && bean.getPraiseUser() != null
                        && bean.getPraiseUser().getId().equals(CurrentData.user().get().getId())) {
                    RoomUserBean uesr = new RoomUserBean();
                    uesr.setId(bean.getPraiseUser().getId());
                    if (RoomServer.getInstance().getSpeakers().contains(uesr)) {
                        forbidUser(bean);
                    }
                }

            }
        });

        MsgOffice.Companion.getInstance().register(msgCallback = new MsgCallback() {
            @Override
            public void onReceiveMsgGift(MsgGiftBean value) {
                RoomFragment.this.doOnReceiveMsgGift(value);
            }

            @Override
            public void onRankingChange(MsgRankingChangeBean value) {
                RoomFragment.this.doOnRankingChange(value);
            }

            @Override
            public void onOnlineUserNumberChanger(int value) {
                topUserRanding.setUserChange(value);
            }

            @Override
            public void onReceiveRedPackMsg(MsgRedPackBean value) {
                // A null red-packet message is ignored; otherwise its envelope is appended to the
                // view model list, whose observer updates redPackWidget.
                if (value != null) {
                    roomViewModel.addRedPack(value.getRedEnvelope());
                }
            }

            @Override
            public void onActiveChanged(MsgActiveBean bean) {
                bannerTool.addData(bean.getAdverts());
            }
        });

        // 退出
        root.findViewById(R.id.btn_leave).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                // When checkCloseRoom returns true the leave is abandoned. Otherwise RoomServer
                // leaves the channel and the drawer state is set to 0.
                if (LeaveRoomUtils.INSTANCE.checkCloseRoom(getContext())) return;
                RoomServer.getInstance(getContext()).leaveChannel(true);
                if (mViewModel != null)
                    mViewModel.roomDrawer().setValue(0);
            }
        });

        // Closing only sets the drawer state to 2 and does not leave the channel, unlike
        // btn_leave.
        root.findViewById(R.id.btn_close).setOnClickListener(v -> {
            if (mViewModel != null)
                mViewModel.roomDrawer().setValue(2);
        });

        controllerWidget.setControllerCallback(code -> {
            // Each controller action first goes through the base class's checkPermission for
            // RECORD_AUDIO, carrying the widget's code. Granted results come back through
            // onRequestPermissionsResult.
            checkPermission(true, code, Manifest.permission.RECORD_AUDIO);
        });
    }

    @Override
    protected void onRequestData() {
        // 用户列表
        getUserList();
        // 加载礼物列表
        getGiftList();
        // 头部排行
        roomTopUserRankingData();
        // 获取红包信息
        getRoomRedPackList();
        // 获取房间活动数据
        getRoomActiveData();
    }

    private void getRoomActiveData() {
        bannerTool.request(ROOM_ACTIVE_CODE, false);
    }

    /**
     * 房间红包列表
     */
    private void getRoomRedPackList() {
        // The result reaches the screen through the getRedPackList observer registered in
        // onSetListener.
        roomViewModel.getRoomRedPackList();
    }

    @Override
    public void onDestroyView() {
        // Mirrors onSetListener: every listener registered there is unregistered here, so a
        // recreated view does not receive duplicate callbacks.
        EventBus.getDefault().unregister(this);
        RTCEventOffice.getInstance().unregister(statusCallback);
        MsgOffice.Companion.getInstance().unregister(imCallback);
        MsgOffice.Companion.getInstance().unregister(msgCallback);
        // The red-packet observer was bound to the fragment rather than its view, and the view
        // model belongs to the activity. The observer and the stored packets are therefore cleared
        // by hand when the view goes away.
        roomViewModel.getRedPackList().removeObservers(this);
        roomViewModel.removeAllRedPack();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. A grant with request code 0x100 opens the mike
        // through RoomServer; a grant with any other code toggles it through the controller
        // widget.
        if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0x100) {
                RoomServer.getInstance(getActivity()).openMike(true);
            } else
                controllerWidget.changeMike();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void showOnlineUsersDialog() {
        // The dialog starts from the online total last shown in the ranking widget.
        RoomOnlineUsersDialogFragment dialogFragment = RoomOnlineUsersDialogFragment.Companion.newInstance(topUserRanding.getOnlineTotal());
        dialogFragment.show(getChildFragmentManager(), "online_users");
    }

    private void doOnReceiveMsgGift(MsgGiftBean value) {
        // The lookup bean carries only the recipient's id. For a recipient who is a speaker, the
        // popularity from the message replaces the stored one and the sender is added to that
        // speaker's praise users; recipients who are not speakers change nothing.
        RoomUserBean uesr = new RoomUserBean();
        uesr.setId(value.getTo().getId());
        if (mSectionSpeakers.contains(uesr)) {
            mSectionSpeakers.list().get(mSectionSpeakers.list().indexOf(uesr)).setPopularity(value.getTo().getPopularity());
            mSectionSpeakers.addPraiseUser(mSectionSpeakers.list().indexOf(uesr), value.getFrom());
            mAdapter.getAdapterForSection(mSectionSpeakers).notifyAllItemsChanged();
        }
    }

    /**
     * 更新用户排行
     *
     * @param value 排行变化消息
     */
    private void doOnRankingChange(MsgRankingChangeBean value) {
        topUserRanding.rankingChange(value);
    }

    /**
     * 用户进入房间
     *
     * @param list 用户列表
     */
    private void doUserIn(List<RoomUserBean> list) {

        // The three user-change handlers lock on the fragment, so a join, leave or move is applied
        // to the sections as one unit.
        synchronized (this) {
            if (RoomServer.getInstance() == null) {
                return;
            }
            for (RoomUserBean roomUserBean : list) {
                // Each user goes to exactly one place by role, checked in order: speaker, then
                // VIP, then audience. A user already present in the target section is skipped, so
                // repeated join messages add nothing.
                if (roomUserBean.getRole().isSpeak()) {
                    // 当前用户是管理员时显示底部，否则移除底部
                    if (CurrentData.user().get().getId().equals(roomUserBean.getId())) {
                        if (roomUserBean.isAdmin()) {
                            if (mSectionSpeakers.hasFooter()) {
                                mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterChanged();
                            } else {
                                mSectionSpeakers.setHasFooter(true);
                                mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterInserted();
                            }
                        } else if (mSectionSpeakers.hasFooter()) {
                            mSectionSpeakers.setHasFooter(false);
                            mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterRemoved();
                        }
                    }

                    // 扬声器
                    if (!mSectionSpeakers.contains(roomUserBean)) {
                        // add returns the position the section chose, and that position is used
                        // for the insert notification.
                        int index = mSectionSpeakers.add(roomUserBean);
                        mAdapter.getAdapterForSection(mSectionSpeakers).notifyItemInserted(index);
                    }
                } else if (roomUserBean.getRole().isVip()) {
                    // The VIP header is inserted before the first VIP is added, so an empty VIP
                    // section shows no header.
                    if (!mSectionVip.hasHeader()) {
                        mSectionVip.setHasHeader(true);
                        mAdapter.getAdapterForSection(mSectionVip).notifyHeaderInserted();
                    }
                    // 内场
                    if (!mSectionVip.contains(roomUserBean)) {
                        int index = mSectionVip.add(roomUserBean);
                        mAdapter.getAdapterForSection(mSectionVip).notifyItemInserted(index);
                    }
                } else {
                    // 听众
                    if (mSectionAudience != null && !mSectionAudience.contains(roomUserBean))
                        mSectionAudience.add(roomUserBean);
                }
            }
        }
    }

    /**
     * 用户离开房间
     *
     * @param list 用户列表
     */
    private void doUserLeave(List<String> list) {
        synchronized (this) {
            for (String uid : list) {
                // The lookup bean is built from the uid string alone.
                RoomUserBean bean = new RoomUserBean(uid);

                // 扬声器
                if (mSectionSpeakers.contains(bean)) {
                    // remove returns the removed position, or a negative value, in which case no
                    // notification is sent.
                    int index = mSectionSpeakers.remove(bean);
                    if (index > -1) {
                        mAdapter.getAdapterForSection(mSectionSpeakers).notifyItemRemoved(index);
                    }
                    // When the logged-in user leaves the speaker section, the footer is shown
                    // again, or refreshed if already present.
                    if (CurrentData.user().get().getId().equals(uid)) {
                        if (!mSectionSpeakers.hasFooter()) {
                            // 当前用户离开扬声器后显示底部
                            mSectionSpeakers.setHasFooter(true);
                            mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterInserted();
                        } else
                            mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterChanged();
                    }
                    // The continue means a user found among speakers skips the VIP, audience and
                    // raise-hands steps below.
                    continue;
                }

                // 内场区域下麦
                if (mSectionVip != null && mSectionVip.contains(bean)) {
                    int index = mSectionVip.remove(bean);
                    if (index > -1) {
                        mAdapter.getAdapterForSection(mSectionVip).notifyItemRemoved(index);
                    }
                    // Removing the last VIP also removes the VIP header, matching the
                    // insert-on-first rule in doUserIn.
                    if (mSectionVip.list().size() == 0) {
                        mSectionVip.setHasHeader(false);
                        mAdapter.getAdapterForSection(mSectionVip).notifyHeaderRemoved();
                    }
                }

                // 听众席
                if (mSectionAudience != null && mSectionAudience.contains(bean))
                    mSectionAudience.remove(bean);
                // 移除举手
                if (RoomServer.getInstance() != null) {
                    // A user who leaves from the VIP or audience areas is also taken off
                    // RoomServer's raise-hands list.
                    RoomServer.getInstance().getRaiseHands().remove(bean);
                }
            }
        }
    }

    /**
     * 用户更换区域
     *
     * @param list       用户列表
     * @param toAudience false: 观众到内场，true：内场到观众
     */
    private void doUserPositionChange(List<RoomUserBean> list, boolean toAudience) {
        synchronized (this) {
            // 如果是转换到听众模式，则从内场进入听众席
            if (toAudience) {
                // When moving to the audience, a user is removed from the VIP section if present
                // and added to the audience list. A null entry in the list is skipped.
                for (RoomUserBean bean : list) {
                    // 内场
                    if (mSectionVip != null && mSectionVip.contains(bean)) {
                        int index = mSectionVip.remove(bean);
                        if (index > -1) {
                            mAdapter.getAdapterForSection(mSectionVip).notifyItemRemoved(index);
                        }
                        if (mSectionVip.list().size() == 0) {
                            mSectionVip.setHasHeader(false);
                            mAdapter.getAdapterForSection(mSectionVip).notifyHeaderRemoved();
                        }
                    }
                    // mSectionAudience is used here without the null check the other methods make.
                    if (bean != null && !mSectionAudience.contains(bean)) {
                        mSectionAudience.add(bean);
                    }
                }
            } else {
                // 如果是进入内场，则从观众席进入到内场
                for (RoomUserBean bean : list) {
                    // 听众操作到内场
                    if (mSectionAudience != null && mSectionAudience.contains(bean))
                        mSectionAudience.remove(bean);
                    // 进入内场
                    if (!mSectionVip.hasHeader()) {
                        mSectionVip.setHasHeader(true);
                        mAdapter.getAdapterForSection(mSectionVip).notifyHeaderInserted();
                    }
                    if (bean != null && !mSectionVip.contains(bean)) {
                        int idx = mSectionVip.add(bean);
                        mAdapter.getAdapterForSection(mSectionVip).notifyItemInserted(idx);
                    }
                }
            }
        }
    }

    /**
     * A role change is applied as a leave followed by a join, so the user lands in the section for
     * the new role and the footer rules of both methods run. For example, the logged-in user
     * demoted from admin speaker gets the footer back in doUserLeave, then doUserIn removes it
     * again if they are still a non-admin speaker.
     */
    private void doUserRoleChanged(RoomUserBean value) {
        String userId = value.getId();
        List<String> removeList = new LinkedList<>();
        removeList.add(userId);
        doUserLeave(removeList);
        List<RoomUserBean> addList = new LinkedList<>();
        addList.add(value);
        doUserIn(addList);
        setupRoomHandsEvent();
    }

    private void doOnUserMikeStatusChanged(RoomUserBean value) {
        // Only the stored speaker's mute flag is updated, then that one cell is redrawn; users who
        // are not speakers are ignored.
        int idx = mSectionSpeakers.list().indexOf(value);
        if (idx > -1) {
            mSectionSpeakers.list().get(idx).setMute(value.isMute());
            mAdapter.getAdapterForSection(mSectionSpeakers).notifyItemChanged(idx);
        }
    }

    /**
     * 发言状态，动画
     *
     * @param uid 发言用户
     */
    private void doOnUsersSpeak(int uid) {
        // A uid of 0 is ignored. Any other uid is looked up with a bean built from the numeric
        // uid.
        if (uid == 0)
            return;
        int idx = mSectionSpeakers.list().indexOf(new RoomUserBean(uid));
        // The "speak_anim" payload sends a partial change for that cell instead of a full rebind.
        if (idx > -1)
            mAdapter.getAdapterForSection(mSectionSpeakers).notifyItemChanged(idx, "speak_anim");
    }

    /**
     * 获取所有实例用户列表
     */
    private void getUserList() {
        UsersListRequest request = new UsersListRequest();
        RoomServer roomServer = RoomServer.getInstance();
        if (roomServer != null && roomServer.getCurrent() != null) {
            // Without a joined room the request is sent without a roomId parameter.
            request.addParams("roomId", roomServer.getCurrent().getRoom().getId());
        }
        HttpTool.post(request, new Response<RoomUserListResponseBean>() {

            @Override
            public void onWillComplete(int code) {
                // Runs for any result code. It stops the pull refresh, hides the empty and loading
                // widgets, empties RoomServer's three user lists and hides the VIP header before
                // redrawing the whole adapter.
                mPullLayout.setRefresh(false);
                if (mEmptyWidget.isShow())
                    mEmptyWidget.dismiss();
                mLoadingWidget.dismiss();

                RoomServer.getInstance().getSpeakers().clear();
                RoomServer.getInstance().getVips().clear();
                RoomServer.getInstance().getAudiences().clear();
                if (mSectionVip != null) {
                    mSectionVip.setHasHeader(false);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(RoomUserListResponseBean value) {
                // The follow widget receives speakers only until the prompt has been shown once;
                // see setShowCallBack in onSetListener.
                topUserRanding.setTotalOnlineUser(value.getTotal());
                if (!roomViewModel.isShowBottomFollow()) {
                    bottomFollowWidget.setUser(value.getSpeakers());
                }
                if (!ArrayUtil.isEmpty(value.getSpeakers())) {
                    mSectionSpeakers.addAll(value.getSpeakers());
                    UserBean user = CurrentData.user().get();
                    // If the logged-in user comes back as a speaker who is not an admin, the
                    // footer is removed, in line with the rule in doUserIn.
                    if (user != null && mSectionSpeakers.contains(user)) {
                        int idx = mSectionSpeakers.list().indexOf(new RoomUserBean(user.getId()));
                        if (idx >= 0 && !mSectionSpeakers.list().get(idx).isAdmin()
                                && mSectionSpeakers.hasFooter()) {
                            mSectionSpeakers.setHasFooter(false);
                            mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterRemoved();
                        }
                    }
                    mAdapter.getAdapterForSection(mSectionSpeakers).notifyAllItemsChanged();
                }
                // An empty VIP list leaves the header hidden, because onWillComplete switched it
                // off.
                if (!ArrayUtil.isEmpty(value.getVips())) {
                    mSectionVip.setHasHeader(true);
                    mSectionVip.addAll(value.getVips());
                    mAdapter.getAdapterForSection(mSectionVip).notifyAllItemsChanged();
                }
                if (!ArrayUtil.isEmpty(value.getAudiences()))
                    mSectionAudience.addAll(value.getAudiences());
                // 初始化完毕，发出通知
                EventBus.getDefault().post(new RoomSpeakerEvent());
            }

            @Override
            public void onFailure(int code, String message) {
                // The empty widget shows the failure; clicking it calls onRequestData again.
                mEmptyWidget.show(code, message);
            }
        });
    }

    /**
     * 获取礼物面板数据
     */
    private void getGiftList() {
        roomViewModel.getGiftPanelData();
    }

    private void roomTopUserRankingData() {
        roomViewModel.getRoomTopUserRankingList();
    }


    /**
     * Asks the server to change the warned user's role in the current room to the value "1". The
     * response body is ignored, and the grid updates only when a role-change message arrives
     * later.
     */
    private void forbidUser(RoomWarnBean bean) {
        JoinRoomBean joinRoomBean = RoomServer.getInstance().getCurrent();
        ChangeRoleRequest request = new ChangeRoleRequest();
        request.addParams("displayId", bean.getPraiseUser().getId());
        request.addParams("role", "1");
        request.addParams("roomId", joinRoomBean.getRoom().getId());

        HttpTool.post(request, new Response<VoidBean>() {
            @Override
            public void onSuccess(VoidBean value) {
            }
        });
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // On a close transition the root slides along Y from 0 to 1000 dp, converted to pixels,
        // with duration argument 500; other transitions use the default animator.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return AnimUtil.translationY(root, 500, 0, UIUtils.dp2px(getContext(), 1000));
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    private void setupRoomHandsEvent() {
        // Redraws the speaker footer only when it is currently shown.
        if (mSectionSpeakers.hasFooter()) {
            mAdapter.getAdapterForSection(mSectionSpeakers).notifyFooterChanged();
        }
    }

    /**
     * 监听用户信息变化——主要是头像
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        // 判断属于哪个列表的
        UserBean userBean = CurrentData.user().get();
        // Only the logged-in user's avatar is updated, in the first section that contains them,
        // checked as speakers, then VIP, then audience.
        RoomUserBean user = new RoomUserBean(userBean.getId());
        if (mSectionSpeakers.contains(user)) {
            int index = mSectionSpeakers.list().indexOf(user);
            if (index > -1) {
                mSectionSpeakers.list().get(index).setAvatar(userBean.getAvatar());
                mAdapter.getAdapterForSection(mSectionSpeakers).notifyItemChanged(index);
            }
        } else if (mSectionVip.contains(user)) {
            int index = mSectionVip.list().indexOf(user);
            if (index > -1) {
                mSectionVip.list().get(index).setAvatar(userBean.getAvatar());
                mAdapter.getAdapterForSection(mSectionVip).notifyItemChanged(index);
            }
        } else if (mSectionAudience.contains(user)) {
            // The audience section is not in the adapter, so only the stored avatar changes.
            int index = mSectionAudience.list().indexOf(user);
            if (index > -1) {
                mSectionAudience.list().get(index).setAvatar(userBean.getAvatar());
            }
        }

    }

    /**
     * 监听礼物面板状态，通过约束控制礼物动画容器的位置
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOrDismissGiftDialog(ShowOrDismissGiftDialogEvent event) {
        // Starting the delayed transition before applying the new constraints lets ChangeBounds
        // animate the small-gift container to its new place.
        TransitionManager.beginDelayedTransition(root, new ChangeBounds());
        ConstraintSet cs = new ConstraintSet();
        cs.clone(root);
        if (event.isShow()) {
            // With the gift panel open, the small-gift container's bottom is pinned to the
            // parent's bottom (ConstraintSet.PARENT_ID is 0) with the panel height as margin. When
            // the panel closes, the container's bottom is pinned back to the top of the in-room
            // container.
            cs.connect(smallGiftWidget.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, event.getHeight());
        } else {
            cs.connect(smallGiftWidget.getId(), ConstraintSet.BOTTOM, imRoomContainer.getId(), ConstraintSet.TOP, 0);
        }
        cs.applyTo(root);

    }

    /**
     * 监听显示打赏窗口
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiveGiftDialog(RoomShowGiveGiftEvent event) {
        RoomGiveGiftDialogFragment dialog = RoomGiveGiftDialogFragment.Companion.newInstance(event.getUser());
        dialog.show(getChildFragmentManager(), "give_gift_dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangedEvent(RoomThemeChangedEvent event) {
        RoomServer instance = RoomServer.getInstance();
        if (instance != null && instance.getCurrent() != null && instance.getCurrent().getRoom() != null
                && instance.getCurrent().getRoom().getThemeBean() != null) {
            ThemeBean bean = instance.getCurrent().getRoom().getThemeBean();
            if (event.getThemeColor() != null && !event.getThemeColor().isEmpty())
                gaussianBlurWidget.setData(bean.getImg(), event.getThemeColor());
        }
    }

    /**
     * 监听面板状态，通过约束控制消息列表位置
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChangedEvent(RoomFrameChangeEvent event) {
        // Sets the message list's bottom margin to the reported panel height, with no transition,
        // so the list moves at once.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(root);
        cs.setMargin(R.id.list_msg, ConstraintSet.BOTTOM, event.getHeight());
        cs.applyTo(root);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_room;
    }

}
