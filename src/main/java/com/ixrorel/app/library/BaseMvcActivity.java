/*
 * Base activity that fixes the order of setup hooks. onCreate styles the status bar, runs
 * onCreateView, onFindView and onInitData, and only when onInitData returns true proceeds to
 * onInitView, onSetListener and, 200 ms later, onRequestData. It also implements the permission
 * and login checks and hides the keyboard on outside touches.
 */
package com.ixrorel.app.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.ui.BasicActivity;
import com.ixrorel.basic.utils.InputMethodUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public abstract class BaseMvcActivity extends BasicActivity implements ControllerProtocol {
    public Activity context;
    private final InputMethodUtil inputUtil = new InputMethodUtil();

    @Override
    protected int layoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        context = this;
        super.onCreate(savedInstanceState);
        // Status codes are 0 here, 1 in onStart, 2 in onStop and 3 in onDestroy; stop and destroy
        // report before calling super.
        reportActivityStatus(0);
        onCreateView();
        onFindView();
        // When onInitData returns false, view init, listeners and the data request are all
        // skipped, leaving only the views found so far.
        if (onInitData()) {
            onInitView();
            onSetListener();
            // The timer is added to getDisposables() with the activity's other subscriptions;
            // onRequestData runs on the main thread 200 ms after this point.
            getDisposables().add(Observable.timer(200, TimeUnit.MILLISECONDS)
                    .doOnError(throwable -> Log.w("BaseActivity", throwable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onRequestData()));
        }
    }

    protected abstract void onCreateView();

    protected abstract void onFindView();


    /**
     * 更改状态栏颜色
     */
    protected void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR, available from API 23, draws dark status-bar icons;
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE let content extend behind the transparent bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    @Override
    public boolean checkPermission(boolean doIte, int requestCode, String... permissions) {
        boolean isPermission = true;
        // Below API 23 permissions are granted at install, so true is returned without checking;
        // an empty permissions list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                    break;
                }
            }
            if (!isPermission && doIte) {
                // Requests every listed permission, not only the denied ones; the user's answer
                // arrives later, so this call still returns false.
                requestPermissions(permissions, requestCode);
            }
        }
        return isPermission;
    }

    @Override
    public boolean isLogin(boolean doIt) {
        boolean isLogin = CurrentData.user().isLogin();
        if (!isLogin && doIt) {
            // 打开登录
            ComponentName componentName = new ComponentName(getPackageName(), "com.ixrorel.app.page.user.LoginCommonActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);
            startActivity(intent);
        }
        return isLogin;
    }

    public String getName() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        reportActivityStatus(1);
    }

    @Override
    protected void onStop() {
        reportActivityStatus(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        reportActivityStatus(3);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    protected void reportActivityStatus(int status) {
        TextUtils.isEmpty(getName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoHideKeyboard()) {
            // 当前获得焦点的View
            View view = getCurrentFocus();
            if (view instanceof EditText && inputUtil.isSoftShowing(this)) {
                int[] frames = new int[2];
                view.getLocationInWindow(frames);
                // Touch coordinates are compared with the EditText's window position using strict
                // bounds, so a touch exactly on an edge counts as outside and hides the keyboard.
                if (!(ev.getX() > frames[0] && ev.getX() < frames[0] + view.getWidth() && ev.getY() > frames[1] && ev.getY() < (frames[1] + view.getHeight()))) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subclasses return false to keep the keyboard open on outside touches.
     */
    protected boolean autoHideKeyboard() {
        return true;
    }
}
