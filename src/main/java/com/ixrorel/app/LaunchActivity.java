package com.ixrorel.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.ixrorel.app.action.DialogClick;
import com.ixrorel.app.bean.AdvertisingBean;
import com.ixrorel.app.databinding.ActivitySplashBinding;
import com.ixrorel.app.databinding.DialogLayoutPrivacyBinding;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.system.InitializationAction;
import com.ixrorel.app.tools.SplashAdvertisingTool;
import com.ixrorel.app.widgets.ad.AdvertisingPictureWidget;
import com.ixrorel.app.widgets.ad.AdvertisingVideoWidget;
import com.ixrorel.app.widgets.ad.AdvertisingWidget;
import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.ui.SplashActivity;

import java.io.File;

/**
 * 启动页：隐私协议、开屏广告，然后进入首页
 */
public class LaunchActivity extends SplashActivity {

    private ActivitySplashBinding binding;

    @Override
    protected int layoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInitView() {
        binding = ActivitySplashBinding.bind(findViewById(R.id.root_layout));
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    protected void showPrivacyAgreement(DialogInterface.OnClickListener agreeListener, DialogInterface.OnClickListener disagreeListener) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        DialogLayoutPrivacyBinding privacy = DialogLayoutPrivacyBinding.inflate(getLayoutInflater());
        privacy.tvTitle.setText("用户协议和隐私政策");
        privacy.tvContent.setText("欢迎使用！请仔细阅读《用户协议》和《隐私协议》，了解我们如何收集和使用你的信息。点击“同意”即表示你已阅读并同意上述协议。");
        privacy.btnAgree.setOnClickListener(new DialogClick(dialog, agreeListener, DialogInterface.BUTTON_POSITIVE));
        privacy.btnNoAgree.setOnClickListener(new DialogClick(dialog, disagreeListener, DialogInterface.BUTTON_NEGATIVE));
        dialog.setContentView(privacy.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 补做 BasicApplication / Application 在未同意协议时跳过的初始化
     */
    @Override
    protected void onAgreePrivacy() {
        Application app = (Application) getApplication();
        app.watchNetwork();
        InitializationAction action = new InitializationAction();
        action.onAll(app, true);
        if ("debug".equals(AppBuildConfig.BUILD_TYPE)) {
            action.onDebugMode(app, true);
        } else if ("beta".equals(AppBuildConfig.BUILD_TYPE)) {
            action.onBetaMode(app, true);
        } else {
            action.onReleaseMode(app, true);
        }
    }

    /**
     * 有缓存的开屏广告先展示广告，结束后进入首页
     */
    @Override
    protected void onActivityStart(boolean isAgreed) {
        SplashAdvertisingTool tool = new SplashAdvertisingTool();
        AdvertisingBean bean = tool.info();
        File media = bean == null ? null : tool.getMedia(this, bean.getUrl());
        if (media == null || !media.exists()) {
            goIndex(getIntent().getData());
            return;
        }
        AdvertisingWidget widget = bean.getType() == 1 ? new AdvertisingVideoWidget(this) : new AdvertisingPictureWidget(this);
        getLifecycle().addObserver(widget);
        widget.setAdvertisingListener(new AdvertisingWidget.AdvertisingListener() {
            @Override
            public void onFinish() {
                goIndex(getIntent().getData());
            }

            @Override
            public void onClick(String action) {
                goIndex(Uri.parse(action));
            }
        });
        binding.rootLayout.addView(widget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        widget.setFile(media);
        widget.setShowDuration(3000);
    }

    private void goIndex(Uri uri) {
        // 跳过和倒计时结束都会回调，只跳转一次
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, IndexActivity.class);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }
}
