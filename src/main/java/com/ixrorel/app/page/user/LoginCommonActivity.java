package com.ixrorel.app.page.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.third.OnThirdLoginListener;
import com.ixrorel.app.library.util.third.ThirdLoginManger;
import com.ixrorel.app.network.MobileTokenLoginTask;
import com.ixrorel.app.page.guidance.GuidanceCommonActivity;
import com.ixrorel.app.page.guidance.NoInvitePageFragment;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

/**
 * 登录页面：登录提示页 -> 手机号 -> 验证码，登录后按服务端返回进入邀请、引导或首页
 */
public class LoginCommonActivity extends BaseMvcActivity {

    /**
     * 1: 先显示登录提示页，其它: 直接显示手机号登录
     */
    private int type;
    // 登录后要打开的链接
    private Uri uri;
    private boolean inviteGate;

    public static void actionView(Context context, int type, Uri uri) {
        Intent intent = new Intent(context, LoginCommonActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 退出登录后打开，关闭之前的所有页面
     */
    public static void actionLogoutView(Context context, int type) {
        Intent intent = new Intent(context, LoginCommonActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_login_common_layout);
    }

    @Override
    protected boolean onInitData() {
        type = getIntent().getIntExtra("type", 1);
        uri = getIntent().getData();
        return true;
    }

    @Override
    protected void onFindView() {
    }

    @Override
    protected void onInitView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_body, type == 1 ? new LoginHitFragment() : new LoginFragment())
                .commitNow();
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    protected void onRequestData() {
    }

    void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_body, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 本机号码一键登录，拿到运营商 token 后换取登录信息
     */
    void loginOneKey() {
        ThirdLoginManger manger = ThirdLoginManger.getInstance();
        manger.setOnThirdLoginListener(new OnThirdLoginListener() {
            @Override
            public void onGetToken(String type, String name, String accessToken, String uid) {
                MobileTokenLoginTask task = new MobileTokenLoginTask();
                task.addParams("token", accessToken);
                getDisposables().add(HttpTool.post(task, new Response<MemberBean>() {
                    @Override
                    public void onSuccess(MemberBean data) {
                        onLogin(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIToast.show(LoginCommonActivity.this, msg);
                    }
                }));
            }

            @Override
            public void onOneKeyShowFailed() {
                UIToast.show(LoginCommonActivity.this, "一键登录失败，请使用验证码登录");
            }
        });
        manger.loginOneKey();
    }

    /**
     * 登录成功：保存用户，没有邀请人的账号先接受邀请，未完成资料的进入引导，否则进入首页
     */
    void onLogin(MemberBean member) {
        ThirdLoginManger.getInstance().releaseThird();
        CurrentData.user().login(member);
        if (member.getInviteUser() == null) {
            inviteGate = true;
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_body, new NoInvitePageFragment())
                    .commit();
            return;
        }
        if (member.isNewUser()) {
            // 欢迎页
            GuidanceCommonActivity.actionView(this, 0);
        } else if (!member.isModifyDisplayName()) {
            GuidanceCommonActivity.actionView(this, GuidanceCommonActivity.ChangeName);
        } else {
            startActivity(new Intent(this, IndexActivity.class).setData(uri));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // 未接受邀请就离开，账号不能使用
        if (isFinishing() && inviteGate && CurrentData.user().getInviteUser() == null) {
            CurrentData.user().logout();
        }
        // 登录后下一个页面可能已在使用 ThirdLoginManger，登录时已释放
        if (!CurrentData.user().isLogin()) {
            ThirdLoginManger.getInstance().releaseThird();
        }
        super.onDestroy();
    }
}
