/*
 * Hosts CreateRoomFragment in a container that slides up from the bottom when the screen opens and
 * slides down before the activity closes. The status bar is made transparent with content drawn
 * beneath it. The other lifecycle hooks are left empty because the fragment provides the screen's
 * content.
 */
package com.ixrorel.app.page.room.create;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.basic.anim.AnimationListener;

/**
 * 创建房间
 */

public class CreateRoomActivity extends BaseMvcActivity {

    private Animation finishAnimation;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_create_room);
    }

    @Override
    protected void onFindView() {

    }

    @Override
    protected void onInitView() {
        findViewById(R.id.layout_container).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in)
        );
        // The fragment is placed with replace, so the container holds exactly one
        // CreateRoomFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, new CreateRoomFragment())
                .commit();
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
    public void finish() {
        // Once the slide-out has started, later finish() calls are ignored, and the activity
        // actually closes only in onAnimationEnd.
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    CreateRoomActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.layout_container).startAnimation(finishAnimation);
        }
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        // The translucent flag is cleared so the transparent status bar colour set below takes
        // effect instead of a system-drawn scrim.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Every API branch sets the same layout flags, so on each version the content extends
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
