/*
 * Shows a bottom-sliding panel that hosts a web page in a WebViewFragment, with the page address
 * taken from the remote configuration. The panel slides in when the view is initialised. finish is
 * overridden so that closing first plays a slide-out animation and only then really finishes the
 * activity. The status bar is made transparent, with content drawn beneath it.
 */
package com.ixrorel.app.page.room;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.webview.WebViewFragment;
import com.ixrorel.basic.anim.AnimationListener;

public class AnnouncementActivity extends BaseMvcActivity {

    private Animation finishAnimation;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_announcement);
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
        // The entry slide runs on root_view, which is also the view the exit animation in finish
        // runs on.
        findViewById(R.id.root_view).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in));
        // replace keeps a single web page fragment in the container. The URL is read from the
        // remote config only at this moment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_container, WebViewFragment.newInstance(CurrentData.remoteConfig().get().getGuideUrl()))
                .commit();
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // Back normally ends by calling the overridden finish below, so this button also gets
            // the slide-out.
            onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The null check makes the closing run only once: later finish calls while the slide-out
        // plays, such as repeated back presses, are ignored because the animation object already
        // exists.
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The real finish happens only after the slide-out ends. The empty transitions
                    // stop the system from animating the window a second time.
                    AnnouncementActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.root_view).startAnimation(finishAnimation);
        }
    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // All three API branches set the same flags, so on every level the layout fills the screen
        // behind a stable status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

}
