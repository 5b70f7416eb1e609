/*
 * Shows a profile sheet for one room member that slides up from the bottom. The caller passes a
 * RoomUserBean as an extra, and onInitData swaps it for the live copy held by RoomServer.
 * onInitView then publishes it into the shared UserViewModel, requests the full detail by id and
 * adds either the self or the other-user fragment, which observe that ViewModel. A tap outside the
 * container, a back press or a matching LeaveRoomBean event all end in the overridden finish,
 * which plays the slide-out animation before the activity closes.
 */
package com.ixrorel.app.page.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserDetailBean;
import com.ixrorel.app.library.bean.event.LeaveRoomBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.UserGetTask;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.anim.AnimationListener;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseMvcActivity {

    /**
     * Created on the first finish call; once it is non-null, further finish calls are ignored, so
     * the slide-out runs only once.
     */
    private Animation finishAnimation;

    /**
     * The bean travels as a Parcelable extra under "user_bean", the key onInitData reads back.
     */
    public static void start(Activity activity, RoomUserBean userBean) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("user_bean", userBean);
        activity.startActivity(intent);
    }

    private RoomUserBean mUserBean;
    private UserViewModel mViewModel;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_user_info);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onFindView() {

    }

    @Override
    protected boolean onInitData() {
        mUserBean = getIntent().getParcelableExtra("user_bean");
        RoomServer server = RoomServer.getInstance();
        // 从内存中获取数据，数据更新实时
        if (server != null) {
            // Replaces the parceled copy with the instance held in the room lists, matched by
            // equals, so the sheet reflects live state such as role and mute. The lists are
            // checked in the order speakers, vips, audiences; if the user appears in several, the
            // last match wins.
            if (server.getSpeakers() != null && server.getSpeakers().contains(mUserBean)) {
                mUserBean = server.getSpeakers().get(server.getSpeakers().indexOf(mUserBean));
            }
            if (server.getVips() != null && server.getVips().contains(mUserBean)) {
                mUserBean = server.getVips().get(server.getVips().indexOf(mUserBean));
            }
            if (server.getAudiences() != null && server.getAudiences().contains(mUserBean)) {
                mUserBean = server.getAudiences().get(server.getAudiences().indexOf(mUserBean));
            }
        }
        // With no user there is nothing to show, so the activity closes at once through
        // super.finish with empty transitions, bypassing the overridden animated finish, and the
        // method returns false.
        if (mUserBean == null) {
            UIToast.show(this, "获取用户信息错误");
            super.finish();
            overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
        }
        return mUserBean != null;
    }

    @Override
    protected void onInitView() {
        mViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Set before any fragment is attached; LiveData hands its latest value to an observer when
        // it starts, so the fragment still receives it. It is also set before the request below is
        // posted, because the other-user fragment reads this bean when the detail arrives.
        mViewModel.getRoomUser().setValue(mUserBean);
        // 拉取数据
        UserGetTask userGetTask = new UserGetTask();
        userGetTask.addParams("displayId", mUserBean.getId());
        // The request is kept in the activity's disposables, and its result reaches the fragments
        // only through the user LiveData.
        getDisposables().add(HttpTool.post(userGetTask, new Response<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean bean) {
                mViewModel.getUser().setValue(bean);
            }
        }));
        // 选择Fragment
        BaseMvcFragment fragment;
        // Compares the shown id with the logged-in user's id to choose between the own-profile and
        // the other-user fragment.
        if (mUserBean.getId().equals(CurrentData.user().get().getId()))
            fragment = new UserInfoSelfFragment();
        else
            fragment = new UserInfoOtherFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                .replace(R.id.layout_container, fragment)
                .commit();
        // 动画
        AnimUtil.translationY(findViewById(R.id.layout_container), 250, UIUtils.dp2px(context, 300), 0)
                .start();

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {
        // The empty listener consumes taps inside the sheet, so only touches outside it fall
        // through to onTouchEvent.
        findViewById(R.id.layout_container).setOnClickListener(v -> {
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity lies outside the clickable container, so it dismisses
        // the sheet on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The real finish runs only after the container has animated out, with empty
                    // transitions so that no second window animation plays.
                    UserInfoActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.layout_container).startAnimation(finishAnimation);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        // Lets the content lay out behind a transparent status bar; the same visibility flags are
        // applied on every API level.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStatusChange(LeaveRoomBean bean) {
        // Only action 1 closes the sheet, through the animated finish; any other action is
        // ignored.
        if (bean.getAction() == 1) {
            finish();
        }
    }

}
