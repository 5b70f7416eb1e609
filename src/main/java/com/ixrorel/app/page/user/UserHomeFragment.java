/*
 * Shows the signed-in member's profile page and runs a Weibo account-binding flow from it. Each
 * resume copies the cached member from CurrentData into the views, and onRequestData or a
 * ChangeHeadShortEvent refreshes that cache from the server first. Taps are dispatched by view id
 * in onClick, mostly to ARouter routes. Binding runs as one chain: the third-party login listener
 * gives doGetWbRequest a token and uid, the Weibo profile is fetched, its avatar is downloaded,
 * uploaded, and sent with the profile to a bind request whose result is stored back into
 * CurrentData. onFindView must run before the other callbacks, because they all dereference the
 * view fields it fills.
 */
package com.ixrorel.app.page.user;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.bean.WbUserBean;
import com.ixrorel.app.bean.WxRequestBean;
import com.ixrorel.app.bean.event.ChangeHeadShortEvent;
import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.InviteUser;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.network.oss.OssBean;
import com.ixrorel.app.library.util.CommonUtils;
import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.library.util.NumberUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.library.util.third.ThirdLoginManger;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.ClickListener;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.BindWbTask;
import com.ixrorel.app.network.UserUpdateTask;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.user.anchor.widget.AnchorLevelLogoView;
import com.ixrorel.app.page.user.anchor.widget.UserLevelLogoView;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.UserScrollView;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.OssDownloadTask;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.utils.TimeUtils;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.Constants;
import com.ixrorel.module.share.ShareAppCheckUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：个人中心
 */
public class UserHomeFragment extends BaseMvcFragment implements View.OnClickListener {

    /**
     * Its scroll callback, set in onSetListener, toggles the blurred top bar and the floating
     * avatar.
     */
    private UserScrollView mScrollView;

    /**
     * Secondary toolbar; both it and its left button send clicks straight to onClick.
     */
    private TopNavigationWidget mTopNavigationhitWidget;

    //编辑
    private ConstraintLayout mConstraintEditBody;
    //头像View
    private AvatarView mAvatarView;
    //名称
    private TextView mTxtName, mTxtNickName;
    //关注数量
    private TextView mTxtAttention;
    //邀请View
    private View mInviteBody;
    /**
     * Tapping it opens the inviter's profile, looked up from CurrentData rather than from
     * userBean.
     */
    private AvatarView mInviteUserSimpleDrawView;
    //邀请的名称
    private TextView mTxtInviteName;
    /**
     * Invite description text; it is looked up here but not written anywhere in this class.
     */
    private TextView mTxtInvDesc;
    /**
     * Shows the member's join date, which upUserData makes visible each time it runs.
     */
    private TextView mTxtTime;
    /**
     * Bound-to-Weibo marker, visible only while bind info exists or right after a successful bind.
     */
    private ImageView mIvOnBindVb;
    /**
     * Weibo avatar: the bound account's head image, otherwise a local placeholder image.
     */
    private SimpleDraweeView mSimpWbHeadView;
    /**
     * Shows the bound Weibo nickname, or the "绑定微博" prompt when nothing is bound.
     */
    private TextView mTxtWbName;
    //粉丝数量
    private TextView mTxtFansNum;
    //个性签名
    private TextView mTxtSinger;
    //简介
    private TextView mTxtEditHit;

    //悬浮的View
    private AvatarView mAvatarHit;

    /**
     * Snapshot of the cached member taken in upUserData. It stays null until a cached user exists,
     * and the onClick branches for followers, fans and levels read it directly.
     */
    private MemberBean userBean;

    /**
     * Loading overlay; it is dismissed by the refresh request's onWillComplete and by every exit
     * point of the binding chain.
     */
    private LoadingWidget mLoadingWidget;

    /**
     * Shared login manager singleton. Its listener is set in onSetListener, it receives activity
     * results from onActivityResult, and it is released in onDestroy.
     */
    private ThirdLoginManger mThirdLodingManger;
    // 微博用户数据
    private WbUserBean wbUserBean;

    //V 会员标识。
    private SimpleDraweeView mSimpleDraweeViewV;
    //认证标题
    private TextView mTxtRzContent;
    /**
     * Container for the verification badge, hidden entirely when the member has no badge icon.
     */
    private LinearLayout mLayoutUserV;

    /**
     * Name-change bottom dialog, built on the first tap of the name and reused for later taps.
     */
    private SimpleDialog uiAlertController;

    /**
     * Wallet entry that opens the wallet route.
     */
    private TextView mTvWallet;

    @Override
    protected void onFindView(View rootView) {
        // Both blur widgets receive the avatar in upUserData; frameTopBg is also shown or hidden
        // as the page scrolls.
        frameBg = rootView.findViewById(R.id.frame_bg);
        frameTopBg = rootView.findViewById(R.id.frame_top_bg);
        TopNavigationWidget topNavigationWidget = rootView.findViewById(R.id.toolbar);
        // INVISIBLE rather than GONE, so the hidden back button still takes up its space in the
        // toolbar.
        topNavigationWidget.leftBtn().setVisibility(View.INVISIBLE);

        mAvatarView = rootView.findViewById(R.id.user_head_view);
        mTxtName = rootView.findViewById(R.id.txt_name);
        mTxtNickName = rootView.findViewById(R.id.txt_nick_name);
        mTxtAttention = rootView.findViewById(R.id.txt_attention_num);
        mTxtFansNum = rootView.findViewById(R.id.txt_fans_num);
        mConstraintEditBody = rootView.findViewById(R.id.const_edit_body);
        mInviteBody = rootView.findViewById(R.id.invite_body);
        mInviteUserSimpleDrawView = rootView.findViewById(R.id.surname);
        mTxtInviteName = rootView.findViewById(R.id.txt_tvname);
        mTxtInvDesc = rootView.findViewById(R.id.txt_tvdetails);
        mTxtTime = rootView.findViewById(R.id.txt_time);
        mIvOnBindVb = rootView.findViewById(R.id.flag_bind_wb);
        mTxtSinger = rootView.findViewById(R.id.txt_singer);
        mTxtEditHit = rootView.findViewById(R.id.txt_hit_edit);
        mLoadingWidget = rootView.findViewById(R.id.load_widget);
        mSimpleDraweeViewV = rootView.findViewById(R.id.icon_user_v);
        mTxtRzContent = rootView.findViewById(R.id.txt_rz_content);
        mLayoutUserV = rootView.findViewById(R.id.layout_user_v);
        mSimpWbHeadView = rootView.findViewById(R.id.simple_wb_head);
        mTxtWbName = rootView.findViewById(R.id.txt_wb_name);
        mScrollView = rootView.findViewById(R.id.scroll_view);
        mTopNavigationhitWidget = rootView.findViewById(R.id.toolbar_hit);
        mAvatarHit = rootView.findViewById(R.id.iv_avatar_hit);
        mTvWallet = rootView.findViewById(R.id.tv_wallet);
        mUserLevelLogoView = rootView.findViewById(R.id.user_level_logo_view);
        mAnchorLevelLogoView = rootView.findViewById(R.id.anchor_level_logo_view);
    }

    /**
     * Declared here but assigned in onFindView like the other view fields.
     */
    private GaussianBlurWidget frameBg, frameTopBg;

    private UserLevelLogoView mUserLevelLogoView;//用户等级
    private AnchorLevelLogoView mAnchorLevelLogoView;//主播等级

    /**
     * Registers with EventBus for ChangeHeadShortEvent; onDestroy unregisters, and the two calls
     * must stay paired.
     */
    @Override
    protected void onInitView(View view) {
        EventBus.getDefault().register(this);
        mThirdLodingManger = ThirdLoginManger.getInstance();
    }

    @Override
    public void onResume() {
        // Rebinds on every resume, so changes that other screens write into CurrentData show up
        // when the user returns here.
        super.onResume();
        upUserData();
    }

    //将用户数据赋值到界面上面
    private void upUserData() {
        userBean = CurrentData.user().get();
        // With no cached member the views keep whatever they showed before.
        if (userBean == null) return;

        frameBg.setData(userBean.getAvatar());
        frameTopBg.setData(userBean.getAvatar());

        mAvatarView.setImage(userBean);
        mAvatarHit.setImage(userBean.getAvatar(), userBean.getDisplayName());
        mTxtName.setText(userBean.getDisplayName());
        // For example, nickname "abc" is shown as "@abc".
        mTxtNickName.setText(String.format("@%s", userBean.getNickname()));
        mTxtTime.setVisibility(View.VISIBLE);
        // The creation time is formatted as a year-month-day string and then placed into the
        // "加入到开谈" sentence.
        String time = TimeUtils.format(userBean.getCreateTime(), "yyyy年MM月dd日");
        mTxtTime.setText(String.format("%s 加入到开谈", time));
        mTxtAttention.setText(NumberUtil.format2String(userBean.getFollowing()));
        mTxtFansNum.setText(NumberUtil.format2String(userBean.getFollowers()));

        // A non-empty signature is shown and the edit hint switches to the muted active style. An
        // empty one hides the signature row and uses the orange hint colour and icon.
        if (!StringUtils.isEmpty(userBean.getSignature())) {
            mTxtSinger.setVisibility(View.VISIBLE);
            mTxtEditHit.setText("编辑简介");
            mTxtEditHit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_121212_30));
            mTxtEditHit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_edit_intro_active, 0, 0, 0);
            mTxtSinger.setText(userBean.getSignature());
        } else {
            mTxtSinger.setVisibility(View.GONE);
            mTxtEditHit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ff9500));
            mTxtEditHit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_edit_intro, 0, 0, 0);
        }
        // A badge icon value above zero shows the badge, with its image URL looked up from the
        // remote config using 2 as the first argument and the icon value as the second.
        if (userBean.getLaveIcon() > 0) {
            mLayoutUserV.setVisibility(View.VISIBLE);
            mSimpleDraweeViewV.setImageURI(CurrentData.remoteConfig().getIcon(2, userBean.getLaveIcon()));

            // Only a non-empty level description gets the text and the rounded background;
            // otherwise the badge shows the icon alone, with no background.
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
        // With bind info present, the head image and nick come from it. Otherwise the row is reset
        // to the prompt text and a local resource image.
        if (userBean.getWbBindInfo() != null) {
            WbBindInfoBean bindInfoBean = userBean.getWbBindInfo();
            mSimpWbHeadView.setImageURI(bindInfoBean.getHeadface());
            mTxtWbName.setText(bindInfoBean.getNick());
            mIvOnBindVb.setVisibility(View.VISIBLE);
        } else {
            mIvOnBindVb.setVisibility(View.GONE);
            mTxtWbName.setText("绑定微博");
            final Uri uri = Uri.parse("res:///2131165656");
            // A controller is built here instead of calling setImageURI, so the placeholder load
            // gets tap-to-retry enabled.
            AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setTapToRetryEnabled(true)
                    .build();
            mSimpWbHeadView.setController(mDraweeController);
        }

        //用户等级
        mUserLevelLogoView.setData(userBean.getUserLevel());
        // Both level logos are refreshed on every bind, so level changes from a server refresh
        // appear at once.
        mAnchorLevelLogoView.setData(userBean.getAnchorLevel());
    }

    @Override
    protected void onSetListener(View rootView) {
        // These listeners and the setting and decorate ones use the fragment directly; the rest
        // are wrapped in ClickListener.
        mTopNavigationhitWidget.leftBtn().setOnClickListener(this);
        mTopNavigationhitWidget.setOnClickListener(this);

        mConstraintEditBody.setOnClickListener(new ClickListener(this));
        mAvatarView.setOnClickListener(new ClickListener(this));
        mTxtName.setOnClickListener(new ClickListener(this));
        mTxtNickName.setOnClickListener(new ClickListener(this));
        mInviteUserSimpleDrawView.setOnClickListener(new ClickListener(this));
        mTvWallet.setOnClickListener(new ClickListener(this));
        mUserLevelLogoView.setOnClickListener(new ClickListener(this));
        mAnchorLevelLogoView.setOnClickListener(new ClickListener(this));

        rootView.findViewById(R.id.rl_wb_body).setOnClickListener(new ClickListener(this));
        rootView.findViewById(R.id.linear_fans).setOnClickListener(new ClickListener(this));
        rootView.findViewById(R.id.linear_attention).setOnClickListener(new ClickListener(this));
        rootView.findViewById(R.id.iv_setting).setOnClickListener(this);
        rootView.findViewById(R.id.tv_decorate).setOnClickListener(this);

        //微博获取数据
        mThirdLodingManger.setOnThirdLoginListener((type, name, accessToken, uid) -> doGetWbRequest(accessToken, uid));

        // The screen size is read once here and reused on every scroll event.
        int[] displayPixels = SystemUtils.getDisplayPixels(getContext());
        mScrollView.setScrollViewListener((scrollView, x, scrollY, oldx, oldy) -> {
            // When getLocalVisibleRect returns true for the main avatar, the top blur bar and the
            // floating avatar are hidden; otherwise both are shown.
            boolean b = CommonUtils.getLocalVisibleRect(displayPixels[0], displayPixels[1], getContext(), mAvatarView, scrollY);
            if (b) {
                frameTopBg.setVisibility(View.GONE);
                mAvatarHit.setVisibility(View.INVISIBLE);
            } else {
                frameTopBg.setVisibility(View.VISIBLE);
                mAvatarHit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRequestData() {
        // Fetches fresh member data from the server. The disposable joins the fragment's other
        // subscriptions.
        UserUpdateTask updateTask = new UserUpdateTask();
        getDisposables().add(HttpTool.post(updateTask, new Response<MemberBean>() {

            @Override
            public void onWillComplete(int statusCode) {
                // Runs on completion whether the request succeeds or fails, so the overlay does
                // not stay up after a refresh.
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                if (memberBean != null) {
                    // Order matters here: the cache is updated first, then listeners are told
                    // through UserInfoChangeEvent, then upUserData re-reads that same cache.
                    CurrentData.user().updateUserInfo(memberBean);
                    EventBus.getDefault().post(new UserInfoChangeEvent());
                    upUserData();
                }
            }

            @Override
            public void onFailure(int e, String errorMessage) {
                // Uses the application context of the host activity for the failure toast.
                UIToast.show(getActivity().getApplicationContext(), errorMessage);
            }
        }));
    }

    //头像变更后重新拉取用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHeaderShort(ChangeHeadShortEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, where onRequestData may touch the
        // loading widget.
        onRequestData();
    }


    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so each branch must match an id whose view was given this
        // listener in onSetListener.
        int id = view.getId();
        if (id == R.id.linear_attention) {
            ARouter.getInstance()
                    .build("/home/user/following")
                    .withString("userId", userBean.getId())
                    .navigation();
        } else if (id == R.id.linear_fans) {
            ARouter.getInstance()
                    .build("/home/user/fans")
                    .withString("userId", userBean.getId())
                    .navigation();
        } else if (id == R.id.const_edit_body) {
            //编辑用户基本信息
            ARouter.getInstance()
                    .build("/home/editSingerUser")
                    .navigation();
        } else if (id == R.id.txt_nick_name) {
            //点击昵称不做处理
        } else if (id == R.id.txt_name) {

            // Built only once; the layout, window settings and row listeners are set up on this
            // first tap only.
            if (uiAlertController == null) {
                uiAlertController = new SimpleDialog.Builder(getActivity())
                        .create(R.layout.pop_select_chang_user_name_layout);
                Window mWindow = uiAlertController.getWindow();
                //设置动画关联
                if (mWindow != null) {
                    mWindow.setWindowAnimations(R.style.DialogBottom);
                    WindowManager.LayoutParams attributes = mWindow.getAttributes();
                    // Zero vertical offset, the full screen width and bottom gravity make the
                    // dialog a full-width sheet anchored to the bottom of the screen.
                    attributes.y = 0;
                    attributes.width = DeviceUtil.getScreenSize(view.getContext()).widthPixels;
                    mWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    mWindow.setAttributes(attributes);
                }
                //更改用户名
                uiAlertController.findViewById(R.id.txt_change_user_name).setOnClickListener(v -> {
                    // The name row passes 1 as the first argument and the nickname row passes 2;
                    // both pass 1 as the second, and both close the dialog after navigating.
                    GuidanceCommonActivity.actionView(getActivity(), 1, 1);
                    uiAlertController.dismiss();
                });
                //更改用户昵称
                uiAlertController.findViewById(R.id.txt_change_user_nickname).setOnClickListener(v -> {
                    GuidanceCommonActivity.actionView(getActivity(), 2, 1);
                    uiAlertController.dismiss();
                });
                //关闭
                uiAlertController.findViewById(R.id.txt_close).setOnClickListener(v -> uiAlertController.dismiss());

            }
            uiAlertController.show();

        } else if (id == R.id.btn_back) {
            // Closes the page.
            finish();
        } else if (id == R.id.tv_decorate) {//跳转装扮列表
            ARouter.getInstance().build("/user/decorate/activity/DecorateActivity").navigation();
        } else if (id == R.id.iv_setting) {//跳转设置页
            ARouter.getInstance().build("/home/setting").navigation();
        } else if (id == R.id.user_head_view) {
            //更改头像
            ARouter.getInstance()
                    .build("/home/upUserHead")
                    .navigation();
        } else if (id == R.id.rl_wb_body) {
            //判断当前用户是否绑定了微博
            if (!ShareAppCheckUtil.isInstallSina(getContext())) {
                UIToast.show(getContext(), "未安装微博");
                return;
            }

            // Reads the live cache rather than userBean, so a bind that has just been written by
            // onBindWb counts as bound even before the next upUserData.
            if (CurrentData.user().get().getWbBindInfo() == null) {
                // The manager is initialised with the activity before login starts. The login
                // result comes back through onActivityResult and then the listener set in
                // onSetListener.
                mThirdLodingManger.initThird(getActivity());
                mThirdLodingManger.loginWb();
            } else {
                //打开已绑定的微博用户
                if (userBean.getWbBindInfo() == null || userBean.getWbBindInfo().getOpenId() == null)
                    return;
                CommonUtils.openSendWeiboUser(getActivity(), userBean.getWbBindInfo().getOpenId());
            }
        } else if (id == R.id.surname) {
            // Nothing happens when no inviter is cached; otherwise the inviter's display id is
            // passed as userId.
            InviteUser inviteUser = CurrentData.user().getInviteUser();
            if (inviteUser != null) {
                ARouter.getInstance()
                        .build("/home/user/proflie")
                        .withString("userId", inviteUser.getDisplayId())
                        .navigation();
            }
        } else if (id == R.id.tv_wallet) {
            ARouter.getInstance().build("/home/wallet").navigation();
        } else if (id == R.id.user_level_logo_view) { //跳转用户等级
            // Both level logos open the same route: identity 1 with the user level, identity 2
            // with the anchor level.
            ARouter.getInstance()
                    .build("/user/anchor/activity/AnchorLevelActivity")
                    .withInt("key_identity", 1)
                    .withInt("level", userBean.getUserLevel())
                    .navigation();
        } else if (id == R.id.anchor_level_logo_view) { //跳转主播等级
            ARouter.getInstance()
                    .build("/user/anchor/activity/AnchorLevelActivity")
                    .withInt("key_identity", 2)
                    .withInt("level", userBean.getAnchorLevel())
                    .navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the login manager so it can finish the Weibo login it
        // started.
        mThirdLodingManger.onActivityResultData(requestCode, resultCode, data);
    }

    //获取微博用户当前数据
    private void doGetWbRequest(String auth, String uid) {
        // The loading widget shown here spans the whole chain of profile fetch, avatar download,
        // upload and bind. It is dismissed on a failed fetch, download or upload, or when the bind
        // request completes.
        mLoadingWidget.show();
        // A new client per call. The request is enqueued asynchronously, so both callbacks below
        // run on an OkHttp worker thread, not on the UI thread.
        OkHttpClient okHttpClient = new OkHttpClient(); // 创建OKhttp的对象
        Request request = new Request.Builder()
                .url("https://api.weibo.com/2/users/show.json?source=" + Constants.WE_BO_APP_KEY + "&access_token=" + auth + "&uid=" + uid)
                .get()
                .build();//创建Request 对象
        //得到Response 对象
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // dismissLoading is used here because this callback is off the main thread; a null
                // message dismisses without a toast.
                dismissLoading(null);
            }

            @Override
            public void onResponse(@NonNull Call call, okhttp3.Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closing the unsuccessful response releases its connection before the chain
                    // stops.
                    response.close();
                    dismissLoading(null);
                    return;
                }
                // string() reads the whole body and closes it.
                final String json = response.body().string();
                if (json != null) {
                    // The parsed profile is kept in wbUserBean because onBindWb later reads the
                    // id, screen name and gender from it.
                    wbUserBean = GsonUtil.INSTANCE.getGson().fromJson(json, WbUserBean.class);
                    // The avatar_hd URL is preferred, with avatar_large as the fallback.
                    downLoadImg(wbUserBean.getAvatar_hd() != null ? wbUserBean.getAvatar_hd() : wbUserBean.getAvatar_large());
                }
            }
        });
    }

    /**
     * 微博用户头像下载到本地
     */
    private void downLoadImg(String url) {
        Scheduler scheduler = Schedulers.io();
        // Every download targets the same fixed file name.
        File file = FileDirUtil.creatFile(getContext(), "wbimg.jpg");
        OssDownloadTask ossDownloadTask = new OssDownloadTask(url, file);
        // The download runs on the io scheduler. A code of 1 means the file was saved, and its
        // path is handed to the upload.
        Disposable subscribe = HttpTool.just(scheduler, ossDownloadTask, null)
                .subscribe(result -> {

                    if (result.data().getCode() == 1) {
                        upImageToAli(result.data().getData().getPath());
                    } else {
                        // Failures go through dismissLoading, which posts to the main thread,
                        // because this subscriber is not switched to it.
                        dismissLoading("图片下载失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    dismissLoading("图片下载失败");
                });
        getDisposables().add(subscribe);
    }

    private void dismissLoading(String message) {
        // Posts to the main thread so the widget and the toast can be touched from OkHttp or io
        // threads. A null message only dismisses.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            mLoadingWidget.dismiss();
            if (message != null) UIToast.show(getContext(), message);
        });
    }

    /**
     * 将图片上传到阿里云
     */
    private void upImageToAli(String path) {

        // Wraps the downloaded file in one upload task, with "10000" as its first argument.
        Disposable subscribe = Observable.just(new InternalUploadTask("10000", new File(path)))
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .map(new InternalUploadActuator(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<ResponseBean<OssBean>>>() {
                    @Override
                    public void accept(Result<ResponseBean<OssBean>> responseBeanResult) throws Throwable {
                        // A code of 1 carries the uploaded file's link URL, which becomes the
                        // headface of the bind request.
                        if (responseBeanResult.data().getCode() == 1) {
                            onBindWb(responseBeanResult.data().getData().getLinkUrl());
                        } else {
                            mLoadingWidget.dismiss();
                            UIToast.show(getContext(), "图片上传失败");
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mLoadingWidget.dismiss();
                    UIToast.show(getContext(), "图片上传失败");
                });
        getDisposables().add(subscribe);
    }

    /**
     * 绑定微博
     */
    private void onBindWb(String filePath) {
        // Needs wbUserBean from doGetWbRequest, so it only makes sense at the end of the chain.
        // type is always "9", and gender is turned into a string by concatenation.
        final BindWbTask bindWbTask = new BindWbTask();
        bindWbTask.addParams("openId", wbUserBean.getId());
        bindWbTask.addParams("nick", wbUserBean.getScreen_name());
        bindWbTask.addParams("type", "9");
        bindWbTask.addParams("gender", wbUserBean.getGender() + "");
        bindWbTask.addParams("headface", filePath);
        Disposable subscribe = HttpTool.post(bindWbTask, new Response<WxRequestBean>() {

            @Override
            public void onWillComplete(int statusCode) {
                // Fires when the bind request completes, success or failure, and ends the loading
                // overlay that doGetWbRequest showed.
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(WxRequestBean wxRequestBean) {
                // Copies the server's answer into a WbBindInfoBean with appId "40000" and stores
                // it in CurrentData. That is why the bind check in onClick sees it at once.
                WbBindInfoBean bindInfoBean = new WbBindInfoBean();
                bindInfoBean.setAppId("40000");
                bindInfoBean.setName(wxRequestBean.getName());
                bindInfoBean.setNick(wxRequestBean.getNick());
                bindInfoBean.setOpenId(wxRequestBean.getOpenId());
                bindInfoBean.setStatus(wxRequestBean.getStatus());
                bindInfoBean.setUid(wxRequestBean.getUid());
                bindInfoBean.setUserId(wxRequestBean.getUserId());
                bindInfoBean.setHeadface(wxRequestBean.getHeadface());
                CurrentData.user().upUserOnBindWb(bindInfoBean);
                // The Weibo row is updated directly rather than through upUserData, so userBean
                // keeps its older bind info until the next resume.
                mIvOnBindVb.setVisibility(View.VISIBLE);
                mSimpWbHeadView.setImageURI(wxRequestBean.getHeadface());
                mTxtWbName.setText(wxRequestBean.getNick());
            }

            @Override
            public void onFailure(int e, String errorMessage) {
                UIToast.show(getContext(), errorMessage);
            }
        });
        getDisposables().add(subscribe);
    }


    @Override
    public void onDestroy() {
        // Unregisters to match the registration in onInitView. The login manager is released only
        // if onInitView got as far as setting it.
        EventBus.getDefault().unregister(this);
        if (mThirdLodingManger != null) mThirdLodingManger.releaseThird();
        super.onDestroy();
    }

    @Override
    public int onCreateView() {
        // Layout resource inflated for this fragment.
        return R.layout.fragment_user_layout;
    }
}
