/*
 * A vertical home-screen header that inflates one layout and fills its regions from separate
 * network calls: an invite tip card, an ad banner run by BannerTool, a hot-ranking strip of up to
 * three avatars, eight recommended-user avatars and an empty-state widget. Callers pick between
 * banner and ranking: setBannerData passes ads to BannerTool and hides the ranking strip, while
 * getRankingData loads the ranking and the recommendations. requestqueryEvent fetches an event by
 * id and opens a notice detail dialog. Its buttons create or join a room, share or copy a link,
 * edit the notice, or follow every co-host in one request. Every request is tracked in one
 * CompositeDisposable, which is cleared when the observed lifecycle reaches ON_DESTROY.
 */
package com.ixrorel.app.widgets.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.HeadIconAdapter;
import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.bean.TipsBean;
import com.ixrorel.app.bean.UserHeadRecommendBean;
import com.ixrorel.app.bean.event.CreateRoomEvent;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.bean.AdBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.room.UserRankingBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.DateUtils;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ClickListener;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.network.QueryEventByIdTask;
import com.ixrorel.app.network.RelationFollowsTask;
import com.ixrorel.app.network.ShareRoomTask;
import com.ixrorel.app.network.UserHeadRecommendTask;
import com.ixrorel.app.page.notice.AddNoticeActivity;
import com.ixrorel.app.page.ranking.network.HotRankRequest;
import com.ixrorel.app.tools.BannerTool;
import com.ixrorel.app.view.CustomHorizontalRecyclerView;
import com.ixrorel.app.widgets.RecommendFrindWidget;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.TimeUtils;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.ShareAppCheckUtil;
import com.ixrorel.module.share.ShareWebUtil;
import com.ixrorel.module.share.wrapper.ShareWeibo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.to.aboomy.pager2banner.Banner;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements LifecycleObserver so the annotated onDestroy runs when a lifecycle this view is
 * registered with is destroyed. That registration happens outside this class.
 */
public class HomeHeaderWidget extends LinearLayout implements LifecycleObserver {
    /**
     * Every request this view starts is added here, so that one clear in onDestroy disposes all of
     * them together.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private Banner banner;
    private BannerTool bannerTool;

    private SimpleDraweeView mSimpImg;
    private TextView mTxtLastName;
    private TextView mTxtDesc;

    private View mTopInvitBody;
    private View mLinearFollowsBody;

    /**
     * Left column of recommended-user slots, filled from list positions 0 to 3. The right column
     * below takes positions 4 to 7.
     */
    private RecommendFrindWidget recommendLeftWidget1;
    private RecommendFrindWidget recommendLeftWidget2;
    private RecommendFrindWidget recommendLeftWidget3;
    private RecommendFrindWidget recommendLeftWidget4;

    private RecommendFrindWidget recommendRightWidget1;
    private RecommendFrindWidget recommendRightWidget2;
    private RecommendFrindWidget recommendRightWidget3;
    private RecommendFrindWidget recommendRightWidget4;

    private HomeEmptyWidget emptyWidget;

    /**
     * Follow button of the most recently built notice detail dialog. It is kept as a field so the
     * follow-success callback can switch its background to the active icon.
     */
    private Button mNoticeDetailFollowStatusBt;

    /**
     * Holds whichever dialog was created last: notice detail, follow confirmation or follow
     * success. Lambdas read this field when they run, so they act on the dialog it holds at that
     * moment.
     */
    private SimpleDialog uiAlertController;
    /**
     * Share payload for a notice, set by the ShareRoomTask reply in showNoticeDetail. The copy and
     * share handlers skip their share step while it is null.
     */
    private ShareRoomBean shareRoomBean;

    private View rankLayout;
    private View rankArrow;
    /**
     * Filled in the order iv_avatar_3, iv_avatar_2, iv_avatar_1, so ranking entry 0 is drawn in
     * iv_avatar_3.
     */
    private List<AvatarView> rankAvatars;

    public HomeHeaderWidget(Context context) {
        this(context, null);
    }

    public HomeHeaderWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: the layout must be inflated before initView looks up views, and initView
     * must run before initListener, which uses mLinearFollowsBody and bannerTool created there.
     */
    public HomeHeaderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.widget_home_header, this);
        initView();
        initListener();
        onRequestData();


        // Looked up once the layout is inflated, so showEmpty and emptyWidget() can use it after
        // construction.
        emptyWidget = findViewById(R.id.widget_empty);
    }

    private void initListener() {
        // Tapping the invite card routes to the invite page through ARouter.
        findViewById(R.id.constr_top_body).setOnClickListener(new ClickListener(v -> ARouter.getInstance().build("/home/invite").navigation()));
        // Opens the explode route with a right-in, left-out animation and logs an event_search
        // analytics event with a fixed label.
        mLinearFollowsBody.setOnClickListener(new ClickListener(v -> {
            ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) getContext()), v, "shareElement");
            ARouter.getInstance().build("/home/explode")
                    .withTransition(R.anim.anim_right_in, R.anim.anim_left_out)
                    .navigation();
            MobclickAgent.onEvent(v.getContext(), "event_search", "推荐");
        }));
        // BannerTool reports whether it ended up empty. Only the empty case changes anything: it
        // hides the recommendation row, and a non-empty report does not show the row again.
        bannerTool.setOnBannerCallback(empty -> {
            if (empty && mLinearFollowsBody != null) {
                mLinearFollowsBody.setVisibility(GONE);
            }
        });
    }

    /**
     * A null or empty id does nothing. Otherwise the id is posted, and a successful reply opens
     * the notice detail dialog. Failures are ignored.
     */
    public void requestqueryEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) return;
        QueryEventByIdTask queryEventByIdTask = new QueryEventByIdTask();
        queryEventByIdTask.addParams("eventId", eventId);
        disposables.add(HttpTool.post(queryEventByIdTask, new Response<NoticeBean>() {
            @Override
            public void onWillComplete(int code) {

            }

            @Override
            public void onSuccess(NoticeBean data) {
                showNoticeDetail(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        }));
    }

    /**
     * Binds the views and sets avatar text sizes per slot: 15 for the first, 13 for the second and
     * fourth, 10 for the third, the same on both columns. BannerTool is built here around the
     * banner view, and tapping the rank layout opens the income rank route.
     */
    private void initView() {
        mTxtLastName = findViewById(R.id.txt_last_name);
        mLinearFollowsBody = findViewById(R.id.linear_follows_body);
        mTxtDesc = findViewById(R.id.txt_des);
        mSimpImg = findViewById(R.id.iv_img);
        mTopInvitBody = findViewById(R.id.constr_top_body);
        recommendLeftWidget1 = findViewById(R.id.recom_left_widget_1);
        recommendLeftWidget1.getAvatarView().setTextSize(15);
        recommendLeftWidget2 = findViewById(R.id.recom_left_widget_2);
        recommendLeftWidget2.getAvatarView().setTextSize(13);
        recommendLeftWidget3 = findViewById(R.id.recom_left_widget_3);
        recommendLeftWidget3.getAvatarView().setTextSize(10);
        recommendLeftWidget4 = findViewById(R.id.recom_left_widget_4);
        recommendLeftWidget4.getAvatarView().setTextSize(13);

        recommendRightWidget1 = findViewById(R.id.recom_right_widget_1);
        recommendRightWidget1.getAvatarView().setTextSize(15);
        recommendRightWidget2 = findViewById(R.id.recom_right_widget_2);
        recommendRightWidget2.getAvatarView().setTextSize(13);
        recommendRightWidget3 = findViewById(R.id.recom_right_widget_3);
        recommendRightWidget3.getAvatarView().setTextSize(10);
        recommendRightWidget4 = findViewById(R.id.recom_right_widget_4);
        recommendRightWidget4.getAvatarView().setTextSize(13);
        banner = findViewById(R.id.banner_view);
        bannerTool = new BannerTool(getContext(), banner);

        rankLayout = findViewById(R.id.layout_rank);
        rankArrow = findViewById(R.id.ranking_arrow);
        rankLayout.setOnClickListener(view -> ARouter.getInstance().build("/home/income/rank").navigation());

        // This insertion order decides which avatar shows which ranking entry.
        rankAvatars = new ArrayList<>();
        rankAvatars.add(findViewById(R.id.iv_avatar_3));
        rankAvatars.add(findViewById(R.id.iv_avatar_2));
        rankAvatars.add(findViewById(R.id.iv_avatar_1));
    }

    /**
     * Starts the recommendation request, which returns early when a banner exists, and a
     * hot-ranking request with the fixed arguments "1" and "0".
     */
    public void getRankingData() {
        // Without a banner the recommended people show beside the ranking strip.
        getUserHeadRecommend();
        disposables.add(HttpTool.post(new HotRankRequest("1", "0"), new SimpleResponse<ResponseDataBean<UserRankingBean>>() {
            @Override
            public void onSuccess(ResponseDataBean<UserRankingBean> data) {
                // Only a non-empty list changes the view. A null or empty result leaves the strip
                // as it was, while a failure hides it.
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    // Hands BannerTool a null ad list before the ranking strip is made visible.
                    bannerTool.addData(null);
                    rankLayout.setVisibility(VISIBLE);

                    // Walks all three avatar slots. With two entries, slots 0 and 1 show entries 0
                    // and 1 and slot 2 is hidden. Entries past the third are ignored.
                    for (int i = 0; i < rankAvatars.size(); i++) {
                        if (data.getList().size() > i) {
                            rankAvatars.get(i).setVisibility(VISIBLE);
                            UserRankingBean bean = data.getList().get(i);
                            rankAvatars.get(i).setImage(bean.getAvatar().getS(), bean.getDisplayName());
                        } else {
                            rankAvatars.get(i).setVisibility(GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(int code, String message) {
                rankLayout.setVisibility(GONE);
            }
        }));
    }

    /**
     * Sets the arrow's start margin to the caller's offset minus 33dp. For example, if dp2px
     * scales by 3, an offset of 300px gives 300 - 99 = 201px. Posting to the arrow runs the change
     * from its message queue instead of inline.
     */
    public void setRankingArrowOffset(Integer offset) {
        rankArrow.post(() -> {
            // The cast requires the arrow's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rankArrow.getLayoutParams();
            layoutParams.setMarginStart(offset - UIUtils.dp2px(getContext(), 33));
            rankArrow.setLayoutParams(layoutParams);
        });
    }

    private void onRequestData() {

    }

    /**
     * Returns without a request when BannerTool already has a banner, so the banner and the
     * recommended-people row are not both loaded.
     */
    private void getUserHeadRecommend() {
        if (bannerTool != null && bannerTool.haveBanner()) return;

        UserHeadRecommendTask userHeadRecommendTask = new UserHeadRecommendTask();
        disposables.add(HttpTool.post(userHeadRecommendTask, new Response<ResponseDataBean<UserHeadRecommendBean>>() {
            @Override
            public void onSuccess(ResponseDataBean<UserHeadRecommendBean> data) {
                // Any exception while binding is printed and swallowed. The row keeps whatever had
                // been bound up to that point.
                try {
                    // A non-null list shows the row even when the list is empty. A null payload
                    // hides it.
                    if (data != null && data.getList() != null) {
                        List<UserHeadRecommendBean> list = data.getList();
                        mLinearFollowsBody.setVisibility(View.VISIBLE);

                        // Each slot is filled only if the list reaches its index. A list of 5
                        // fills all four left slots and the first right slot, and unfilled slots
                        // keep their earlier content.
                        if (list.size() > 0) {
                            recommendLeftWidget1.getAvatarView().setImage(list.get(0).getAvatar(), list.get(0).getDisplayName());
                        }
                        if (list.size() > 1) {
                            recommendLeftWidget2.getAvatarView().setImage(list.get(1).getAvatar(), list.get(1).getDisplayName());
                        }
                        if (list.size() > 2) {
                            recommendLeftWidget3.getAvatarView().setImage(list.get(2).getAvatar(), list.get(2).getDisplayName());
                        }
                        if (list.size() > 3) {
                            recommendLeftWidget4.getAvatarView().setImage(list.get(3).getAvatar(), list.get(3).getDisplayName());
                        }

                        if (list.size() > 4) {
                            recommendRightWidget1.getAvatarView().setImage(list.get(4).getAvatar(), list.get(4).getDisplayName());
                        }
                        if (list.size() > 5) {
                            recommendRightWidget2.getAvatarView().setImage(list.get(5).getAvatar(), list.get(5).getDisplayName());
                        }
                        if (list.size() > 6) {
                            recommendRightWidget3.getAvatarView().setImage(list.get(6).getAvatar(), list.get(6).getDisplayName());
                        }
                        if (list.size() > 7) {
                            recommendRightWidget4.getAvatarView().setImage(list.get(7).getAvatar(), list.get(7).getDisplayName());
                        }
                    } else {
                        mLinearFollowsBody.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request hides the recommendation row.
                mLinearFollowsBody.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Shows the empty state and places it by header height: under 250dp measured height it gets a
     * 110dp top margin, otherwise 10dp. getMeasuredHeight is 0 before the first measure pass, so
     * an unmeasured header takes the 110dp branch.
     */
    public void showEmpty(int code, String content) {
        emptyWidget.show(code, content);
        // The cast assumes the empty widget's layout params are LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyWidget.getLayoutParams();
        if (getMeasuredHeight() < UIUtils.dp2px(getContext(), 250)) {
            layoutParams.topMargin = UIUtils.dp2px(getContext(), 110);
        } else {
            layoutParams.topMargin = UIUtils.dp2px(getContext(), 10);
        }
        emptyWidget.requestLayout();
    }

    public HomeEmptyWidget emptyWidget() {
        return emptyWidget;
    }

    /**
     * clear disposes every tracked subscription, and the field is then set to null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposables.clear();
        disposables = null;
    }

    /**
     * A null bean hides the invite card. Otherwise the title, description and icon URI are bound
     * and the card is shown.
     */
    public void setTipData(TipsBean bean) {
        if (bean != null) {
            mTxtLastName.setText(bean.getTitle());
            mTxtDesc.setText(bean.getDesc());
            mSimpImg.setImageURI(bean.getIcon());
            mTopInvitBody.setVisibility(View.VISIBLE);
        } else {
            mTopInvitBody.setVisibility(View.GONE);
        }
    }

    /**
     * bannerTool is assigned in initView during construction, so ads normally go to it and the
     * ranking strip is hidden. getRankingData runs only when bannerTool is null.
     */
    public void setBannerData(List<AdBean> data) {
        if (bannerTool != null) {
            bannerTool.addData(data);
            rankLayout.setVisibility(GONE);
        } else {
            getRankingData();
        }
    }

    /**
     * Delegates to onRequestData, the same hook the constructor calls.
     */
    public void onRefresh() {
        onRequestData();
    }

    /**
     * Fires the share-room request and builds the dialog without waiting for it. Share and copy
     * taps that come before the reply see whatever shareRoomBean holds at that time.
     */
    private void showNoticeDetail(final NoticeBean noticeData) {
        ShareRoomTask shareRoomTask = new ShareRoomTask();
        // roomId is sent only when it is non-empty and not "0". The event id is always sent.
        if (!TextUtils.isEmpty(noticeData.getRoomId()) && !noticeData.getRoomId().equals("0")) {
            shareRoomTask.addParams("roomId", noticeData.getRoomId());
        }
        shareRoomTask.addParams("eventId", noticeData.getEventId());
        disposables.add(HttpTool.post(shareRoomTask,
                new Response<ShareRoomBean>() {
                    @Override
                    public void onSuccess(ShareRoomBean data) {
                        shareRoomBean = data;
                    }
                }));

        // Each call creates a new dialog from the notice detail layout and replaces the field.
        uiAlertController = new SimpleDialog.Builder(getContext()).create(R.layout.pop_notice_detail_layout);

        TextView mTimeTv = uiAlertController.findViewById(R.id.notice_detail_time_tv);
        mNoticeDetailFollowStatusBt = uiAlertController.findViewById(R.id.notice_detail_follow_status_bt);
        TextView txt_edit = uiAlertController.findViewById(R.id.notice_detail_edit_tv);
        TextView mTitleTv = uiAlertController.findViewById(R.id.notice_detail_title_tv);
        CustomHorizontalRecyclerView mUserList = uiAlertController.findViewById(R.id.notice_detail_user_list);
        TextView mDescTv = uiAlertController.findViewById(R.id.notice_detail_desc_tv);
        if (mTimeTv != null) {
            // Joins the notice timestamp, formatted as month, day, hour and minute, with a weekday
            // label from DateUtils. getNoticeTime is passed straight to new Date, so it is treated
            // as epoch milliseconds.
            mTimeTv.setText(String.format("%s %s", TimeUtils.format(noticeData.getNoticeTime(), "MM月dd日 HH:mm"), DateUtils.getWeekOfDate2(new Date(noticeData.getNoticeTime()))));
        }
        if (mTitleTv != null) {
            mTitleTv.setText(TextUtils.isEmpty(noticeData.getName()) ? "" : noticeData.getName());
        }
        if (mDescTv != null) {
            mDescTv.setText(TextUtils.isEmpty(noticeData.getDescription()) ? "" : noticeData.getDescription());
        }
        // Co-host names are joined with a full-width comma, and the last name gets a trailing
        // hyphen only when a description exists. For co-hosts A and B with description D the text
        // becomes A，B-D; without D it is A，B.
        List<UserBean> userLists = noticeData.getCoHostUsers();
        StringBuffer buffer = new StringBuffer();
        String noticeDesc = noticeData.getDescription();

        // The follow, edit, room and share controls are set only when there is at least one
        // co-host. With none, the dialog keeps its layout defaults.
        if (userLists != null && userLists.size() != 0) {
            if (mUserList != null) {
                mUserList.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
            }
            for (int i = 0; i < userLists.size(); i++) {
                UserBean user = userLists.get(i);
                if (i == userLists.size() - 1) {
                    if (!TextUtils.isEmpty(noticeDesc)) {
                        buffer.append(user.getDisplayName());
                        buffer.append("-");
                    } else {
                        buffer.append(user.getDisplayName());
                    }
                } else {
                    buffer.append(user.getDisplayName());
                    buffer.append("，");
                }
            }
            // A notice that includes the current user shows edit instead of follow.
            if (noticeData.isHasMe()) {
                //编辑
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setVisibility(GONE);
                }
                if (txt_edit != null) {
                    txt_edit.setVisibility(VISIBLE);
                }
            } else {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setVisibility(VISIBLE);
                }
                if (txt_edit != null) {
                    txt_edit.setVisibility(GONE);
                }
            }

            // The follow button's background reflects whether the notice is already followed.
            if (noticeData.isHasFollow()) {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_follow_notice_active));
                }
            } else {
                if (mNoticeDetailFollowStatusBt != null) {
                    mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_follow_notice_default));
                }
            }

            // The adapter is filled with the same co-host list used for the name text.
            HeadIconAdapter adapter = new HeadIconAdapter();
            if (mUserList != null) {
                mUserList.setAdapter(adapter);
            }
            adapter.addAll(userLists);
            adapter.notifyDataSetChanged();

            adapter.setOnItemClickListener(mUserList, (recyclerView, view, position) -> {
                // Tapping the current user's own avatar opens the own-profile route. Any other
                // avatar opens the profile route with that user's id. The dialog is cancelled
                // either way.
                if (adapter.getItems().get(position).getId().equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance().build("/home/user/meinfo").navigation();
                } else {
                    ARouter.getInstance().build("/home/user/proflie").withString("userId", adapter.getItems().get(position).getId()).navigation();
                }
                uiAlertController.cancel();
            });
            //判断是否可以创建房间，房间未生成和房间进行中才显示该按钮
            if (noticeData.getRoomStatus() == 0) {//房间未生成
                // For a room not yet created: event status 1 shows the closed label and hides the
                // actions. Event status 0 is handled below. Other event statuses leave the buttons
                // as set above.
                if (noticeData.getEventStatus() == 1) {//notice通告关闭状态
                    mNoticeDetailFollowStatusBt.setVisibility(GONE);
                    txt_edit.setVisibility(GONE);
                    uiAlertController.findViewById(R.id.room_had_close_tv).setVisibility(VISIBLE);
                    uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(GONE);
                } else if (noticeData.getEventStatus() == 0) {
                    //主播用户且是notice所属用户才显示该按钮
                    if (noticeData.isHasMe()) {
                        // With event status 0, the enter button appears only for a co-host whose
                        // notice allows opening a room, and it is labelled as opening the room.
                        if (!noticeData.isAllowOpenRoom()) {//判断显示按钮
                            uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(GONE);
                        } else {
                            uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(VISIBLE);
                            ((Button) uiAlertController.findViewById(R.id.btn_enter_room)).setText("开启房间");
                        }
                    } else {
                        uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(GONE);
                    }
                }
                // Share links are shown for a room not yet created, whatever the event status.
                uiAlertController.findViewById(R.id.share_ll).setVisibility(VISIBLE);
            } else if (noticeData.getRoomStatus() == 1) {//房间进行中
                // While the room is live, only co-hosts see the enter button, and sharing is
                // hidden. Room statuses other than 0, 1 and 2 change none of these controls.
                if (noticeData.isHasMe()) {
                    ((Button) uiAlertController.findViewById(R.id.btn_enter_room)).setText("进入房间");
                    uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(VISIBLE);
                } else {
                    uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(GONE);
                }
                uiAlertController.findViewById(R.id.share_ll).setVisibility(GONE);
            } else if (noticeData.getRoomStatus() == 2) {//房间已结束
                // An ended room hides sharing, enter, follow and edit, and shows the closed label.
                uiAlertController.findViewById(R.id.share_ll).setVisibility(GONE);
                uiAlertController.findViewById(R.id.room_had_close_tv).setVisibility(VISIBLE);
                uiAlertController.findViewById(R.id.btn_enter_room).setVisibility(GONE);
                mNoticeDetailFollowStatusBt.setVisibility(GONE);
                txt_edit.setVisibility(GONE);
            }
        }

        // With a description, the description view shows the co-host prefix followed by the
        // description, replacing the plain description set earlier. Without one, it shows just the
        // names, or is hidden when there are none.
        if (!TextUtils.isEmpty(noticeDesc)) {
            if (mDescTv != null) {
                mDescTv.setVisibility(VISIBLE);
                buffer.append(noticeDesc);
                mDescTv.setText(buffer);
            }

        } else {
            if (!TextUtils.isEmpty(buffer)) {
                mDescTv.setVisibility(VISIBLE);
                mDescTv.setText(buffer);
            } else
                mDescTv.setVisibility(GONE);
        }

        // With no room id (empty or "0"), the button posts a CreateRoomEvent with the co-hosts and
        // event id. Otherwise it posts a JoinRoomEvent, but only when the room is live. The dialog
        // closes in every case.
        uiAlertController.findViewById(R.id.btn_enter_room).setOnClickListener(view -> {
            if (TextUtils.isEmpty(noticeData.getRoomId()) || "0".equals(noticeData.getRoomId())) {
                EventBus.getDefault().post(new CreateRoomEvent(userLists, noticeData.getEventId()));
            } else {
                if (noticeData.getRoomStatus() == 1) {//房间进行中
                    EventBus.getDefault().post(new JoinRoomEvent(noticeData.getRoomId()));
                }
            }
            uiAlertController.dismiss();
        });

        uiAlertController.findViewById(R.id.notice_detail_follow_status_bt).setOnClickListener(view -> {
            setFollow(noticeData);
        });

        // Copies the share URL only once the payload has arrived. The confirmation toast and the
        // dismiss happen either way.
        uiAlertController.findViewById(R.id.notice_detail_copy_link_tv).setOnClickListener(view -> {
            if (shareRoomBean != null) {
                SystemUtils.copy(getContext(), shareRoomBean.getShareUrl());
            }
            UIToast.show(getContext(), "复制成功");
            uiAlertController.dismiss();
        });

        uiAlertController.findViewById(R.id.notice_detail_edit_tv).setOnClickListener(view -> {
            AddNoticeActivity.actionView(((Activity) getContext()), 291, noticeData);
            uiAlertController.dismiss();
        });

        // If WeChat is not installed, shows a toast and returns with the dialog still open.
        // Otherwise shares the cover, URL, title and description through ShareWebUtil when the
        // payload exists, then dismisses.
        uiAlertController.findViewById(R.id.txt_wx_share).setOnClickListener(view -> {
            if (!ShareAppCheckUtil.isInstallWeChat(getContext())) {
                UIToast.show(getContext(), "未安装微信");
                return;
            }
            if (shareRoomBean != null) {
                ShareWebUtil shareWebUtil = new ShareWebUtil();
                shareWebUtil.shareWebToWeChat(getContext(), shareRoomBean.getCover(), shareRoomBean.getShareUrl(), shareRoomBean.getWxTitle(), shareRoomBean.getWxDesc());
            }
            uiAlertController.dismiss();
        });
        // Same flow as the WeChat share, using the Weibo install check and the Weibo title,
        // summary and URL.
        uiAlertController.findViewById(R.id.txt_weibo_share).setOnClickListener(view -> {
            if (!ShareAppCheckUtil.isInstallSina(getContext())) {
                UIToast.show(getContext(), "未安装微博");
                return;
            }
            if (shareRoomBean != null) {
                ShareWeibo weibo = new ShareWeibo();
                weibo.init(getContext());
                weibo.shareH5(getContext(), shareRoomBean.getWeiboTitle(), shareRoomBean.getWeiboShareSummary(), shareRoomBean.getShareUrl());
            }
            uiAlertController.dismiss();
        });
        // Builds a plain-text ACTION_SEND chooser. The subject is the share title. The text is the
        // WeChat description, a space and the URL, or the URL alone when that description is
        // empty. When labelRes is 0 the chooser title is the non-localized label, otherwise a
        // fixed name. Exceptions are printed, and the dialog closes anyway.
        uiAlertController.findViewById(R.id.brn_share_system).setOnClickListener(view -> {
            if (shareRoomBean != null) {
                try {
                    ApplicationInfo applicationInfo = view.getContext().getApplicationInfo();
                    int stringId = applicationInfo.labelRes;
                    String appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : "开谈";
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareRoomBean.getShareTitle());
                    String shareDesc = (TextUtils.isEmpty(shareRoomBean.getWxDesc()) ? "" : shareRoomBean.getWxDesc() + " ") + shareRoomBean.getShareUrl();
                    intent.putExtra(Intent.EXTRA_TEXT, shareDesc);
                    getContext().startActivity(Intent.createChooser(intent, appName));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            uiAlertController.dismiss();
        });
        uiAlertController.show();
    }

    /**
     * Does nothing when there are no co-hosts or the notice is already followed. Otherwise it
     * shows a centered confirmation. Its follow-all button cancels the dialog, starts the button
     * animation and sends one follow request for all co-hosts.
     */
    private void setFollow(final NoticeBean noticeData) {
        List<UserBean> mListFrom = noticeData.getCoHostUsers();
        if (mListFrom == null || mListFrom.size() == 0) {
            return;
        }
        if (!noticeData.isHasFollow()) {
            uiAlertController = new SimpleDialog.Builder(getContext())
                    .setGravity(Gravity.CENTER)
                    .create(R.layout.pop_notice_follow_layout);
            uiAlertController.findViewById(R.id.cancel_bt).setOnClickListener(view -> uiAlertController.cancel());
            uiAlertController.findViewById(R.id.follow_all_user_bt).setOnClickListener(view -> {
                uiAlertController.cancel();
                SubmitButton submitButton = uiAlertController.findViewById(R.id.follow_all_user_bt);
                submitButton.animStart();
                followAllUser(mListFrom, noticeData);
            });
            uiAlertController.show();
        }
    }

    /**
     * Puts a comma before each id, then drops the first character. For example, ids 11 and 22
     * build ",11,22" and send "11,22". The list must be non-empty, as setFollow ensures, because
     * substring(1) needs at least one character.
     */
    private void followAllUser(List<UserBean> mListsFrom, final NoticeBean noticeData) {
        StringBuilder builder = new StringBuilder();
        for (UserBean user : mListsFrom
        ) {
            builder.append(",");
            builder.append(user.getId());
        }
        String ids = builder.toString();

        RelationFollowsTask relationFollowsTask = new RelationFollowsTask();
        relationFollowsTask.addParams("displayFollowIds", ids.substring(1));
        disposables.add(HttpTool.post(relationFollowsTask, new Response<Object>() {
            @Override
            public void onWillComplete(int code) {
                uiAlertController.cancel();
                SubmitButton submitButton = uiAlertController.findViewById(R.id.follow_all_user_bt);
                submitButton.animStop();
            }

            @Override
            public void onSuccess(Object data) {
                // On success, a centered success dialog replaces the field. Its OK button closes
                // it, calls hasFollow on the notice and switches the detail dialog's follow button
                // to the active icon.
                uiAlertController = new SimpleDialog.Builder(getContext())
                        .setGravity(Gravity.CENTER)
                        .create(R.layout.pop_notice_follow_succeed_layout);
                uiAlertController.findViewById(R.id.ok_bt).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uiAlertController.cancel();
                        noticeData.hasFollow();
                        if (mNoticeDetailFollowStatusBt != null) {
                            mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_follow_notice_active));
                        }

                    }
                });
                uiAlertController.show();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed follow request shows the server message as a toast.
                UIToast.show(getContext(), message);
            }
        }));
    }
}
