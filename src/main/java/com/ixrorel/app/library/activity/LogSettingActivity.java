/*
 * Lets a developer see the device's log identifier, pick the log level, set the remote log server
 * address and port, and trigger a log upload. onInitView loads the current values from Config and
 * CurrentData.localConfig(). Each change is applied to the live logger and also persisted, so it
 * takes effect now and survives restarts.
 */
package com.ixrorel.app.library.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.R;
import com.ixrorel.app.library.controller.LogController;
import com.ixrorel.app.library.controller.LogSender;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.KVWidget;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlertController;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.log.Config;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.MD5;
import com.ixrorel.basic.view.UIToast;

public class LogSettingActivity extends BaseMvcActivity {

    private KVWidget idIv;
    private KVWidget itemView;
    private EditText addressEt;
    private EditText portEt;

    /**
     * An entry's position equals its numeric log level, from 0 for all output up to 6 for logging
     * off.
     */
    private String[] levelStr = new String[]{"全部", "开发", "信息", "警告", "错误", "崩溃", "关闭"};

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_log_setting);
    }

    @Override
    protected void onFindView() {
        idIv = findViewById(R.id.tv_id);
        itemView = findViewById(R.id.channel_tv);
        addressEt = findViewById(R.id.input_address);
        portEt = findViewById(R.id.input_port);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        // MD5 is applied to the device id, "123321" is appended to that digest, and MD5 is applied
        // again to the result.
        idIv.setContent(MD5.encode(MD5.encode(DeviceUtil.getDid(context)) + "123321"));
        itemView.setContent(levelStr[Config.getLogLevel()]);
        addressEt.setText(CurrentData.localConfig().get().getLogAddress());
        portEt.setText(String.valueOf(CurrentData.localConfig().get().getLogPort()));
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
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.channel_tv) {
            // Each level label becomes one row of the picker, and the chosen row index goes
            // straight to setLevel as the new level.
            Text[] alerts = new Text[levelStr.length];
            for (int i = 0; i < levelStr.length; i++) {
                alerts[i] = new Text(levelStr[i]);
            }
            UIAlertController.Builder alert = new UIAlertController.Builder(context);
            alert.setMsg(alerts);
            alert.setCancel(new Text("取消", false, 0F, Color.RED));
            alert.setOnClickListener((dialog, which) -> setLevel(which));
            alert.create().show();
        } else if (view.getId() == R.id.btn_ok) {
            // Disabling the button blocks repeat uploads for as long as this screen instance
            // lives.
            view.setClickable(false);
            view.setEnabled(false);
            // Logs are tagged with the logged-in user's nickname, or "USER" when nobody is logged
            // in. The success toast is shown as soon as send returns.
            LogController.getInstance(getApplicationContext()).send(this, CurrentData.user().isLogin() ? CurrentData.user().get().getNickname() : "USER");
            UIToast.show(context, "设置成功");
        } else if (view.getId() == R.id.btn_save) {
            setLoger();
        }
    }

    private void setLevel(int which) {
        // A negative index carries no level and leaves everything unchanged.
        if (which < 0) {
            return;
        }
        String title = levelStr[which];
        itemView.setContent(title);
        // The level is applied to Config at once and also stored under "log_level".
        Config.seLevel(which);
        SystemDefaults.getInstance().setValue("log_level", which);
    }

    private void setLoger() {
        // If the address or the port is empty, the method returns silently with no message.
        if (addressEt.getText().length() == 0 || portEt.getText().length() == 0) {
            return;
        }
        String address = addressEt.getText().toString();
        try {
            // A non-numeric or out-of-range port, such as "80a", throws here and lands in the
            // catch, so nothing is changed or saved.
            int port = Integer.parseInt(portEt.getText().toString());
            // The live sender is switched first. The address and port are then written to
            // localConfig and saved.
            LogSender.getInstance().setServer(address, port);
            CurrentData.localConfig().get().setLogAddress(address);
            CurrentData.localConfig().get().setLogPort(port);
            CurrentData.localConfig().save();
            UIToast.show(context, "设置成功");
        } catch (Exception e) {
            UIToast.show(context, "设置失败");
        }
    }
}
