/*
 * Hosts UserHomeFragment in a shared frame layout and draws edge to edge under a transparent
 * status bar. The fragment is attached in onInitView, and activity results are forwarded to it by
 * hand.
 */
package com.ixrorel.app.page.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;

/**
 * 用户主页
 */
public class UserHomeActivity extends BaseMvcActivity {

    private UserHomeFragment mUserHomeFragment;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_guidance_common_layout);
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
        mUserHomeFragment = new UserHomeFragment();
        // commitNow attaches the fragment before onInitView returns instead of queuing the
        // transaction.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_body, mUserHomeFragment)
                .commitNow();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results the activity receives are passed on to the fragment; the null check covers a
        // result that arrives before onInitView has created it.
        if (mUserHomeFragment != null) {
            mUserHomeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        // Translucent status is cleared so that the color set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Every branch sets the same flags: content is laid out behind the status bar with stable
        // insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // This flag is needed for setStatusBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Transparent, so the fragment content drawn behind the bar shows through.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

}
