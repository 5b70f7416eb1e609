/*
 * Runs the home screen: a two-page ViewPager for home and friends, three top icon widgets, and a
 * room area that shows a full room, a small tray or nothing. Views are found in onFindView, wired
 * in onInitView and observed in onSetListener. The activity-scoped IndexViewModel carries the page
 * and room drawer states, so other views and events change the screen by setting its LiveData.
 * Room messages arrive through an ImCallback registered with MsgOffice and through EventBus
 * subscriptions; both are registered in onInitView and removed in onDestroyView.
 */
package com.ixrorel.app.page.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.bean.event.RoomSettlementEvent;
import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.bean.home.HomeIconBean;
import com.ixrorel.app.im.bean.RoomWarnBean;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.event.LeaveRoomBean;
import com.ixrorel.app.library.bean.event.RealNameVerifiedBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.dialog.UIAlertController;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.HomeIconConfigTask;
import com.ixrorel.app.page.room.RoomFragment;
import com.ixrorel.app.page.room.RoomTrayFragment;
import com.ixrorel.app.page.room.dialog.RoomSettlementDialogFragment;
import com.ixrorel.app.page.room.utils.LeaveRoomUtils;
import com.ixrorel.app.page.room.viewmodel.RoomViewModel;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.service.PlayerService;
import com.ixrorel.app.view.ViewPagerScroller;
import com.ixrorel.app.widgets.index.IndexRoomLayout;
import com.ixrorel.app.widgets.index.TopIconWidget;
import com.ixrorel.basic.bean.event.SystemEventBean;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 首页碎片
 */
public class IndexFragment extends BaseMvcFragment implements
        View.OnClickListener {

    /**
     * 组件布局
     */
    private ViewPager mViewPager;
    private IndexRoomLayout roomLayout;
    /**
     * Filled in onFindView in a fixed order (widgets 0, 1, 2), and requestTopIcon writes icons
     * into this list by that index.
     */
    private final List<TopIconWidget> topIconWidgets = new ArrayList<>();
    private AvatarView mUserSimpleDraw;
    /**
     * 视图模型
     */
    private IndexViewModel mViewModel;
    private HomeIndexViewModel mHomeIndexDataViewModel;
    private RoomViewModel roomViewModel;


    @Override
    public int onCreateView() {
        return R.layout.fragment_index;
    }

    @Override
    protected void onFindView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_page);
        mUserSimpleDraw = view.findViewById(R.id.iv_avatar);
        // Cleared first so that a recreated view does not leave widgets from an earlier view in
        // the list.
        topIconWidgets.clear();
        topIconWidgets.add(view.findViewById(R.id.top_icon_widget_0));
        topIconWidgets.add(view.findViewById(R.id.top_icon_widget_1));
        topIconWidgets.add(view.findViewById(R.id.top_icon_widget_2));
        roomLayout = view.findViewById(R.id.layout_room);
    }

    @Override
    protected void onInitView(View view) {
        // Taken at activity scope, so it is the same instance that any other
        // ViewModelProvider(requireActivity()) lookup returns.
        roomViewModel = new ViewModelProvider(requireActivity())
                .get(RoomViewModel.class);
        // 关联生命周期
        getLifecycle().addObserver((LifecycleObserver) view);
        for (TopIconWidget topIconWidget : topIconWidgets) {
            getLifecycle().addObserver(topIconWidget);
        }
        getLifecycle().addObserver(roomLayout);
        // Registered here and unregistered in onDestroyView, so the subscriptions follow the
        // view's life rather than the fragment's.
        EventBus.getDefault().register(this);
        // 通过反射替换ViewPager的滚动器
        mViewPager.post(() -> {
            try {
                Field field = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(mViewPager, new ViewPagerScroller(
                        mViewPager.getContext(),
                        new LinearOutSlowInInterpolator()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 获取视图模型
        mHomeIndexDataViewModel = new ViewModelProvider(this).get(HomeIndexViewModel.class);
        mViewModel = new ViewModelProvider(getActivity()).get(IndexViewModel.class);
        roomLayout.setViewModel(mViewModel);
        mViewPager.setAdapter(new FragmentPagerAdapter(
                getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created new whenever the adapter asks for them. With
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
                return position == 0 ? new HomeFragment() : new FriendsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public float getPageWidth(int position) {
                if (position == 0) {
                    return 1f;
                }
                // Page 1 takes 0.8 of the pager width, so a strip of the home page stays in view
                // while page 1 is selected.
                return 0.8f;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies the selected page into openDrawer, with page 1 meaning true. The
                // openDrawer observer calls setCurrentItem in return, but selecting the item
                // already shown does not fire onPageSelected again, so the two do not loop.
                mViewModel.openDrawer().setValue(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Setting this LiveData to true starts a new top icon request; false is ignored.
        mHomeIndexDataViewModel.refTopIconLiveData.observe(this, refresh -> {
            if (refresh) {
                requestTopIcon();
            }
        });

        // The callback is kept in imCallback so that onDestroyView can unregister the same
        // instance.
        MsgOffice.Companion.getInstance().register(imCallback = new ImCallback() {
            @Override
            public void onRoomClosed(String msg) {
                View dialogView = getView();
                if (dialogView != null) {
                    TopToast.show(dialogView.getContext(), getView(), msg);
                }
                RoomServer instance = RoomServer.getInstance();
                // A non-admin user in a current room goes through LeaveRoomUtils.checkCloseRoom,
                // and when it returns true the drawer state is left unchanged. Admins, or the case
                // with no current room, go straight to CLOSE.
                if (instance != null &&
                        instance.getCurrent() != null &&
                        !instance.getCurrent().getSetting().isAdmin()) {
                    if (LeaveRoomUtils.INSTANCE.checkCloseRoom(requireContext())) {
                        return;
                    }
                }
                mViewModel.roomDrawer().setValue(IndexViewModel.RoomDrawerType.CLOSE);
            }

            @Override
            public void onUserBeDeport(UserBean userBean) {
                // Acts only when the deported user is the current user. The channel is left before
                // the drawer is set to CLOSE.
                if (CurrentData.user().isSelf(userBean)) {
                    // A detached fragment has no context, so the callback stops here before
                    // requireContext could throw.
                    if (getContext() == null) {
                        return;
                    }
                    if (LeaveRoomUtils.INSTANCE.checkCloseRoom(requireContext())) {
                        return;
                    }
                    RoomServer
                            .getInstance(getContext())
                            .leaveChannel(false);
                    mViewModel.roomDrawer().setValue(IndexViewModel.RoomDrawerType.CLOSE);
                }
            }

            @Override
            public void onRoomUserWarn(RoomWarnBean warnBean) {
                // Compares ids, so the warning toast, anchored to the avatar view, shows only for
                // the current user.
                if (warnBean.getPraiseUser().getId().equals(CurrentData.user().get().getId())) {
                    TopToast.show(mUserSimpleDraw, warnBean.getMsg());
                }
            }

            @Override
            public void onRoomBan(RoomWarnBean warnBean) {
                // Shown to every user who receives the event, with no user check, unlike
                // onRoomUserBan.
                new UIAlertController.Builder(requireContext())
                        .setTopBg(R.drawable.icon_ban_top_bg)
                        .setTitle(new Text("封禁提醒"))
                        .setDesc(new Text(warnBean.getMsg()))
                        .setOk(new Text("确定"))
                        .createCenterSingleBt()
                        .show();
            }

            @Override
            public void onRoomUserBan(RoomWarnBean warnBean) {
                // Only the banned user sees this alert. Its OK button logs the user out and posts
                // a SystemEventBean with code 1.
                if (!warnBean.getPraiseUser().getId().equals(CurrentData.user().get().getId())) {
                    return;
                }
                new UIAlertController.Builder(requireContext())
                        .setTopBg(R.drawable.icon_ban_top_bg)
                        .setTitle(new Text("封禁提醒"))
                        .setDesc(new Text(warnBean.getMsg()))
                        .setOk(new Text("确定"))
                        .setOnOkClick(v -> {
                            CurrentData.user().logout();
                            EventBus.getDefault().post(new SystemEventBean(1));
                        })
                        .createCenterSingleBt()
                        .show();
            }

        });
    }

    private ImCallback imCallback;

    @Override
    protected void onSetListener(View view) {
        // True shows page 1 and false shows page 0, so setting openDrawer from any code moves the
        // pager.
        mViewModel.openDrawer().observe(this, aBoolean -> mViewPager.setCurrentItem(aBoolean ? 1 : 0));
        view.findViewById(R.id.search_bt).setOnClickListener(this);
        mUserSimpleDraw.setOnClickListener(this);

        // Bound to the view lifecycle, so a recreated view gets a new observer with fresh fragment
        // and mType state.
        mViewModel.roomDrawer().observe(getViewLifecycleOwner(), new Observer<Integer>() {

            // Holds the child fragment now in layout_room (RoomFragment or RoomTrayFragment), and
            // is null after CLOSE.
            private Fragment fragment;

            // Holds the last drawer type applied. It starts at 0, which equals CLOSE, so a CLOSE
            // value that arrives before any BIG or SMALL is skipped.
            int mType;

            @Override
            public void onChanged(Integer type) {
                if (type == null) {
                    return;
                }
                // A repeated value does nothing, so setting BIG twice does not rebuild the room
                // fragment.
                if (type.intValue() == mType) {
                    return;
                }

                final Activity activity = getActivity();
                switch (type) {
                    case IndexViewModel.RoomDrawerType.CLOSE:
                        // The steps run in order: the player service stops, the room or tray
                        // fragment is removed, the pager margin goes back to 0, the screen-on flag
                        // is cleared, and LeaveRoomBean(1) is posted. onEvent acts only on action
                        // 0, so this post does not trigger CLOSE again.
                        closePlayService();
                        getChildFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_bottom_out, R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                                .remove(fragment)
                                .commitAllowingStateLoss();
                        getChildFragmentManager().popBackStack();
                        fragment = null;

                        setViewPage(0);

                        if (activity != null) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        EventBus.getDefault().post(new LeaveRoomBean(1));

                        // Removes the stored handTips key each time the room closes.
                        UserDefaults.getInstance().remove("handTips");
                        break;
                    case IndexViewModel.RoomDrawerType.BIG:

                        // startPlayService returns without starting anything when RoomServer has
                        // no current room, but the room fragment is still shown.
                        startPlayService();
                        getChildFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.anim_bottom_in, R.anim.anim_bottom_out, R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                                .replace(R.id.layout_room, fragment = new RoomFragment(), "room")
                                .commitAllowingStateLoss();

                        if (activity != null) {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        break;
                    case IndexViewModel.RoomDrawerType.SMALL:
                        getChildFragmentManager()
                                .beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .replace(R.id.layout_room, fragment = new RoomTrayFragment(), "tray")
                                .commitAllowingStateLoss();

                        // Sets the pager's bottom margin to 70dp so the tray does not cover page
                        // content; CLOSE sets it back to 0.
                        setViewPage(UIUtils.dp2px(getContext(), 70));

                        if (activity != null) {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        break;
                }
                // Stored after the switch, so an integer that no case handles is still recorded as
                // the current type.
                mType = type;
            }

            // Works only when the fragment root is a ConstraintLayout; otherwise the margin is
            // left as it is. beginDelayedTransition runs before the cloned constraints are
            // applied, so the margin change is animated.
            private void setViewPage(int bottom) {
                View view = getView();
                if (!(view instanceof ConstraintLayout)) {
                    return;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                TransitionManager.beginDelayedTransition(constraintLayout);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                constraintSet.setMargin(R.id.view_page, ConstraintSet.BOTTOM, bottom);
                constraintSet.applyTo(constraintLayout);
            }
        });
    }


    /**
     * 启动播放服务
     */
    private void startPlayService() {
        if (RoomServer.getInstance() == null || RoomServer.getInstance().getCurrent() == null) {
            return;
        }
        try {
            // 启动本地服务保持持续播放
            Intent start = new Intent(getContext(), PlayerService.class);
            // On Android 8.0 (O) and later the service is started as a foreground service. Any
            // exception while starting is printed, and the room stays on screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(start);
            } else {
                requireActivity().startService(start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭播放服务
     */
    private void closePlayService() {
        Intent start = new Intent(getContext(), PlayerService.class);
        requireActivity().stopService(start);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭相关服务
        requireActivity().stopService(new Intent(getContext(), PlayerService.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar on every resume, so changes made on other screens show on return.
        mUserSimpleDraw.setImage(CurrentData
                .user()
                .get()
                .getAvatar(), CurrentData
                .user()
                .get()
                .getDisplayName());
    }

    @Override
    protected void onRequestData() {
        requestTopIcon();
    }

    /**
     * 获取顶部图标信息
     */
    private void requestTopIcon() {
        HomeIconConfigTask homeIconConfigTask = new HomeIconConfigTask();
        // Added to the fragment's disposables, so the request is tracked with the fragment's other
        // subscriptions.
        getDisposables().add(HttpTool.post(homeIconConfigTask, new Response<List<HomeIconBean>>() {
            @Override
            public void onSuccess(List<HomeIconBean> data) {

                // A null or empty list leaves the widgets and the banner as they were.
                if (data == null || data.size() <= 0) {
                    return;
                }
                int widgetIndex = 0;
                int bannerIndex = -1;
                // Walks the list once, and entries whose type is not 4 fill widgets in list order.
                // For [A type 1, B type 4 with advert, C type 2], A goes to widget 0, C to widget
                // 1, and B becomes the banner. A later type 4 entry with an advert replaces an
                // earlier one as the banner.
                for (int index = 0; index < data.size(); index++) {
                    HomeIconBean homeIconBean = data.get(index);
                    if (homeIconBean.getType() != 4) {
                        topIconWidgets.get(widgetIndex).setTopData(homeIconBean);

                        // For the ranking entry, the arrow offset is the widget's horizontal
                        // center in window coordinates. For example, a widget at x = 300 with
                        // width 120 gives 300 + 60 = 360.
                        if (homeIconBean.getSchemaUrl() != null && homeIconBean.getSchemaUrl().contains("/home/income/rank")) {
                            // 设置箭头位置
                            TopIconWidget w = topIconWidgets.get(widgetIndex);
                            int[] location = new int[2];
                            w.getLocationInWindow(location);

                            int centerX = location[0] + w.getWidth() / 2;

                            mHomeIndexDataViewModel.rankingArrowOffset.setValue(centerX);
                        }
                        widgetIndex++;
                    }
                    // The ranking entry posts its tips whatever its type. Because of the else-if,
                    // an entry that matches the ranking path is never picked as the banner.
                    if (homeIconBean.getSchemaUrl() != null && homeIconBean.getSchemaUrl().contains("/home/income/rank")) {
                        mHomeIndexDataViewModel.mTipsBeansLiveData.postValue(homeIconBean.getTips());
                    } else if (homeIconBean.getType() == 4 && homeIconBean.getAdvert() != null) {
                        bannerIndex = index;
                    }
                }

                // A null banner is set when no entry qualifies, so observers can clear an old
                // banner.
                if (bannerIndex > -1) {
                    mHomeIndexDataViewModel.indexBannerLiveData.setValue(data.get(bannerIndex).getAdvert());
                } else {
                    mHomeIndexDataViewModel.indexBannerLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // Failures are only logged, and the widgets keep their earlier data.
                Log.e(this.getClass().getName(), "onFailure: " + s);
            }
        }));
    }

    /**
     * Back first shrinks a full room to the tray. Next it returns from the friends page to the
     * home page, and only after that does it fall back to the default handling.
     */
    @Override
    public boolean onBackPressed() {
        // 房间全屏时缩小为托盘
        Fragment fragment = getChildFragmentManager()
                .findFragmentByTag("room");
        if (fragment != null) {
            mViewModel.roomDrawer().setValue(IndexViewModel.RoomDrawerType.SMALL);
            return true;
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                ARouter.getInstance()
                        .build("/home/explode")
                        .withTransition(R.anim.anim_right_in, R.anim.anim_left_out)
                        .navigation();
                MobclickAgent.onEvent(requireContext(), "event_search", "搜索框");
                break;
            case R.id.iv_avatar:
                ARouter.getInstance().build("/home/user/meinfo").navigation();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Undoes both registrations made in onInitView; each new view registers again.
        EventBus.getDefault().unregister(this);
        MsgOffice.Companion.getInstance().unregister(imCallback);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinRoomEvent(JoinRoomEvent joinRoomEvent) {
        // Runs on the main thread and passes the event's room id and schema to IndexRoomLayout to
        // join the room.
        roomLayout.joinRoom(
                joinRoomEvent.getId(),
                0,
                joinRoomEvent.getSchema()
        );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveRoomBean leaveRoomBean) {
        // Only action 0 closes the room. The drawer goes to CLOSE first, and then the channel is
        // left if RoomServer still has a current room.
        if (leaveRoomBean.getAction() == 0) {
            mViewModel.roomDrawer().setValue(IndexViewModel.RoomDrawerType.CLOSE);
            if (RoomServer.getInstance() != null && RoomServer.getInstance().getCurrent() != null) {
                RoomServer.getInstance().leaveChannel(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent changeEvent) {
        UserBean userBean = CurrentData.user().get();
        // Passes the avatar's getS value here, while onResume passes the avatar object itself.
        mUserSimpleDraw.setImage(userBean.getAvatar().getS(), userBean.getDisplayName());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomSettlement(RoomSettlementEvent roomSettlementEvent) {
        getDisposables()
                .add(Observable.just(roomSettlementEvent)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                        .subscribe(roomSettlementEvent1 -> {
                            RoomSettlementDialogFragment.Companion.newInstance(
                                    roomSettlementEvent1.getRoomId(),
                                    roomSettlementEvent1.getSchema()
                            ).show(
                                    getChildFragmentManager(),
                                    "room_settlement"
                            );
                        }, Throwable::printStackTrace));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameVerified(RealNameVerifiedBean verifiedBean) {
        // Tells the user that real-name verification is needed to create a room; the OK button
        // dismisses the dialog and opens RealNameVerifiedActivity.
        new UIAlert.Builder(getContext())
                .setTitle(new Text("创建房间需要实名认证"))
                .setMsg(new Text("检测到你未完成实名认证，在实名认证通过前，你将暂时不能开房间聊天"))
                .setCancel(new Text("取消"))
                .setOk(new Text("开始认证"), (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(getContext(), RealNameVerifiedActivity.class));
                })
                .create().show();
    }
}
