/*
 * Developer configuration screen that shows build and runtime details and opens the server, log
 * and device-info screens. onInitView fills the values that stay fixed while the screen is open.
 * onResume re-reads the API address and log level because ChangeSeverActivity and
 * LogSettingActivity, both launched from here, change them. A confirm dialog offers a deliberate
 * crash.
 */
package com.ixrorel.app.library.activity;

import android.content.Intent;
import android.view.View;

import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.R;
import com.ixrorel.app.library.view.KVWidget;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.basic.AppBuildConfig;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.utils.ChannelUtil;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocalConfigActivity extends BaseMvcActivity {

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_local_config);
    }

    @Override
    protected void onFindView() {
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        showKeepEntrance();
        showChannel();
        showVersion();
        showBuildTypes();
        showBuildTime();
        showPay();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.item_server_address) {
            startActivity(new Intent(context, ChangeSeverActivity.class));
        } else if (id == R.id.item_log) {
            startActivity(new Intent(context, LogSettingActivity.class));
        } else if (id == R.id.item_crash) {
            doCrash();
        } else if (id == R.id.btn_more_info) {
            startActivity(new Intent(context, MoreInfoActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showApiAddress();
        showLogLevel();
    }

    private void showKeepEntrance() {
        // The switch reads false when the key was never written. Each toggle writes the new state
        // straight back to "local_config_develop", so there is no separate save step.
        boolean localConfigDevelop = SystemDefaults.getInstance().getValue("local_config_develop", false);
        SwitchMaterial configSwitch = findViewById(R.id.config_switch);
        configSwitch.setChecked(localConfigDevelop);
        configSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SystemDefaults.getInstance().setValue("local_config_develop", isChecked));
    }

    private void showChannel() {
        KVWidget widget = findViewById(R.id.channel_tv);
        widget.setContent(new ChannelUtil().getChannel(getApplicationContext()));
    }

    private void showVersion() {
        KVWidget widget = findViewById(R.id.tv_version);
        // Produces "v" plus the app version, a spaced bar, then "v" plus the API version followed
        // by "(api)".
        widget.setContent(String.format(Locale.CHINA, "v%s  |  v%s(api)", AppBuildConfig.VERSION_NAME, AppBuildConfig.API_VERSION_NAME));
    }

    private void showBuildTypes() {
        KVWidget widget = findViewById(R.id.build_types_tv);
        widget.setContent(AppBuildConfig.BUILD_TYPE);
    }

    private void showBuildTime() {
        KVWidget widget = findViewById(R.id.build_time_tv);

        // TIMESTAMP is formatted as year-month-day and 24-hour time, using the device's default
        // locale and time zone.
        widget.setContent(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(AppBuildConfig.TIMESTAMP));
    }

    private void showApiAddress() {
        KVWidget widget = findViewById(R.id.item_server_address);
        widget.setContent(String.format(Locale.CHINA, "%s%s", ConfigConstant.SCHEME, ConfigConstant.HOST));
    }

    private void showPay() {
        KVWidget widget = findViewById(R.id.config_pay);
    }

    private void showLogLevel() {
        // Labels are indexed by the numeric log level, so Config.getLogLevel() must lie in 0..6.
        // LogSettingActivity keeps the same table, and both must keep the same order.
        String[] levels = new String[]{"全部", "开发", "信息", "警告", "错误", "崩溃", "关闭"};
        KVWidget kv = findViewById(R.id.item_log);
        kv.setContent(levels[Config.getLogLevel()]);
    }

    private void doCrash() {
        UIAlert.Builder alert = new UIAlert.Builder(context);
        alert.setTitle(new Text("你确定要测试崩溃吗？"));
        alert.setMsg(new Text("没事瞎测试，被我抓到打死你！"));
        alert.setCancel(new Text("取消"));
        // The listener runs on the main thread when OK is tapped. Nothing here catches the
        // exception, so it propagates out of the click callback.
        alert.setOk(new Text("给我蹦"), (dialog, which) -> {
            // Deliberately throws NumberFormatException to test crash handling
            int a = Integer.parseInt("崩溃测试");
            // parseInt always throws for this text, so this print is never reached.
            System.out.println(a);
        });
        alert.create().show();
    }
}
