/*
 * Shows another user's profile page, looked up by the userId that ARouter injection delivers in
 * onFindView. onRequestData posts a UserUpdateTask with that id. On success, initView fills the
 * header, counters, certification row and follow button, upInvitePerson writes the join date, and
 * the Weibo row appears only if bind info came back. The loaded data is kept in userBean and
 * wbBindInfo, which onClick reads for navigation, the settings dialog and the like-count alert,
 * checking for null while the request is pending. Scrolling swaps in a pinned avatar and blurred
 * top background once the main avatar leaves view, and the settings dialog is held in a field so
 * onDestroy can cancel it.
 */
package com.ixrorel.app.page.user.others;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.action.FollowCallBack;
import com.ixrorel.app.action.FollowClick;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.InviteUser;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.CommonUtils;
import com.ixrorel.app.library.util.NumberUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.CenterTextView;
import com.ixrorel.app.library.view.ClickListener;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.dialog.UIAlertController;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.SetBlackTask;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.UserScrollView;
import com.ixrorel.app.widgets.room.UserInfoRecommendWidget;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.utils.TimeUtils;
import com.ixrorel.basic.view.UIToast;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

/**
 * 个人信息页
 */
public class OthersInfoActivity extends BaseMvcActivity implements View.OnClickListener {

    /*头像的其他位置信息*/
    private TopNavigationWidget mTopNavigationhitWidget;
    /**
     * Small avatar in the pinned top bar; the scroll listener shows it only while simpleView is
     * not fully visible.
     */
    private AvatarView mAvatarHit;

    private UserScrollView mScrollView;

    private GaussianBlurWidget frameBg;
    /**
     * Blurred avatar backdrop behind the pinned bar, toggled together with mAvatarHit; frameBg
     * carries the same image for the main header.
     */
    private GaussianBlurWidget frameTopBg;
    private View mRootView = null;

    private TextView txtName;
    private TextView txtNickName;
    private TextView txtAttentionNum;
    private TextView txtFansNum;
    private TextView mTxtPhraseNum;

    private TextView userIntroduceTv;

    private TextView joinedTimeTv;

    private CheckBox checkBox;

    /**
     * Loading and error overlay for the profile request; it is hidden as the request completes,
     * and on failure it shows the message with a retry that reruns onRequestData.
     */
    private AutoClearAnimationFrameLayout msgLayout;

    private UserInfoRecommendWidget recommendWidget;

    private CenterTextView followBtn;

    private AvatarView simpleView;

    private View mInviteBody;
    private AvatarView mInviteUserSimpleDrawView;
    private TextView mTxtInviteName, mTxtInvDesc;
    //认证
    private SimpleDraweeView mSimpleDraweeViewV;
    private TextView mTxtRzContent;
    //微博
    private RelativeLayout wbBody;
    private SimpleDraweeView mSimpWbHeadView;
    private TextView mTxtWbName;

    private LinearLayout mLayoutUserV;//认证布局

    private UserLevelLogoView mUserLevelLogoView;
    private AnchorLevelLogoView mAnchorLevelLogoView;

    /**
     * Package-private rather than private so the ARouter injector in this package can assign it
     * from the "userId" extra; null or empty means no profile can be requested.
     */
    String userId;

    /**
     * Profile from the last successful request; it stays null until then, which is why each click
     * branch that uses it checks first.
     */
    private UserBean userBean;
    private WbBindInfoBean wbBindInfo;
    /**
     * Settings dialog kept as a field so onDestroy can cancel it if the activity goes away while
     * it is showing.
     */
    private SimpleDialog uiAlertController;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_others_info);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onFindView() {
        // Fills userId from the intent extras; onInitData and onRequestData read it, so this must
        // run before them.
        ARouter.getInstance().inject(this);
        frameBg = findViewById(R.id.frame_bg);
        frameTopBg = findViewById(R.id.frame_top_bg);
        mRootView = findViewById(R.id.root_view);
        TopNavigationWidget toolbar = findViewById(R.id.toolbar);
        // The main toolbar's back button is hidden; the left button of the pinned toolbar_hit bar
        // is the one wired to finish().
        toolbar.leftBtn().setVisibility(View.INVISIBLE);
        txtName = findViewById(R.id.txt_name);
        txtNickName = findViewById(R.id.txt_nick_name);
        txtAttentionNum = findViewById(R.id.txt_attention_num);
        txtFansNum = findViewById(R.id.txt_fans_num);
        mTxtPhraseNum = findViewById(R.id.txt_phrase_num);

        userIntroduceTv = findViewById(R.id.user_introduce_tv);

        joinedTimeTv = findViewById(R.id.joined_time_tv);

        simpleView = findViewById(R.id.simple_view);


        /*邀请*/
        mInviteBody = findViewById(R.id.invite_body);
        mInviteUserSimpleDrawView = findViewById(R.id.surname);
        mTxtInviteName = findViewById(R.id.txt_tvname);
        mTxtInvDesc = findViewById(R.id.txt_tvdetails);


        checkBox = findViewById(R.id.others_set_info_cb);

        msgLayout = findViewById(R.id.msg_layout);

        mSimpleDraweeViewV = findViewById(R.id.icon_user_v);
        mTxtRzContent = findViewById(R.id.txt_rz_content);

        mSimpWbHeadView = findViewById(R.id.simple_wb_head);
        mTxtWbName = findViewById(R.id.txt_wb_name);

        mScrollView = findViewById(R.id.scroll_view);

        /*置顶头像*/
        mTopNavigationhitWidget = findViewById(R.id.toolbar_hit);
        mAvatarHit = findViewById(R.id.iv_avatar_hit);
        recommendWidget = findViewById(R.id.widget_recommend);
        followBtn = findViewById(R.id.btn_follow);
        wbBody = findViewById(R.id.rl_wb_body);

        mLayoutUserV = findViewById(R.id.layout_user_v);

        mUserLevelLogoView = findViewById(R.id.user_level_logo_view);
        mAnchorLevelLogoView = findViewById(R.id.anchor_level_logo_view);
    }

    @Override
    protected boolean onInitData() {
        // Reports whether a usable id arrived, treating both null and "" as missing.
        return !TextUtils.isEmpty(userId);
    }

    @Override
    protected void onSetListener() {

        // ClickListener wraps this activity so these views route their taps into onClick, which
        // dispatches on the view id.
        mUserLevelLogoView.setOnClickListener(new ClickListener(this));
        mAnchorLevelLogoView.setOnClickListener(new ClickListener(this));
        wbBody.setOnClickListener(new ClickListener(this));
        mInviteUserSimpleDrawView.setOnClickListener(new ClickListener(this));

        mTopNavigationhitWidget.leftBtn().setOnClickListener(view -> finish());
        // Each check calls show() on the recommendation widget again; unchecking only hides it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                recommendWidget.setVisibility(View.VISIBLE);
                recommendWidget.show();
            } else {
                recommendWidget.setVisibility(View.GONE);
            }

        });

        // Screen size is read once, when listeners are set, and the lambda reuses that array for
        // every scroll event.
        int[] displayPixels = SystemUtils.getDisplayPixels(context);
        mScrollView.setScrollViewListener((scrollView, i, i1, i2, i3) -> {
            // i1 is the current vertical scroll offset; it is passed with the screen size to test
            // whether simpleView is fully on screen.
            if(CommonUtils.getLocalVisibleRect(displayPixels[0],
                    displayPixels[1],context,simpleView,i1)){

                /*完全在可视范围内，背景不显示*/
                mAvatarHit.setVisibility(View.INVISIBLE);
                frameTopBg.setVisibility(View.GONE);
            }else{
                frameTopBg.setVisibility(View.VISIBLE);
                mAvatarHit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRequestData() {
        // The retry path re-enters here, so each attempt shows the loading animation again and
        // adds a new subscription to the disposables.
        msgLayout.showLoadingAnim();
        UserUpdateTask userUpdate = new UserUpdateTask();
        // The server looks the profile up by displayId, sent as the injected userId.
        userUpdate.addParams("displayId", userId);
        getDisposables().add(
                HttpTool.post(userUpdate, new Response<MemberBean>() {
                    @Override
                    public void onWillComplete(int requestId) {
                        msgLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(MemberBean result) {
                        // A null result leaves all views, userBean and wbBindInfo untouched.
                        if (result != null) {
                            initView(result);
                            // initView must run first because upInvitePerson formats the creation
                            // time from the userBean field that initView sets.
                            upInvitePerson(result.getInviteUser());

                            // Without bind info the Weibo row is hidden and wbBindInfo keeps any
                            // earlier value; onClick also checks its openId before opening it.
                            if (result.getWbBindInfo() != null) {
                                wbBindInfo = result.getWbBindInfo();
                                mSimpWbHeadView.setImageURI(wbBindInfo.getHeadface());
                                mTxtWbName.setText(wbBindInfo.getNick());
                                wbBody.setVisibility(View.VISIBLE);
                            } else {
                                wbBody.setVisibility(View.GONE);

                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestId, String errorMessage) {
                        msgLayout.showError(errorMessage, view -> onRequestData());
                    }
                })
        );
    }

    @Override
    protected void setStatusBar() {

        Window window = getWindow();

        // Translucent status is cleared so that the explicit transparent color set below takes
        // effect instead of the system scrim.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        // 适配不同Android版本显示效果
        if (Build.VERSION.SDK_INT >= 26) {

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content, including the blurred header,
            // draw under the status bar without the insets shifting as the bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else {

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

        // setStatusBarColor only applies while the window draws system bar backgrounds, so this
        // flag is added before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Binds a loaded profile to the header views and stores it in userBean for later clicks and
     * dialogs.
     */
    private void initView(UserBean userBean) {
        this.userBean = userBean;
        // The follow button is hidden when CurrentData reports the profile as the signed-in user's
        // own.
        followBtn.setVisibility(CurrentData.user().isSelf(userBean) ?
                View.GONE : View.VISIBLE);
        recommendWidget.setUId(userBean.getId());
        frameBg.setData(userBean.getAvatar());
        frameTopBg.setData(userBean.getAvatar());
        // FollowClick sends the follow request. On success the returned bean redraws the button
        // through followStatus; on error the message appears as a top toast over the root view.
        followBtn.setOnClickListener(new FollowClick(getDisposables(), userBean, new FollowCallBack() {
            @Override
            public void followSuccess(UserBean userBean) {
                followStatus(userBean);
            }

            @Override
            public void followError(int action, String message) {
                TopToast.show(context, mRootView, message);
            }
        }));
        simpleView.setImage(userBean);
        mAvatarHit.setImage(userBean);
        txtName.setText(userBean.getDisplayName());
        // The nickname is shown with an @ prefix, so "ann" becomes "@ann".
        txtNickName.setText(String.format("@%s", userBean.getNickname()));
        txtAttentionNum.setText(NumberUtil.format2String(userBean.getFollowing()));
        txtFansNum.setText(NumberUtil.format2String(userBean.getFollowers()));
        mTxtPhraseNum.setText(NumberUtil.format2String(userBean.getReceiveDigCount()));

        // An empty or null signature shows the placeholder "暂无简介" (no introduction yet) in the
        // dimmed color variant.
        if (TextUtils.isEmpty(userBean.getSignature())) {
            userIntroduceTv.setText("暂无简介");
            userIntroduceTv.setTextColor(ContextCompat.getColor(context, R.color.color_121212_50));
        } else {
            userIntroduceTv.setText(userBean.getSignature());
            userIntroduceTv.setTextColor(ContextCompat.getColor(context, R.color.color_121212));

        }
        /*认证信息*/
        if (userBean.getLaveIcon() > 0) {
            mLayoutUserV.setVisibility(View.VISIBLE);
            mSimpleDraweeViewV.setImageURI(CurrentData.remoteConfig().getIcon(2, userBean.getLaveIcon()));
            // With a description, the text and shaped background are shown; without one, the text
            // is hidden and the background cleared, leaving only the icon.
            if (!StringUtils.isEmpty(userBean.getLevelDesc())) {
                mTxtRzContent.setVisibility(View.VISIBLE);
                mTxtRzContent.setText(userBean.getLevelDesc());
                mLayoutUserV.setBackgroundResource(R.drawable.shape_color_ff9500_a30_r14);
            } else {
                mTxtRzContent.setVisibility(View.GONE);
                mLayoutUserV.setBackground(null);
            }
        } else {
            mLayoutUserV.setVisibility(View.GONE);
        }

        // Sets the description text whenever one exists, whatever the icon level is.
        if (!StringUtils.isEmpty(userBean.getLevelDesc())) {
            mTxtRzContent.setVisibility(View.VISIBLE);
            mTxtRzContent.setText(userBean.getLevelDesc());
        }


        // Sets the initial follow-button state from the loaded relation.
        followStatus(userBean);

        mUserLevelLogoView.setData(userBean.getUserLevel());
        mAnchorLevelLogoView.setData(userBean.getAnchorLevel());

    }

    /**
     * Maps the follow relation code to the button. 0 or 2 gives the unselected "关注" (follow)
     * state, 1 gives the selected "已关注" (following) state, and 3 gives the selected "相互关注"
     * (mutual) state. Any other code leaves the button as it was.
     */
    private void followStatus(UserBean userBean) {
        if (userBean.getFollowRelation().getRelation() == 0 || userBean.getFollowRelation().getRelation() == 2) {
            followBtn.setSelected(false);
            followBtn.setText("关注");
            followBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow, 0, 0, 0);
        } else if (userBean.getFollowRelation().getRelation() == 1) {
            followBtn.setSelected(true);
            followBtn.setText("已关注");
            followBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_followed, 0, 0, 0);
        } else if (userBean.getFollowRelation().getRelation() == 3) {
            followBtn.setSelected(true);
            followBtn.setText("相互关注");
            followBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow_both, 0, 0, 0);
        }
    }

    private void upInvitePerson(InviteUser inviteUser) {
        // The pattern yields zero-padded year, month and day separated by 年, 月 and 日.
        joinedTimeTv.setVisibility(View.VISIBLE);
        joinedTimeTv.setText(String.format("%s 加入到开谈",
                TimeUtils.format(userBean.getCreateTime(), "yyyy年MM月dd日")));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids with no branch are ignored.
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.iv_setting) {

            // A new dialog is built on every tap, replacing the field's reference to any earlier
            // one.
            uiAlertController = new SimpleDialog.Builder(context).create(R.layout.pop_set_black_layout);
            if (userBean != null) {
                TextView blackBtn = uiAlertController.findViewById(R.id.txt_set_black);
                // The label reflects the current blacklist state, which setBlack updates after a
                // successful request.
                blackBtn.setText(userBean.isHasBlack() ? "已拉黑" : "拉黑");
            }
            uiAlertController.findViewById(R.id.txt_set_black).setOnClickListener(v1 -> {
                // Once the user is already blacklisted, tapping the entry does nothing and the
                // dialog stays open.
                if (userBean != null && !userBean.isHasBlack()) {
                    setBlack(userBean);
                    uiAlertController.dismiss();
                }
            });
            // Report dismisses the dialog first, then opens the report page with the profile as a
            // Parcelable, but only if the profile has loaded.
            uiAlertController.findViewById(R.id.txt_set_report).setOnClickListener(v1 -> {
                uiAlertController.dismiss();
                if (userBean != null) {
                    ARouter.getInstance().build("/home/user/report")
                            .withParcelable("userBean", userBean).navigation();
                }
            });
            uiAlertController.findViewById(R.id.txt_close).setOnClickListener(v1 -> {
                uiAlertController.dismiss();
            });

            uiAlertController.show();
        } else if (id == R.id.linear_attention) {
            if (userBean != null) {
                ARouter.getInstance().build("/home/user/following")
                        .withString("userId", userBean.getId())
                        .navigation();
            }
        } else if (id == R.id.linear_fans) {
            if (userBean != null) {
                ARouter.getInstance().build("/home/user/fans")
                        .withString("userId", userBean.getId())
                        .navigation();
            }
        } else if (id == R.id.rl_wb_body) {
            // Opening the Weibo profile needs an openId; a bind record without one makes the tap a
            // no-op.
            if (wbBindInfo != null && wbBindInfo.getOpenId() != null) {
                CommonUtils.openSendWeiboUser(this, wbBindInfo.getOpenId());
            }
        } else if (id == R.id.simple_view) {
            if (userBean != null) {
                ARouter.getInstance().build("/home/upUserHead")
                        .withParcelable("user", userBean)
                        .navigation();
            }

        } else if (id == R.id.linear_phrase) {
            if (userBean == null) return;
            // The alert quotes the display name and like count, formatted under the CHINA locale;
            // a name "Ann" with 12 likes renders "\"Ann\"共收到12个赞".
            new UIAlertController
                    .Builder(v.getContext())
                    .setTopBg(R.drawable.icon_phrase_top_bg)
                    .setDesc(new Text(String.format(Locale.CHINA, "\"%s\"共收到%d个赞", userBean.getDisplayName(), userBean.getReceiveDigCount())))
                    .setOk(new Text("确定"))
                    .createCenterSingleBt()
                    .show();
        }
    }


    /**
     * 设置拉黑
     */
    private void setBlack(UserBean userBean) {
        // Asks for confirmation first. Only the OK button sends SetBlackTask with the user's id;
        // cancel just closes the dialog.
        new UIAlert
                .Builder(this)
                .setTitle(new Text("是否要拉黑" + userBean.getDisplayName()))
                .setMsg(new Text("拉黑后不会再进入你是演讲者的房间"))
                .setCancel(new Text("取消"))
                .setOk(new Text("拉黑"),
                        (dialog, which) -> {
                            dialog.dismiss();
                            SetBlackTask setBlackTask = new SetBlackTask();
                            setBlackTask.addParams("displayBlackId", userBean.getId());
                            getDisposables().add(
                                    HttpTool.post(setBlackTask, new Response<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean result) {
                                            // The toast is anchored to the first child of the
                                            // content frame, which is the activity's own root
                                            // layout view.
                                            TopToast
                                                    .grayInfo(
                                                            context,
                                                            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                                                            userBean.getDisplayName() + "已被拉入黑名单");
                                            // Marks the bean locally, so the settings dialog shows
                                            // "已拉黑" next time and the entry no longer starts this
                                            // flow. On failure the flag stays false and the server
                                            // message is toasted instead.
                                            userBean.setHasBlack(true);
                                        }

                                        @Override
                                        public void onFailure(int requestId, String errorMessage) {
                                            UIToast.show(context, errorMessage);
                                        }
                                    })
                            );
                        })
                .create()
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the settings dialog before the window is torn down keeps it from leaking that
        // window; the field is then cleared.
        if (uiAlertController != null) {
            uiAlertController.cancel();
            uiAlertController = null;
        }
    }
}
