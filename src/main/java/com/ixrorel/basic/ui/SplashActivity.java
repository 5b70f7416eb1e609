/*
 * Base splash screen that sets its layout, runs the init hooks and puts a privacy agreement in
 * front of entry to the app. On a first run the subclass shows the agreement. Accepting stores the
 * choice and may ask for READ_PHONE_STATE before going on, while declining finishes the activity.
 * Once accepted, it sets up request headers, calls onAgreePrivacy and then onActivityStart(true);
 * a user who agreed earlier goes straight to onActivityStart(false).
 */
package com.ixrorel.basic.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.ixrorel.basic.cache.AppSettingDefault;
import com.ixrorel.basic.http.internal.InitRequest;
import com.ixrorel.basic.log.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public abstract class SplashActivity extends BasicActivity {

    private static final int REQUEST_PHONE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        if (onInitData()) {
            onInitView();
            onSetListener();
            // Defers onRequestData by 200 ms and delivers it on the main thread, and the
            // subscription is added to the page's disposables.
            getDisposables().add(Observable.timer(200, TimeUnit.MILLISECONDS)
                    .doOnError(Throwable::printStackTrace)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onRequestData(), throwable -> Log.w("BasicActivity", throwable)));
        }
        if (!AppSettingDefault.HeGui.isAgree()) {
            showPrivacyAgreement((dialog, which) -> {
                dialog.dismiss();
                AppSettingDefault.HeGui.agree();
                agreePrivacy(true);
            }, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            // Returning here means onActivityStart(false) runs only when the agreement was already
            // stored.
            return;
        }
        onActivityStart(false);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues the agreement flow for any request code and whatever the user chose, and
        // isFirst=false skips the permission check so it is not asked again.
        agreePrivacy(false);
    }

    /**
     * 显示隐私协议
     *
     * @param agreeListener    用户同意后的回调。此处会申请手机的权限
     * @param disagreeListener 用户不同意时的回调。
     */
    protected abstract void showPrivacyAgreement(final DialogInterface.OnClickListener agreeListener, final DialogInterface.OnClickListener disagreeListener);

    private void agreePrivacy(boolean isFirst) {
        // The permission is requested only on API 23 through 28 and only when it is not yet
        // granted; otherwise setup continues at once.
        if (isFirst &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_PERMISSIONS);
            return;
        }
        new InitRequest().initHeader(getApplicationContext());
        onAgreePrivacy();
        onActivityStart(true);
    }

    /**
     * 用户同意协议后回调
     */
    protected abstract void onAgreePrivacy();

    /**
     * 开始跳转至main主页界面
     */
    protected abstract void onActivityStart(boolean isAgreed);

}
