/*
 * Shows a bottom sheet with a horizontal list of the user's friends, so one can be invited into
 * the room currently joined. The friend list is fetched once from onInitView. On success a
 * sentinel item with id "-1" is appended and the list is revealed with a short constraint
 * transition; on failure the list is hidden. Tapping a friend asks for confirmation, then posts an
 * invite for that friend and the current room, and marks the row selected when it succeeds.
 * Tapping the sentinel or the share button opens the invite search screen instead, and touches
 * outside the panel close the sheet with a slide-down.
 */
package com.ixrorel.app.page.room;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.InviteJoinRoomAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.CenterButton;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.FriendsRequest;
import com.ixrorel.app.network.room.InviteToRoomRequest;
import com.ixrorel.app.page.search.InviteSearchActivity;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.anim.AnimatorListener;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;

public class InviteJoinRoomActivity extends BaseMvcActivity {

    private ConstraintLayout rootView;
    private RecyclerView mListView;
    /**
     * Created in onInitView. onSetListener and the network callbacks use it, so they depend on
     * onInitView having run first.
     */
    private InviteJoinRoomAdapter mAdapter;
    /**
     * Stays null until the closing slide starts, so finish uses it as a run-once guard.
     */
    private ObjectAnimator finishAnimator;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_invite_join);
    }

    @Override
    protected void onFindView() {
        rootView = findViewById(R.id.root_view);
        mListView = findViewById(R.id.list_view);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        rootView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in));
        // Horizontal row with 18dp gaps between items, plus 22dp of padding at the list edges.
        mListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mListView.addItemDecoration(new SpacesDecoration(RecyclerView.HORIZONTAL, UIUtils.dp2px(this, 18)));
        mListView.addItemDecoration(new PaddingDecoration(RecyclerView.HORIZONTAL, UIUtils.dp2px(this, 22), UIUtils.dp2px(this, 22)));
        mListView.setAdapter(mAdapter = new InviteJoinRoomAdapter(this));
        // The request starts here, right after the adapter exists, rather than in onRequestData.
        getUserList();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {
        // The empty listener makes the panel consume its own taps. Only touches outside it fall
        // through to onTouchEvent and dismiss the screen.
        findViewById(R.id.root_view).setOnClickListener(v -> {

        });
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            InviteSearchActivity.JumpInviteSearchActivity(context);
        });
        mAdapter.setOnItemClickListener(mListView, (parent, view, position) -> {
            // The "-1" item is the sentinel appended after the friends. It leads to the search
            // screen rather than standing for a real friend.
            if (mAdapter.getItem(position).getId().equals("-1")) {
                InviteSearchActivity.JumpInviteSearchActivity(context);
                return;
            }
            // The confirmation dialog names the friend. Only the OK button sends the invite, and
            // it passes the tapped item view so that view can show a loading state.
            new UIAlert.Builder(context)
                    .setTitle(new Text("是否邀请好友"))
                    .setMsg(new Text("这个房间很有趣，邀请好友“" + mAdapter.getItem(position).getDisplayName() + "”一起来旁听吧"))
                    .setCancel(new Text("取消"))
                    .setOk(new Text("邀请"), (dialog, which) -> {
                        dialog.dismiss();
                        inviteUser(view, position);
                    }).create()
                    .show();
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so lifting a finger
        // outside the panel triggers back and the slide-down close.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Guards against repeated finish calls while the slide-down runs, so no second animator
        // starts. The actual finish happens in onAnimationEnd.
        if (finishAnimator == null) {
            finishAnimator = AnimUtil.translationY(findViewById(R.id.root_view), 250, 0, UIUtils.dp2px(this, 350));
            finishAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    InviteJoinRoomActivity.super.finish();
                    // Empty transitions stop the system from animating the window again after the
                    // custom slide.
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            finishAnimator.start();
        }
    }

    @Override
    protected void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Every API level gets the same flags, so content draws under the transparent status bar
        // set below.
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

    /**
     * 获取用户列表
     */
    private void getUserList() {
        FriendsRequest request = new FriendsRequest();
        getDisposables().add(HttpTool.post(request, new SimpleResponse<ResponseDataBean<FriendBean>>() {
            @Override
            public void onSuccess(ResponseDataBean<FriendBean> responseBean) {
                // Friends are added first, then loading is switched off and the "-1" sentinel is
                // appended, so the sentinel sits after every friend.
                mAdapter.addAll(responseBean.getList());
                mAdapter.setCanLoading(false);
                mAdapter.add(new FriendBean("-1"));
                // Refreshes every position after the bulk add, including the sentinel.
                mAdapter.notifyItemRangeChanged(0, mAdapter.size());

                AutoTransition autoTransition = new AutoTransition();
                autoTransition.setDuration(100);
                // The set clones the current constraints and changes only the list visibility.
                // When it is applied after beginDelayedTransition, the 100 ms AutoTransition
                // animates the list appearing.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootView);
                set.setVisibility(R.id.list_view, View.VISIBLE);
                TransitionManager.beginDelayedTransition(rootView, autoTransition);
                set.applyTo(rootView);
            }

            @Override
            public void onFailure(int response, String errorTip) {
                // On failure the list is hidden, so the sheet shows without an empty row.
                mListView.setVisibility(View.GONE);
            }

            @Override
            public void onWillComplete(int response) {

            }
        }));
    }

    /**
     * 邀请用户
     */
    private void inviteUser(View view, int position) {
        // 获取当前房间信息
        JoinRoomBean joinRoomBean = RoomServer.getInstance(getApplication()).getCurrent();
        // Without a current room there is nothing to invite into. Nothing happens, and the
        // button's loading animation is never started.
        if (joinRoomBean == null)
            return;

        // 如果是按钮则开始加载动画
        if (view instanceof CenterButton) {
            ((CenterButton) view).textView().animStart();
        }

        InviteToRoomRequest request = new InviteToRoomRequest();
        // The invite carries the tapped friend's id and the current room's id.
        request.addParams("invitee", mAdapter.getItem(position).getId());
        request.addParams("roomId", joinRoomBean.getRoom().getId());
        getDisposables().add(
                HttpTool.post(request, new SimpleResponse<VoidBean>(true, null, position) {

                    @Override
                    public void onWillComplete(int response) {
                        // Stops the loading animation that was started on the tapped button before
                        // the request.
                        super.onWillComplete(response);
                        if (view instanceof CenterButton) {
                            ((CenterButton) view).textView().animStop();
                        }
                    }

                    @Override
                    public void onSuccess(VoidBean responseBean) {
                        // Marks the invited friend as selected and redraws only that row.
                        mAdapter.getItem(getPosition()).setSelected(true);
                        mAdapter.notifyItemChanged(getPosition());
                        TopToast.grayInfo(context, mListView, "邀请好友成功");
                    }

                    @Override
                    public void onFailure(int response, String errorTip) {
                        // Shows the error tip from the response above the list.
                        TopToast.show(mListView, errorTip);
                    }
                })
        );
    }
}
