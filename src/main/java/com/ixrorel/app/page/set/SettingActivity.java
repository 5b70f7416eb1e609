/*
 * Settings screen for the signed-in user. After the cached user is checked, it builds its views,
 * then loads the user config from the server to fill the two push switches, the interest-tag
 * count, the real-name status and a list of server-defined items that open by scheme. Tapping the
 * Weibo row either unbinds or runs a bind chain: third-party login, profile fetch, avatar
 * download, avatar upload, then a bind request. That chain moves between OkHttp, RxJava and main
 * threads and shares the profile it fetched through a field. Logout and account cancellation both
 * clear the cached session, open the login screen and finish this activity.
 */
package com.ixrorel.app.page.set;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.OtherConfAdapter;
import com.ixrorel.app.bean.UserConfBean;
import com.ixrorel.app.bean.WbUserBean;
import com.ixrorel.app.bean.WxRequestBean;
import com.ixrorel.app.bean.report.DeviceReportBean;
import com.ixrorel.app.event.OpenDevelopClick;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.activity.LocalConfigActivity;
import com.ixrorel.app.library.bean.UserDetailBean;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.network.oss.OssBean;
import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.library.util.third.ThirdLoginManger;
import com.ixrorel.app.library.view.ClickListener;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.BindWbTask;
import com.ixrorel.app.network.CancellationUserTask;
import com.ixrorel.app.network.GetUserConfTask;
import com.ixrorel.app.network.LogoutTask;
import com.ixrorel.app.network.SetPushConfTask;
import com.ixrorel.app.network.UnBindWbTask;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.user.LoginCommonActivity;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.statistics.Reporter;
import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.OssDownloadTask;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.log.ActionAgent;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置
 */
public class SettingActivity extends BaseMvcActivity implements View.OnClickListener {

    /**
     * Request code for the real-name verification screen started from the bind_sm row;
     * onActivityResult matches on it to show the verified name.
     */
    private final int CODE_REQUEST_VERIFIED = 291;


    private Switch mTrendSwitch; // 显示推荐关注动态的开关
    private Switch mNotificationSwitch; // 消息推送的开关状态设置

    private TextView mInterestNumberTv; // 感兴趣的标签的数目显示
    private TextView mBindSinaStatusTv; // 绑定微博的状态显示
    private TextView mAppVersionNameTv;
    private LoadingWidget mLoadingWidget;
    private RecyclerView otherList;
    private OtherConfAdapter confAdapter;

    private TextView mTxtSmStatus;
    private View mSmBody;

    private ThirdLoginManger mThirdLoginManger;

    /**
     * Weibo profile parsed in doGetWbRequest on an OkHttp callback thread; onBindWb reads its id,
     * screen name and gender later in the same chain.
     */
    private WbUserBean wbUserBean;
    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_set);
    }

    @Override
    protected void onFindView() {
        mTrendSwitch = findViewById(R.id.trend_switch);
        mNotificationSwitch = findViewById(R.id.notification_switch);

        mInterestNumberTv = findViewById(R.id.interest_number_tv);
        mBindSinaStatusTv = findViewById(R.id.bind_sina_status_tv);
        mAppVersionNameTv = findViewById(R.id.app_version_name_tv);
        otherList = findViewById(R.id.other_list);
        mLoadingWidget = findViewById(R.id.widget_loading);
        mTxtSmStatus = findViewById(R.id.bind_sm_status_tv);
        mSmBody = findViewById(R.id.bind_sm);
        // Hidden at start; only the Weibo bind and unbind flows show it again.
        mLoadingWidget.dismiss();
    }

    /**
     * Cached current user. onInitData returns false when no user is cached; the other methods read
     * this field without a null check.
     */
    private UserDetailBean userBean;

    @Override
    protected boolean onInitData() {
        userBean = CurrentData.user().get();
        return userBean != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onInitView() {
        // 获取版本名称
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int resId = packageInfo.applicationInfo.labelRes;
            mAppVersionNameTv.setText(String.format("%s version %s", context.getResources().getString(resId), packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 判断绑定是否有绑定微博
        upBindWbState();
        otherList.setLayoutManager(new LinearLayoutManager(context));
        confAdapter = new OtherConfAdapter();
        otherList.setAdapter(confAdapter);
        upBindWbState();
        // Any build type other than exactly "release" shows the button that opens
        // LocalConfigActivity.
        if (!"release".equals(AppBuildConfig.BUILD_TYPE)) {
            findViewById(R.id.btn_develop).setVisibility(View.VISIBLE);
        }

        // The manager is bound to this activity here; onActivityResult forwards results to it and
        // onDestroy releases it.
        mThirdLoginManger = ThirdLoginManger.getInstance();
        mThirdLoginManger.initThird(this);
    }

    @Override
    protected void onSetListener() {
        // The click has already toggled the switch, so isChecked is the new value; both switch
        // states are sent because the push-config request carries both fields.
        mTrendSwitch.setOnClickListener(v -> {
            setTrendOnOff(mTrendSwitch.isChecked(), mNotificationSwitch.isChecked());  // 显示推荐关注动态的开关

        });
        mNotificationSwitch.setOnClickListener(v -> {
            setNotificationOnOff(mNotificationSwitch.isChecked(), mTrendSwitch.isChecked());
        });

        // Only the token and uid from the login result are used; they start the bind chain in
        // doGetWbRequest.
        mThirdLoginManger.setOnThirdLoginListener((platform, ThirdLoginResultBean, token, id) -> {
            doGetWbRequest(token, id);
        });

        findViewById(R.id.interest_rl).setOnClickListener(new ClickListener(this));  // 点击感兴趣的内容
        findViewById(R.id.blacklist_manage_rl).setOnClickListener(new ClickListener(this));   // 黑名单
        findViewById(R.id.bind_sina_rl).setOnClickListener(new ClickListener(this)); // 绑定或解绑微博
        findViewById(R.id.btn_develop).setOnClickListener(v -> {
            Intent intent = new Intent(context, LocalConfigActivity.class);
            startActivity(intent);
        });
        mAppVersionNameTv.setOnClickListener(new OpenDevelopClick());
    }

    @Override
    protected void onRequestData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interest_rl: // 感兴趣的内容标签
                GuidanceCommonActivity.actionView(this, 6, 1, 16);
                break;
            case R.id.blacklist_manage_rl:  // 黑名单管理
                ARouter.getInstance().build("/home/blacklist").navigation();
                break;
            case R.id.apply_add_v_rl:   // 申请 加V
                break;
            case R.id.bind_sina_rl:   // 绑定微博
                // Bind state comes from the cached user: with no bind info a Weibo login starts,
                // and its result reaches doGetWbRequest through the listener; otherwise the
                // account is unbound.
                if (userBean.getWbBindInfo() == null) {
                    mThirdLoginManger.loginWb();
                } else {
                    onUnBindWb();
                }

                break;
            case R.id.app_logout_tv: // 选择退出登录
                 showExitLoginDialog();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.bind_sm:
                startActivityForResult(new Intent(this, RealNameVerifiedActivity.class), CODE_REQUEST_VERIFIED);
                break;
            case R.id.app_user_logou:
                cancellation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mThirdLoginManger.releaseThird();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the login manager before the request-code checks, so the Weibo
        // login result is delivered whatever its code.
        mThirdLoginManger.onActivityResultData(requestCode, resultCode, data);
        // A verified name replaces the status text and disables the label; a cancelled screen or a
        // missing "name" extra leaves it unchanged.
        if (requestCode == CODE_REQUEST_VERIFIED && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            if (name != null) {
                mTxtSmStatus.setText(name);
                mTxtSmStatus.setEnabled(false);
            }
        } else if (requestCode == 16 && resultCode == RESULT_OK) {
            requestData();
        }
    }

    private void upBindWbState() {
        // A profile refresh replaces the cached member, so the current one is read again.
        userBean = CurrentData.user().get();
        // The label depends only on whether bind info is present, not on its contents.
        if (userBean.getWbBindInfo() != null) {
            mBindSinaStatusTv.setText("已绑定");
        } else {
            mBindSinaStatusTv.setText("未绑定");
        }
    }

    /**
     * Binding runs as a chain: fetch the Weibo profile, download the avatar, upload it, then bind.
     * The loading widget shown here is dismissed on a failed fetch, download or upload, or when
     * the bind request completes.
     */
    private void doGetWbRequest(String token, String id) {
        mLoadingWidget.show();
        // A new client is built for each call; enqueue runs the callbacks on an OkHttp background
        // thread, so widget changes in them go through runOnUiThread.
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        Request build = request
                .url("https://api.weibo.com/2/users/show.json?source=" + Constants.WE_BO_APP_KEY + "&access_token=" + token + "&uid=" + id)
                .get()
                .build();
        client.newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> mLoadingWidget.dismiss());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() consumes the body, so the JSON is read exactly once and then parsed
                    // into wbUserBean before the download step reads it.
                    String json = response.body().string();
                    wbUserBean = GsonUtil.INSTANCE.getGson().fromJson(json, WbUserBean.class);
                    // Prefers the high-definition avatar and falls back to the large one only when
                    // the former is null.
                    downLoadImg(wbUserBean.getAvatar_hd() != null ? wbUserBean.getAvatar_hd() : wbUserBean.getAvatar_large());
                } else {
                    response.close();
                    runOnUiThread(() -> mLoadingWidget.dismiss());
                }
            }
        });
    }

    private void downLoadImg(String url) {
        Scheduler scheduler = Schedulers.io();
        // Every bind attempt uses the same file name for the downloaded avatar.
        File file = FileDirUtil.creatFile(context, "wbimg.jpg");
        OssDownloadTask task = new OssDownloadTask(url, file);
        // The download runs on the io scheduler; downloadFailed posts its UI work with
        // runOnUiThread, so it can be called from whichever thread delivers the result.
        getDisposables()
                .add(HttpTool.just(scheduler, task, null)
                        .subscribe(result -> {
                            // Only code 1 continues the chain. Any other code stops it with a
                            // message.
                            if (result.data().getCode() == 1) {
                                // The local path of the downloaded file becomes the upload source.
                                upImageToAli(result.data().getData().getPath());
                            } else {
                                downloadFailed();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            downloadFailed();
                        }));
    }

    private void downloadFailed() {
        runOnUiThread(() -> {
            mLoadingWidget.dismiss();
            UIToast.show(getApplicationContext(), "图片下载失败");
        });
    }

    private void upImageToAli(String path) {
        getDisposables()
                .add(Observable
                        .just(new InternalUploadTask("10000", new File(path)))
                        .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                        .map(new PostActuator<>())
                        .map(new InternalUploadActuator(null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (result.data().getCode() == 1) {
                                // The result payload is cast to OssBean; its link URL is sent as
                                // the headface of the bind request.
                                onBindWb(((OssBean) result.data().getData()).getLinkUrl());
                            } else {
                                mLoadingWidget.dismiss();
                                UIToast.show(getApplicationContext(), "图片上传失败");
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            mLoadingWidget.dismiss();
                            UIToast.show(getApplicationContext(), "图片上传失败");
                        }));
    }

    private void onBindWb(String icon) {
        BindWbTask task = new BindWbTask();
        // Bind parameters come from the Weibo profile fetched earlier in the chain; gender is
        // concatenated with "" to turn it into a string.
        task.addParams("openId",wbUserBean.getId());
        task.addParams("nick",wbUserBean.getScreen_name());
        task.addParams("type","9");
        task.addParams("gender",""+wbUserBean.getGender());
        task.addParams("headface",icon);
        getDisposables()
                .add(HttpTool.post(task, new com.ixrorel.basic.http.Response<WxRequestBean>() {
                    @Override
                    public void onWillComplete(int method) {
                        mLoadingWidget.dismiss();
                    }

                    @Override
                    public void onSuccess(WxRequestBean data) {
                        // A local bind record is built from the server's reply with a fixed app
                        // id, so the cached user matches the server without a reload.
                        WbBindInfoBean bindInfoBean = new WbBindInfoBean();
                        bindInfoBean.setAppId("40000");
                        bindInfoBean.setName(data.getName());
                        bindInfoBean.setNick(data.getNick());
                        bindInfoBean.setOpenId(data.getOpenId());
                        bindInfoBean.setStatus(data.getStatus());
                        bindInfoBean.setUid(data.getUid());
                        bindInfoBean.setUserId(data.getUserId());
                        bindInfoBean.setHeadface(data.getHeadface());
                        // The cache must be updated first because upBindWbState rereads the user
                        // from CurrentData.
                        CurrentData.user().upUserOnBindWb(bindInfoBean);
                        upBindWbState();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        UIToast.show(getApplicationContext(),message);
                    }
                }));
    }

    private void onUnBindWb() {
        mLoadingWidget.show();
        UnBindWbTask task = new UnBindWbTask();
        task.addParams("type","9");
        getDisposables()
                .add(HttpTool.post(task, new com.ixrorel.basic.http.Response<Object>() {
                    @Override
                    public void onWillComplete(int method) {
                        mLoadingWidget.dismiss();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Passing null clears the bind record, so the next tap on the row starts a
                        // Weibo login again.
                        CurrentData.user().upUserOnBindWb(null);
                        upBindWbState();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        UIToast.show(getApplicationContext(),message);
                    }
                }));
    }

    /**
     * Trend-switch variant: the first argument is trend and the second the notification state,
     * e.g. trend on and notification off sends trend=1, onOff=0. On failure only a toast appears
     * and the switch keeps its new state.
     */
    private void setTrendOnOff(boolean switch1, boolean switch2) {
        SetPushConfTask setPushConfTask = new SetPushConfTask();
        setPushConfTask.addParams("trend", switch1 ? "1" : "0");
        setPushConfTask.addParams("onOff", switch2 ? "1" : "0");
        getDisposables().add(HttpTool.post(setPushConfTask, new com.ixrorel.basic.http.Response<Boolean>() {
            @Override
            public void onFailure(int code, String message) {
                UIToast.show(context, message);
            }

            @Override
            public void onSuccess(Boolean data) {
            }
        }));
    }

    /**
     * Same request as setTrendOnOff with the arguments swapped: the first is the notification
     * state. For example, notification on and trend off sends onOff=1, trend=0.
     */
    private void setNotificationOnOff(boolean switch1, boolean switch2) {
        SetPushConfTask setPushConfTask = new SetPushConfTask();
        setPushConfTask.addParams("trend", switch2 ? "1" : "0");
        setPushConfTask.addParams("onOff", switch1 ? "1" : "0");
        getDisposables().add(HttpTool.post(setPushConfTask, new com.ixrorel.basic.http.Response<Boolean>() {
            @Override
            public void onFailure(int code, String message) {
                UIToast.show(context, message);
            }

            @Override
            public void onSuccess(Boolean data) {
            }
        }));
    }

    /**
     * Loads the user config. On success it fills the switches and other-items list, caches the
     * like tags, and sets the tag count and real-name state; failures are ignored silently.
     */
    private void requestData() {
        GetUserConfTask task = new GetUserConfTask();
        getDisposables().add(HttpTool.post(task, new com.ixrorel.basic.http.Response<UserConfBean>() {
            @Override
            public void onSuccess(UserConfBean data) {
                setOnOffView(data);
                CurrentData.user().upUserLikeTags(data.getLikeTags());
                // The count is written only when positive; zero or negative leaves the text the
                // layout had.
                if (data.getLikeTagsCount() > 0) {
                    mInterestNumberTv.setText(String.format(Locale.CHINA, "%d", data.getLikeTagsCount()));
                }

                // Counts as verified only when the flag equals 1 and a record is present; then the
                // name is shown and the row is disabled. Any other case keeps the row tappable.
                if (data.getRealNameVerify() == 1 && data.getRealNameVerifyRecord() != null) {
                    mTxtSmStatus.setText(data.getRealNameVerifyRecord().getName());
                    mSmBody.setEnabled(false);
                } else {
                    mSmBody.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        }));
    }

    private void setOnOffView(UserConfBean data) {
        // A null config changes nothing.
        if (data == null) return;
        if (data.getPushConf() != null) {
            mTrendSwitch.setChecked(data.getPushConf().isTrend());
            mNotificationSwitch.setChecked(data.getPushConf().isOnOff());
        }
        // With no items the list is hidden and the method returns before the item click listener
        // is set.
        if (data.getStaticItems() == null || data.getStaticItems().size() == 0) {
            otherList.setVisibility(View.GONE);
            return;
        } else {
            confAdapter.clear();
            confAdapter.addAll(data.getStaticItems());
            confAdapter.notifyDataSetChanged();
        }
        // The listener captures this config, so a tap at position p opens
        // data.getStaticItems().get(p), the same list just added to the adapter.
        confAdapter.setOnItemClickListener(otherList, (parent, view, position) -> {
            UserConfBean.StaticItemsBean staticItemsBean = data.getStaticItems().get(position);
            String scheme = staticItemsBean.getScheme();
            // An item with an empty or null scheme does nothing when tapped.
            if (TextUtils.isEmpty(scheme)) return;
            goPage(Uri.parse(scheme));
        });
    }

    private void goPage(Uri uri) {
        JumpTool.jumpPage(this, uri);
    }

    private void logout() {
        // The logout request is not added to the disposables and its result is ignored; the local
        // logout below runs at once without waiting for it.
        HttpTool.post(new LogoutTask(), new com.ixrorel.basic.http.Response<Object>() {
            @Override
            public void onSuccess(Object data) {
            }
        });
        // The logout report is sent and committed immediately, before the cached user is cleared.
        ActionAgent.event(10, "10000", new DeviceReportBean(3));
        Reporter.getInstance().commitNow();
        CurrentData.user().logout();
        LoginCommonActivity.actionLogoutView(SettingActivity.this, 1);
        finish();
    }

    private void cancellation() {
        UIAlert.Builder builder = new UIAlert.Builder(context);
        builder.setTitle(new Text("账户注销"));
        builder.setMsg(new Text("账户注销后，一切信息将无法找回，是否确认注销账号？"));
        builder.setCancel(new Text("取消"));
        // Only the confirm button sends the cancellation request. The session is cleared and the
        // screen closed only on success; a failure shows the server message and stays here.
        builder.setOk(new Text("确认"), ((dialog, which) -> {
            CancellationUserTask task = new CancellationUserTask();
            getDisposables().add(HttpTool.post(task, new com.ixrorel.basic.http.Response<Object>() {
                @Override
                public void onSuccess(Object data) {
                    CurrentData.user().logout();
                    LoginCommonActivity.actionLogoutView(SettingActivity.this, 1);
                    finish();
                }

                @Override
                public void onFailure(int code, String message) {
                    UIToast.show(context, message);
                }
            }));
        }));
        builder.create().show();
    }

    private void showExitLoginDialog() {
        UIAlert.Builder builder = new UIAlert.Builder(context);
        builder.setTitle(new Text("退出登录"));
        builder.setMsg(new Text("确认退出登录？"));
        builder.setCancel(new Text("取消"));
        // The dialog is dismissed before logout, which finishes this activity.
        builder.setOk(new Text("确认"), (dialog, view) -> {
            dialog.dismiss();
            logout();
        });
        builder.create().show();
    }

}
