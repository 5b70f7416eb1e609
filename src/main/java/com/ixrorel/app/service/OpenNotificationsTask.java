/*
 * Shows a dialog asking the user to turn on notifications when they are disabled, at most once per
 * 24 hours. onBackstage decides and stores the result in needShow, and onUi reads it, so
 * onBackstage must run first. isTermination reports the same flag.
 */
package com.ixrorel.app.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.R;
import com.ixrorel.app.library.util.NotificationsUtils;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.system.StartupTask;

public class OpenNotificationsTask implements StartupTask {

    // 弹框提示用户打开通知
    private static final String NOTIFICATIONS_TIPS_TIME = "notifications_tips_time";
    boolean needShow;
    @Override
    public StartupTask onBackstage(Context context) throws Exception {
        // 24 * 60 * 60 * 1000 ms is one day. With no stored time the default is 0, so the gap
        // always exceeds a day, and the first check shows the dialog whenever notifications are
        // off.
        needShow = !NotificationsUtils.isNotificationEnabled(context)
                && System.currentTimeMillis() - SystemDefaults.getInstance().getValue(NOTIFICATIONS_TIPS_TIME, 0L) > 24 * 60 * 60 * 1000L;
        return this;
    }

    @Override
    public StartupTask onUi(Activity activity) throws Exception {
        if (needShow) {
            // Recorded before the dialog is shown, so the next day-long wait starts now, whichever
            // button is pressed.
            SystemDefaults.getInstance().setValue(NOTIFICATIONS_TIPS_TIME, System.currentTimeMillis());
            View view = View.inflate(activity, R.layout.pop_notification_tips_layout, null);
            AppCompatDialog appCompatDialog = new AppCompatDialog(activity, R.style.Dialog);
            appCompatDialog.setContentView(view);
            // Taps outside the dialog do not close it.
            appCompatDialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.bt_open_notification).setOnClickListener(v -> {
                NotificationsUtils.openPush(activity);
                appCompatDialog.dismiss();
            });
            view.findViewById(R.id.cancel_bt).setOnClickListener(v -> appCompatDialog.dismiss());
            appCompatDialog.show();
        }
        return this;
    }

    @Override
    public boolean isTermination() {
        return needShow;
    }
}
