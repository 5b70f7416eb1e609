/*
 * Shows a paged list of notices grouped by calendar day under sticky day headers, and opens
 * dialogs to edit, follow, share or enter the room of a notice. The type argument picks the list
 * task: 0 for all, 1 for recommended, and any other value for the user's own. Pull to refresh,
 * load-more, resume, activity results and first data load all go through request, which either
 * resets or advances the page, runs handleDate on the returned rows and merges them into the
 * adapter. Row clicks either open AddNoticeActivity, fetch the event by id and show the detail
 * dialog, or open the follow dialog. The simpleDialog field always holds the newest dialog:
 * setFollow, followAllUser and showNoticeDetail each replace it, and onDestroy and
 * onCreateRoomSuccess close whichever one it holds.
 */
package com.ixrorel.app.page.notice.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.HeadIconAdapter;
import com.ixrorel.app.adapter.NoticeListNewAdapter;
import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.app.library.util.DateUtils;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.AllNoticeListTask;
import com.ixrorel.app.network.MineNoticeListTask;
import com.ixrorel.app.network.QueryEventByIdTask;
import com.ixrorel.app.network.RecommendNoticeListTask;
import com.ixrorel.app.network.RelationFollowsTask;
import com.ixrorel.app.network.ShareRoomTask;
import com.ixrorel.app.page.basic.CreateRoomBasic;
import com.ixrorel.app.page.notice.AddNoticeActivity;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.app.view.CustomHorizontalRecyclerView;
import com.ixrorel.app.view.StickHeaderDecoration;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.utils.TimeUtils;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.ShareWebUtil;
import com.ixrorel.module.share.wrapper.ShareWeibo;
import com.google.android.material.appbar.PullLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class NoticeListFragment extends CreateRoomBasic {

    private PullLayout mRefreshLayout;
    private RecyclerView mNoticeListView;
    private AutoClearAnimationFrameLayout mNoticeListEmptyView;
    /**
     * Kept from onAttach and used to build every dialog, drawable and share call, so dialogs need
     * the fragment to be attached.
     */
    private Context context;
    private NoticeListNewAdapter noticeListAdapter;
    /**
     * Follow button of the detail dialog that was opened last. followAllUser switches it to the
     * active icon once a follow succeeds, so the open detail dialog shows the new state.
     */
    private Button mNoticeDetailFollowStatusBt;
    /**
     * Read from the arguments in onInitView. Without arguments it stays 0, which selects the
     * all-notices task.
     */
    private int type;
    /**
     * Page number sent with every list request. It is 1 after a refresh and goes up by one for
     * each load-more.
     */
    private long page = 1;
    private long cursor;
    private SimpleDialog simpleDialog;
    private StickHeaderDecoration stickHeaderDecoration;
    /**
     * Share data for the detail dialog that is open. It is cleared when a dialog opens and is
     * filled only by the matching ShareRoomTask response.
     */
    private ShareRoomBean shareRoomBean;
    /**
     * Event id of the detail dialog opened last. A share response is kept only if its notice still
     * matches this id, so a late reply for an older dialog cannot fill in share data for a newer
     * one.
     */
    private String shareEventId;



    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super runs, so the context is already set when the base class goes on to
        // build views.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_recommend_notice_list;
    }

    /**
     * The type is passed through the arguments bundle and not a field, so it survives the fragment
     * being recreated. onInitView reads it back under the same "type" key.
     */
    public static NoticeListFragment newInstance(int type) {
        NoticeListFragment fragment = new NoticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onFindView(View view) {
        mRefreshLayout = view.findViewById(R.id.app_bar);
        mNoticeListView = view.findViewById(R.id.notice_list_view);
        mNoticeListEmptyView = view.findViewById(R.id.notice_list_empty_view);
    }

    @Override
    protected void onInitView(View view) {
        // The list task is chosen from type on each request, so type has to be read here before
        // onRequestData triggers the first load.
        mRefreshLayout.setNormalHeadHeight(1);
        mNoticeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeListAdapter = new NoticeListNewAdapter(getContext());
        mNoticeListView.setAdapter(noticeListAdapter);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void onSetListener(View view) {
        // Pull to refresh reloads from page 1, and the adapter's load-more callback asks for the
        // next page. Both go through request.
        mRefreshLayout.setOnRefreshCallback(() ->
                request(true));

        noticeListAdapter.setLoadingListener(() ->
                request(false));

        noticeListAdapter.setOnItemClickListener(mNoticeListView, new OnItemClickListener() {
            @Override
            public void onItemClick(int itemType, View itemView, int position) {
                // The item type tells which part of the row was tapped. 0 opens the notice in
                // AddNoticeActivity, 1 fetches the full event and shows its detail dialog, and 2
                // opens the follow dialog.
                if (itemType == 0) {
                    AddNoticeActivity.actionView(getActivity(), 291, noticeListAdapter.getItems().get(position));
                } else if (itemType == 1) {
                    // Rows without an event id do nothing on this tap, because the detail lookup
                    // needs the id.
                    if(noticeListAdapter.getItems().get(position).getEventId() != null ) {
                        requestqueryEvent(noticeListAdapter.getItems().get(position).getEventId(), position);
                    }
                } else if (itemType == 2) {
                    NoticeBean noticeBean = noticeListAdapter.getItem(position);
                    setFollow(noticeBean, position);
                    MobclickAgent.onEvent(getContext(), "event_announce_follow");
                }
            }
        });

    }


    /**
     * Opens a follow dialog, or does nothing when the notice has no co-hosts. If the user does not
     * follow yet, the dialog offers follow-all, which starts the button animation and hands off to
     * followAllUser. If the user already follows, only a success dialog with an OK button is
     * shown, so a follow can never be undone from here. The new dialog replaces simpleDialog.
     */
    private void setFollow(NoticeBean noticeBean, int position) {
        List<UserBean> coHostUsers = noticeBean.getCoHostUsers();
        if (coHostUsers == null || coHostUsers.size() == 0)
            return;
        if (!noticeBean.isHasFollow()) {//关注后不能取消
            simpleDialog = new SimpleDialog.Builder(context)
                    .setGravity(Gravity.CENTER)
                    .create(R.layout.pop_notice_follow_layout);
            simpleDialog.findViewById(R.id.cancel_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    simpleDialog.cancel();
                }
            });
            simpleDialog.findViewById(R.id.follow_all_user_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    simpleDialog.cancel();
                    ((SubmitButton) simpleDialog.findViewById(R.id.follow_all_user_bt)).animStart();
                    followAllUser(coHostUsers, position, noticeBean);
                }
            });
        } else {
            simpleDialog = new SimpleDialog.Builder(context)
                    .setGravity(Gravity.CENTER)
                    .create(R.layout.pop_notice_follow_succeed_layout);
            simpleDialog.findViewById(R.id.ok_bt).setOnClickListener(view -> {
                simpleDialog.cancel();
            });
        }
        simpleDialog.show();
    }

    /**
     * Follows every co-host in one request. The list must be non-empty, which setFollow checks
     * first. Each id gets a leading comma and substring(1) drops the first one, so ids 7 and 9
     * give ",7,9" and then "7,9". An empty list would make substring(1) throw.
     */
    private void followAllUser(@NonNull List<UserBean> coHostUsers, int position, NoticeBean noticeBean) {

        StringBuilder userIdList = new StringBuilder();
        for (UserBean userBean : coHostUsers) {
            userIdList.append(",").append(userBean.getId());
        }
        RelationFollowsTask followsTask = new RelationFollowsTask();
        followsTask.addParams("displayFollowIds", userIdList.toString().substring(1));
        getDisposables().add(HttpTool.post(followsTask, new Response<Object>() {
            @Override
            public void onWillComplete(int status) {
                // Closes the confirm dialog and stops the button animation that setFollow started.
                // At this point simpleDialog still refers to the confirm dialog.
                simpleDialog.cancel();
                ((SubmitButton) simpleDialog.findViewById(R.id.follow_all_user_bt)).animStop();
            }

            @Override
            public void onSuccess(Object o) {
                // The success dialog replaces simpleDialog. Its OK button updates the detail
                // dialog's follow icon, if a detail dialog was ever opened, and then updates the
                // list.
                simpleDialog = new SimpleDialog.Builder(context)
                        .setGravity(Gravity.CENTER)
                        .create(R.layout.pop_notice_follow_succeed_layout);
                //修改详情页面关注按钮状态
                simpleDialog.findViewById(R.id.ok_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNoticeDetailFollowStatusBt != null)
                            mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_follow_notice_active));
                        simpleDialog.cancel();
                        //修改列表关注按钮状态
                        //通过 position，最后更新一次列表
                        if (position == -1) {
                            request(true);
                            return;
                        }
                        // The bean is updated and written back at its position, and only that row
                        // is redrawn.
                        noticeBean.hasFollow();
                        noticeListAdapter.set(position, noticeBean);
                        noticeListAdapter.notifyItemRangeChanged(position, 1);

                    }
                });
                simpleDialog.show();
            }

            @Override
            public void onFailure(int status, String message) {
                TopToast.show(getContext(), getView(), message);
            }
        }));
    }


    /**
     * Loads one page of notices into the adapter. A refresh resets the paging and replaces the
     * list, while a load-more goes to the next page and appends. For example, after the first load
     * at page 1, two load-mores request pages 2 and 3, and a later pull goes back to page 1.
     */
    private void request(boolean isRefresh) {

        if (isRefresh) {
            cursor = 0;
            page = 1;
        } else {
            page++;
        }
        FormTask task;
        if (type == 0) {
            task = new AllNoticeListTask();
        } else if (type == 1) {
            task = new RecommendNoticeListTask();
        } else {
            task = new MineNoticeListTask();
        }
        // Only the page number is sent, so the page field alone decides which slice the server
        // returns.
        task.addParams("page", String.valueOf(page));
        getDisposables().add(HttpTool.post(task, new Response<ResponseDataBean<NoticeBean>>() {
            @Override
            public void onWillComplete(int status) {
                // Runs on every outcome. It stops the refresh spinner and hides the empty view. On
                // a refresh it clears the adapter so the new rows replace the old ones.
                mRefreshLayout.setRefresh(false);
                mNoticeListEmptyView.setVisibility(View.GONE);

                if (isRefresh) {
                    noticeListAdapter.clear();
                }
                // A new decoration is added after every non-empty load, so the old one is removed
                // first to keep them from stacking.
                mNoticeListView.removeItemDecoration(stickHeaderDecoration);
            }

            @Override
            public void onSuccess(ResponseDataBean<NoticeBean> data) {
                if (data != null) {
                    cursor = data.getCursor();
                    // haveMore turns the adapter's load-more trigger on or off. A null or empty
                    // list adds no rows and shows no empty view, so only a failed refresh shows
                    // the empty content.
                    noticeListAdapter.setCanLoading(data.haveMore());
                    List<NoticeBean> list = data.getList();
                    if (list != null && list.size() != 0) {
                        List<NoticeBean> handledList = handleDate( list  );
                        // Rows are grouped per batch only, so an appended page that starts on the
                        // same day as the last loaded row would show that day's header twice. For
                        // example, if the last loaded row is on the 5th and the new page starts on
                        // the 5th, the first new row loses its header flag.
                        if (!isRefresh && noticeListAdapter.getItems() != null && noticeListAdapter.getItems().size() != 0
                                && DateUtils.isSameDay(noticeListAdapter.getItems().get(noticeListAdapter.getItems().size() - 1).getNoticeTime(), handledList.get(0).getNoticeTime(), TimeZone.getDefault())) {
                            handledList.get(0).setHeader(false);
                        }
                        noticeListAdapter.addAll(handledList);
                        noticeListAdapter.notifyDataSetChanged();

                        stickHeaderDecoration = new StickHeaderDecoration( context  );
                        mNoticeListView.addItemDecoration(stickHeaderDecoration);
                    }
                }
            }

            @Override
            public void onFailure(int status, String message) {
                // A failed refresh empties the list and shows the failure message in the empty
                // view. A failed load-more only turns further loading off and keeps the rows
                // already loaded.
                if (isRefresh) {
                    noticeListAdapter.clear();
                    noticeListAdapter.notifyDataSetChanged();
                    mNoticeListEmptyView.showEmptyContent(message);
                } else {
                    noticeListAdapter.setCanLoading(false);
                }
            }
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made in AddNoticeActivity show up when the user
        // comes back.
        request(true);

    }


    /**
     * Builds and shows the detail dialog for one notice. The position is passed on to setFollow,
     * with -1 when the notice does not come from a row. Share data is requested at the same time,
     * and the share buttons read it only when they are tapped.
     */
    private void showNoticeDetail(NoticeBean noticeBean, int position) {

        ShareRoomTask shareRoomTask = new ShareRoomTask();
        // An empty roomId and "0" both count as having no room, and the enter-room click uses the
        // same test. The roomId parameter is left out in that case.
        if (!TextUtils.isEmpty(noticeBean.getRoomId()) && !noticeBean.getRoomId().equals("0")) {
            shareRoomTask.addParams("roomId", noticeBean.getRoomId());
        }
        shareRoomTask.addParams("eventId", noticeBean.getEventId());
        shareRoomBean = null;
        shareEventId = noticeBean.getEventId();
        // Share data arrives asynchronously. Until it does, shareRoomBean is null. While it is
        // null, the share buttons only close the dialog.
        getDisposables().add(HttpTool.post(shareRoomTask, new Response<ShareRoomBean>() {
            @Override
            public void onSuccess(ShareRoomBean shareRoomBean) {
                if (TextUtils.equals(shareEventId, noticeBean.getEventId())) {
                    NoticeListFragment.this.shareRoomBean = shareRoomBean;
                }
            }
        }));


        simpleDialog = new SimpleDialog.Builder(context)
                .create(R.layout.pop_notice_detail_layout);
        // Kept in a local because setFollow and followAllUser can replace simpleDialog while this
        // dialog is open. The copy, edit and share buttons close this dialog through the local,
        // not through the field.
        final SimpleDialog detailDialog = simpleDialog;
        TextView mTimeTv = simpleDialog.findViewById(R.id.notice_detail_time_tv);
        mNoticeDetailFollowStatusBt = simpleDialog.findViewById(R.id.notice_detail_follow_status_bt);
        TextView mNoticeDetailEditTv = simpleDialog.findViewById(R.id.notice_detail_edit_tv);
        TextView mTitleTv = simpleDialog.findViewById(R.id.notice_detail_title_tv);
        CustomHorizontalRecyclerView mHeadIconList = simpleDialog.findViewById(R.id.notice_detail_user_list);
        TextView mDescribeTv = simpleDialog.findViewById(R.id.notice_detail_desc_tv);
        if (mTimeTv != null) {
            // The time line is the notice time in the month/day hour:minute pattern, followed by
            // the weekday from DateUtils.
            mTimeTv.setText(String.format("%s %s", TimeUtils.format(noticeBean.getNoticeTime(), "MM月dd日 HH:mm"), DateUtils.getWeekOfDate2(new Date(noticeBean.getNoticeTime()))));
        }
        if (mTitleTv != null) {
            mTitleTv.setText(TextUtils.isEmpty(noticeBean.getName()) ? "" : noticeBean.getName());
        }
        if (mDescribeTv != null) {
            mDescribeTv.setText(TextUtils.isEmpty(noticeBean.getDescription()) ? "" : noticeBean.getDescription());
        }
        List<UserBean> coHostUsers = noticeBean.getCoHostUsers();

        // Collects the co-host names as a prefix for the description. Names are joined with a
        // full-width comma, and the last name gets a "-" only when a description follows. Hosts A
        // and B with description D give "A，B-D"; without a description the result is "A，B".
        StringBuffer stringBuffer = new StringBuffer();
        String description = noticeBean.getDescription();

        if (coHostUsers != null && coHostUsers.size() != 0) {
            if (mHeadIconList != null)
                mHeadIconList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            for (int i = 0; i < coHostUsers.size(); i++) {
                UserBean userBean = coHostUsers.get(i);
                if (i == coHostUsers.size() - 1) {
                    if (!TextUtils.isEmpty(description)) {
                        stringBuffer.append(userBean.getDisplayName()).append("-");
                    } else {
                        stringBuffer.append(userBean.getDisplayName());
                    }
                } else {
                    stringBuffer.append(userBean.getDisplayName()).append("，");
                }
            }

            // 当前用户是否为主持人
            if (noticeBean.isHasMe()) {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setVisibility(View.GONE);
                }
                if (mNoticeDetailEditTv != null) {
                    mNoticeDetailEditTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setVisibility(View.VISIBLE);
                }
                if (mNoticeDetailEditTv != null) {
                    mNoticeDetailEditTv.setVisibility(View.GONE);
                }
            }

            if (noticeBean.isHasFollow()) {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_follow_notice_active));
                }
            } else {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_follow_notice_default));
                }
            }
            HeadIconAdapter headIconAdapter = new HeadIconAdapter();
            if (mHeadIconList != null) {
                mHeadIconList.setAdapter(headIconAdapter);
            }
            headIconAdapter.addAll(coHostUsers);
            headIconAdapter.notifyDataSetChanged();
            // Tapping the current user's own avatar opens the own-profile route, and any other
            // avatar opens the profile route with that userId. Either way the dialog then closes
            // through simpleDialog, which is the dialog the field holds at that moment.
            headIconAdapter.setOnItemClickListener(mHeadIconList, (itemType, itemView, position3) -> {
                if (headIconAdapter.getItems().get(position3).getId().equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance().build("/home/user/meinfo").navigation();
                } else {
                    ARouter.getInstance().build("/home/user/proflie").withString("userId", headIconAdapter.getItems().get(position3).getId()).navigation();
                }
                simpleDialog.cancel();
            });
            // Room status 0 means the event is linked but no room exists yet. There, an ended
            // event (event status 1) hides every action and shows the closed label, and an open
            // event (event status 0) shows the open-room button only to a host who is allowed to
            // open one. Sharing stays visible in both cases.
            if (noticeBean.getRoomStatus() == 0) {//已与该活动关联，但未创建房间
                if (noticeBean.getEventStatus() == 1) {//活动已经结束
                    mNoticeDetailFollowStatusBt.setVisibility(View.GONE);
                    mNoticeDetailEditTv.setVisibility(View.GONE);
                    View viewById = simpleDialog.findViewById(R.id.room_had_close_tv);
                    viewById.setVisibility(View.VISIBLE);
                    simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.GONE);
                } else if (noticeBean.getEventStatus() == 0) {// 活动未结束
                    //如果用户是主持人显示 "开启房间"， 否则不显示
                    if (noticeBean.isHasMe()) {
                        if (!noticeBean.isAllowOpenRoom()) {
                            simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.GONE);
                        } else {
                            simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.VISIBLE);
                            ((com.ixrorel.app.library.view.Button) simpleDialog.findViewById(R.id.btn_enter_room)).setText("开启房间");
                        }
                    } else {
                        simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.GONE);
                    }
                }

                simpleDialog.findViewById(R.id.share_ll).setVisibility(View.VISIBLE);
            } else if (noticeBean.getRoomStatus() == 1) {// 房间在使用中
                //如果用户是主持人显示 "进入房间"， 否则不显示
                if (noticeBean.isHasMe()) {
                    ((com.ixrorel.app.library.view.Button) simpleDialog.findViewById(R.id.btn_enter_room)).setText("进入房间");
                    simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.VISIBLE);
                } else {
                    simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.GONE);
                }
                simpleDialog.findViewById(R.id.share_ll).setVisibility(View.GONE);
            } else if (noticeBean.getRoomStatus() == 2) {// 房间已关闭
                simpleDialog.findViewById(R.id.share_ll).setVisibility(View.GONE);
                View viewById = simpleDialog.findViewById(R.id.room_had_close_tv);
                viewById.setVisibility(View.VISIBLE);
                simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.GONE);
                mNoticeDetailFollowStatusBt.setVisibility(View.GONE);
                mNoticeDetailEditTv.setVisibility(View.GONE);
            }
        }

        // This overwrites the description text set above. A non-empty description gets the host
        // prefix in front of it. Without a description the host names are shown alone, and the
        // view is hidden when there are no names either.
        if (!TextUtils.isEmpty(description)) {
            if (mDescribeTv != null) {
                mDescribeTv.setVisibility(View.VISIBLE);
                mDescribeTv.setText(stringBuffer.append(description));
            }
        } else {
            if (!TextUtils.isEmpty(stringBuffer)) {
                mDescribeTv.setVisibility(View.VISIBLE);
                mDescribeTv.setText(stringBuffer);
            } else {
                mDescribeTv.setVisibility(View.GONE);
            }
        }
        // Runs even when there are no co-hosts. For room status 1 the enter button becomes visible
        // to every viewer, which overrides the host-only choice made in the co-host branch.
        if (noticeBean.getRoomStatus() == 1) {//房间进行中
            simpleDialog.findViewById(R.id.btn_enter_room).setVisibility(View.VISIBLE);
        } else if (noticeBean.getRoomStatus() == 2) {//房间已经关闭
            simpleDialog.findViewById(R.id.room_had_close_tv).setVisibility(View.VISIBLE);
            simpleDialog.findViewById(R.id.share_ll).setVisibility(View.GONE);
        }
        // Without a room, the tap asks the base class to create one from the event, and the dialog
        // stays open until onCreateRoomSuccess closes it. With a room, the dialog closes, and only
        // a room in use (status 1) posts a JoinRoomEvent with the room id and then calls finish().
        simpleDialog.findViewById(R.id.btn_enter_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果该活动没有房间
                if (TextUtils.isEmpty(noticeBean.getRoomId()) || "0".equals(noticeBean.getRoomId())) {
                    createRoomByEvent(coHostUsers, noticeBean.getEventId());
                    return;
                } else {//已有房间
                    simpleDialog.dismiss();
                    if (noticeBean.getRoomStatus() == 1) {
                        //加入房间
                        EventBus.getDefault().post(new JoinRoomEvent(noticeBean.getRoomId()));
                        finish();
                    }
                }

            }
        });


        simpleDialog.findViewById(R.id.notice_detail_follow_status_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFollow(noticeBean, position);
            }
        });
        //复制链接
        simpleDialog.findViewById(R.id.notice_detail_copy_link_tv).setOnClickListener(v -> {

            // If the share data has not arrived yet, nothing is copied, but the toast is still
            // shown and the dialog still closes.
            if (shareRoomBean != null) {
                SystemUtils.copy(context, shareRoomBean.getShareUrl());
            }

            UIToast.show(context, "复制成功");
            detailDialog.dismiss();
        });
        //编辑活动
        simpleDialog.findViewById(R.id.notice_detail_edit_tv).setOnClickListener(v -> {
            AddNoticeActivity.actionView(getActivity(), 291, noticeBean);
            detailDialog.dismiss();
        });
        //分享微信
        simpleDialog.findViewById(R.id.txt_wx_share).setOnClickListener(v -> {
            if (shareRoomBean != null) {
                ShareWebUtil wxShare = new ShareWebUtil();
                wxShare.shareWebToWeChat(this.context, shareRoomBean.getCover(), shareRoomBean.getShareUrl(), shareRoomBean.getWxTitle(), shareRoomBean.getWxDesc());
            }
            detailDialog.dismiss();
        });

        //微博分享
        simpleDialog.findViewById(R.id.txt_weibo_share).setOnClickListener(v -> {
            if (shareRoomBean != null) {
                ShareWeibo shareWeibo = new ShareWeibo();
                shareWeibo.init(getContext());
                shareWeibo.shareH5(getContext(), shareRoomBean.getWeiboTitle(), shareRoomBean.getWeiboShareSummary(), shareRoomBean.getShareUrl());
            }
            detailDialog.dismiss();
        });

        //系统分享
        simpleDialog.findViewById(R.id.brn_share_system).setOnClickListener(v -> {
            // The chooser title defaults to the literal, unless the app label has no resource id,
            // in which case the plain label is used. The shared text is the WeChat description, a
            // space and then the URL, or just the URL when the description is empty. Any exception
            // is printed, and the dialog still closes.
            if (shareRoomBean != null) {
                try {
                    ApplicationInfo info = v.getContext().getApplicationInfo();
                    CharSequence title = "开谈";
                    if (info.labelRes == 0) {
                        title = info.nonLocalizedLabel.toString();
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareRoomBean.getShareTitle());
                    String text = (TextUtils.isEmpty(shareRoomBean.getWxDesc()) ? "" : shareRoomBean.getWxDesc() + " ")
                            + shareRoomBean.getShareUrl();
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(intent, title));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            detailDialog.dismiss();
        });

        simpleDialog.show();
    }


    /**
     * Groups a batch by calendar day in the default time zone. Days keep the order in which they
     * first appear, and rows keep their order within a day. Example: rows on days A, B, A become
     * A1, A3, B2, with A1 and B2 marked as headers. Grouping covers only this batch; the caller
     * clears the header when a loaded page starts on the previous page's last day.
     */
    private List<NoticeBean> handleDate(List<NoticeBean> list) {
        List<Long > dayHead = new ArrayList<>();//分类头部列表；

        // First pass: header flags are reset because beans can keep a flag from an earlier call.
        // Each row's time is added as a day key unless an existing key falls on the same day, so
        // the keys end up in first-seen order with one per day.
        for( NoticeBean noticeBean : list  ) {
            noticeBean.setHeader( false );
            if( dayHead.size() != 0 ) {
                //是否和已有的头部同一天
                boolean isSameDate = false;
                for( Long time : dayHead ) {
                    if( DateUtils.isSameDay(time, noticeBean.getNoticeTime(), TimeZone.getDefault())) {
                        isSameDate = true;
                        break;
                    }
                }
                if( !isSameDate ) {//与已有的头部都不是同一天
                    dayHead.add( noticeBean.getNoticeTime() );
                }
            } else {
                dayHead.add( noticeBean.getNoticeTime() );
            }
        }

        //新的数据源
        List<NoticeBean> result = new ArrayList<>();
        //找出头部对应的 item
        List<NoticeBean> tempList = new ArrayList<>();
        // Second pass: each day key gets a throwaway NoticeBean used only as a container for the
        // rows of that day, kept in list order. Every row matches the key its own day produced, so
        // each row lands in exactly one group.
        for( Long time : dayHead ) {
            NoticeBean group = new NoticeBean();

            group.setNoticeTime( time );
            List<NoticeBean> items = new ArrayList<>();
            //找出 item
            for( NoticeBean noticeBean : list  ) {
                if( DateUtils.isSameDay(time, noticeBean.getNoticeTime(), TimeZone.getDefault())) {
                    items.add( noticeBean );
                }
            }
            group.setNoticeBeanList( items );
            tempList.add( group );
        }

        //按天展开，每组第一条标记为头部
        if( tempList.size() != 0 ) {
            for( NoticeBean group : tempList  ) {
                List<NoticeBean> groupList = group.getNoticeBeanList();
                if( groupList != null && groupList.size() != 0 ) {
                    for( int i = 0 ; i < groupList.size() ; i++  ) {
                        NoticeBean notice = groupList.get( i );
                        if( i == 0 ) {
                            notice.setHeader( true );
                            result.add( notice );
                        } else {
                            result.add( notice );
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows the loading animation until the first request completes, when onWillComplete hides the
     * empty view.
     */
    @Override
    protected void onRequestData() {
        mNoticeListEmptyView.showLoadingAnim();
        request(true);

        // Only the all-notices tab reacts to an eventId extra on the host activity's intent. The
        // detail is opened with position -1, so a follow made in that dialog reloads the whole
        // list.
        if( type == 0 )  {//外部传入 eventId 时直接展示对应预告详情
            String eventId = getActivity().getIntent().getStringExtra("eventId");
            if( eventId != null ) {
                requestqueryEvent(eventId, -1);
            }
        }

    }

    /**
     * Fetches the full notice for an event id and opens its detail dialog with the given position.
     * The position is a list row, or -1 when the event id comes from outside the list.
     */
    private void requestqueryEvent(String eventId,int position) {
        QueryEventByIdTask queryEventByIdTask = new QueryEventByIdTask();
        queryEventByIdTask.addParams("eventId", eventId);
        // On failure no detail opens and the message is shown.
        getDisposables().add(HttpTool.post(queryEventByIdTask, new Response<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean data) {
                showNoticeDetail(data,position);
            }

            @Override
            public void onFailure(int status, String message) {
                TopToast.show(getContext(), getView(), message);
            }

            @Override
            public void onWillComplete(int status) {

            }

        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed and the reference dropped.
        if (simpleDialog != null) {
            simpleDialog.dismiss();
            simpleDialog = null;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data reloads the whole list from page 1. The request and result
        // codes are not checked.
        if (data != null) {
            NoticeBean  noticeBean = data.getParcelableExtra("noticeBean");
            request( true );
        }
    }

    @Override
    protected void onCreateRoomStart() {

    }

    @Override
    protected void onCreateRoomSuccess() {
        // A room was created from the detail dialog's enter button. The dialog simpleDialog holds
        // is cancelled before finish() is called.
        if( simpleDialog != null ) {
            simpleDialog.cancel();
        }
        finish();
    }

    @Override
    protected void onCreateRoomFailure() {

    }
}
