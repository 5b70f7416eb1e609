/*
 * Shows a slide-up sheet listing room users who have raised their hand, lets the user invite one
 * of them to speak, and lets them change who may raise a hand. The list is seeded from
 * RoomServer's raise-hand list in onRequestData and then kept current by the MsgOffice callback
 * registered in onSetListener, which adds new applicants and drops users who cancel or change
 * role; onDestroy unregisters that callback. An invite posts InviteToSpeakerRequest and, on
 * success, removes the user from both the adapter and RoomServer. Changing the rule posts
 * ChangedRaiseHandRequest and, on success, stores the new riseType and clears both lists. finish
 * plays a slide-down animation before the activity really closes.
 */
package com.ixrorel.app.page.room;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.RaiseHandAdapter;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.Submit;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.network.room.ChangedRaiseHandRequest;
import com.ixrorel.app.network.room.InviteToSpeakerRequest;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.widgets.room.SpeakAuthorityWidget;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.anim.AnimatorListener;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import java.util.List;

public class RaiseHandListActivity extends BaseMvcActivity {

    private EmptyWidget emptyWidget;
    private RecyclerView mListView;
    private RaiseHandAdapter mAdapter;
    /**
     * Created on the first finish call; once it is non-null, later finish calls return without
     * doing anything, so the close animation runs only once.
     */
    private ObjectAnimator finishAnimator;
    /**
     * Label showing the room's current raise-hand rule; it is set from riseType at start, changed
     * by the picker, and restored if the change request fails.
     */
    private TextView desTv;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_raise_list_hand);
    }

    @Override
    protected void onFindView() {
        emptyWidget = findViewById(R.id.widget_empty);
        mListView = findViewById(R.id.list_view);
        desTv = findViewById(R.id.btn_room_raise_hand);
    }

    @Override
    protected void onInitView() {
        // Slides the sheet in from the bottom; finish reverses this with a translationY animation
        // on the same view.
        findViewById(R.id.root_view).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new SpacesDecoration(1, UIUtils.dp2px(this, 23)));
        mListView.addItemDecoration(new PaddingDecoration(1, UIUtils.dp2px(this, 12), UIUtils.dp2px(this, 12)));
        mListView.setAdapter(mAdapter = new RaiseHandAdapter(this));

        // 设置默认请值
        RoomServer instance = RoomServer.getInstance(this);
        // Maps riseType 1, 2 and 3 to a label; any other value leaves the layout's default text in
        // desTv.
        if (instance.getCurrent() != null) {
            JoinRoomBean current = instance.getCurrent();
            if (current != null) {
                switch (current.getRoom().getRiseType()) {
                    case 1:
                        desTv.setText("对每个人都开放");
                        break;
                    case 2:
                        desTv.setText("仅内场");
                        break;
                    case 3:
                        desTv.setText("关闭");
                        break;
                }
            }
        }
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onSetListener() {
        // A click listener makes the sheet consume its own touches, so Activity.onTouchEvent only
        // sees taps outside it, and only those close the screen.
        findViewById(R.id.root_view).setOnClickListener(view -> {
        });
        findViewById(R.id.btn_edit).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                changeAuthority(v);
            }
        });
        // 监听消息
        MsgOffice.Companion.getInstance().register(imCallback = new ImCallback() {
            @Override
            public void onApplyToSpeaker(String roomId, long objectId, RoomUserBean user) {
                mAdapter.add(user);
                mAdapter.notifyDataSetChanged();
                // The empty state is hidden once at least one applicant is listed.
                if (mAdapter.size() > 0) {
                    emptyWidget.dismiss();
                }
            }

            @Override
            public void onCancelApplyToSpeaker(String roomId, long objectId, RoomUserBean user) {
                remove(user);
            }

            @Override
            public void onUserRoleChanged(RoomUserBean user) {
                remove(user);
            }

            // Looks the user up with indexOf, so matching relies on RoomUserBean equality with the
            // listed UserBean items. It does nothing if the list is null or the user is absent,
            // and it shows the empty state when the last entry goes.
            private void remove(RoomUserBean user) {
                List<UserBean> items = mAdapter.getItems();
                if (items == null) {
                    return;
                }
                int index = items.indexOf(user);
                if (index < 0) {
                    return;
                }
                items.remove(index);
                mAdapter.notifyItemRemoved(index);
                if (mAdapter.size() <= 0) {
                    emptyWidget.show(404, getString(R.string.room_hand_list_empty_tip));
                }
            }
        });
        mAdapter.setOnItemClickListener(mListView, new OnItemClickListener() {
            @Override
            public void onItemClick(int group, View v, int position) {
                RoomServer instance = RoomServer.getInstance();
                // The no-argument getInstance can return null, so an invite is skipped when no
                // RoomServer or no current room exists.
                if (instance == null) {
                    return;
                }
                JoinRoomBean current = instance.getCurrent();
                if (current == null) {
                    return;
                }
                // Starts the row button's progress animation; onWillComplete stops it whether the
                // request succeeds or fails.
                if (v instanceof Submit) {
                    ((Submit) v).animStart();
                }
                InviteToSpeakerRequest toSpeakerRequest = new InviteToSpeakerRequest();
                // The invitee is captured now because IM events can add or remove rows while the
                // request is in flight, so the position may point at someone else by the time
                // onSuccess runs.
                final UserBean invitee = mAdapter.getItem(position);
                toSpeakerRequest.addParams("invitee", invitee.getId());
                toSpeakerRequest.addParams("roomId", current.getRoom().getId());
                getDisposables().add(HttpTool
                        .post(toSpeakerRequest, new SimpleResponse<VoidBean>(true, null, position) {
                            @Override
                            public void onWillComplete(int httpCode) {
                                super.onWillComplete(httpCode);
                                if (v instanceof Submit) {
                                    ((Submit) v).animStop();
                                }
                            }

                            @Override
                            public void onSuccess(VoidBean data) {
                                // Removes the invited user from both the adapter and the
                                // RoomServer raise-hand list, wherever it sits now.
                                List<UserBean> items = mAdapter.getItems();
                                int index = items == null ? -1 : items.indexOf(invitee);
                                if (index >= 0) {
                                    mAdapter.remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                                // When the invitee was the last row, the empty state appears.
                                if (mAdapter.size() == 0) {
                                    emptyWidget.show(404, getString(R.string.room_hand_list_empty_tip));
                                }
                                RoomServer in = RoomServer.getInstance();
                                if (in == null) {
                                    return;
                                }
                                // Dropping the invitee from RoomServer's list keeps them from
                                // reappearing the next time onRequestData seeds the adapter.
                                in.getRaiseHands().remove(invitee);
                            }

                            @Override
                            public void onFailure(int httpFailureCode, String error) {
                                // Only the error text is shown; the list is left unchanged, so the
                                // same row can be invited again.
                                UIToast.show(getApplicationContext(), error);
                            }
                        }));
            }
        });
    }

    @Override
    protected void onRequestData() {
        // Copies RoomServer's current raise-hand list into the adapter and then shows either the
        // list or the empty state.
        mAdapter.addAll(RoomServer.getInstance(getApplicationContext()).getRaiseHands());
        mAdapter.notifyDataSetChanged();
        if (mAdapter.size() > 0) {
            emptyWidget.dismiss();
        } else {
            emptyWidget.show(404, getString(R.string.room_hand_list_empty_tip));
        }
    }

    private ImCallback imCallback;

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops IM events from updating the adapter and views
        // of a destroyed activity.
        MsgOffice.Companion.getInstance().unregister(imCallback);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reaches here only for touches the sheet did not consume, i.e. outside it. Lifting the
        // finger is handled as a back press.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        if (finishAnimator == null) {
            // Moves the root view from its resting place down by 548dp over 250 ms.
            finishAnimator = AnimUtil.translationY(findViewById(R.id.root_view), 250L,
                    new float[]{0.0F, UIUtils.dp2px(this, 548)});
            finishAnimator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The real finish runs only after the slide ends, and the empty transitions
                    // keep a window animation from playing on top of the slide.
                    RaiseHandListActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            finishAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        // Lays content out behind a fully transparent status bar; the color 0 means no status bar
        // tint.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }


    /**
     * Opens the rule picker preselected with the stored riseType; nothing happens if there is no
     * RoomServer or current room.
     */
    private void changeAuthority(View v) {
        JoinRoomBean joinRoomBean = RoomServer.getInstance() != null ? RoomServer.getInstance().getCurrent() : null;
        if (joinRoomBean == null) {
            return;
        }
        SpeakAuthorityWidget speakAuthorityWidget = new SpeakAuthorityWidget(this);
        speakAuthorityWidget.setAuthority(joinRoomBean.getRoom().getRiseType());
        // The last argument makes the popup focusable, and together with the transparent
        // background this lets a tap outside dismiss it.
        PopupWindow popupWindow = new PopupWindow(speakAuthorityWidget, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Negative offsets of 150dp and 170dp place the popup up and to the left of the edit
        // button.
        popupWindow.showAsDropDown(v, -UIUtils.dp2px(this, 150), -UIUtils.dp2px(this, 170),
                Gravity.TOP);
        speakAuthorityWidget.setOnItemClickListener((id, view, which) -> {
            popupWindow.dismiss();
            // The picker index maps to riseType as which + 1; for example, which 1 gives riseType
            // 2. The label changes right away, before the server confirms.
            switch (which) {
                case 0:
                    showRiseType(1);
                    changedRaiseHandType(1);
                    break;
                case 1:
                    showRiseType(2);
                    changedRaiseHandType(2);
                    break;
                case 2:
                    showRiseType(3);
                    changedRaiseHandType(3);
                    break;
            }
        });
    }

    /** Shows the picker's label for riseType 1, 2 or 3. */
    private void showRiseType(int riseType) {
        switch (riseType) {
            case 1:
                desTv.setText("对每个人都开放");
                break;
            case 2:
                desTv.setText("仅内场");
                break;
            case 3:
                desTv.setText("禁止举手");
                break;
        }
    }

    private void changedRaiseHandType(int riseType) {
        JoinRoomBean joinRoomBean = RoomServer.getInstance() != null ? RoomServer.getInstance().getCurrent() : null;
        if (joinRoomBean == null) {
            return;
        }
        ChangedRaiseHandRequest raiseHandRequest = new ChangedRaiseHandRequest();
        raiseHandRequest.addParams("roomId", joinRoomBean.getRoom().getId());
        // The server receives riseType as a string, for example "3" to stop raising hands.
        raiseHandRequest.addParams("type", String.valueOf(riseType));
        LoadingDialog loadingDialog = new LoadingDialog.Builder(this).show();
        // riseType goes into the response slot that getPosition() returns later, so onSuccess
        // knows which rule was applied without reading the picker again.
        getDisposables().add(HttpTool.post(raiseHandRequest, new SimpleResponse<VoidBean>(riseType, loadingDialog) {

            @Override
            public void onWillComplete(int httpCode) {
                // Dismisses the loading dialog shown above whether the request succeeds or fails.
                getDialog().dismiss();
            }

            @Override
            public void onSuccess(VoidBean data) {
                JoinRoomBean joinRoomBean = RoomServer.getInstance() != null ? RoomServer.getInstance().getCurrent() : null;
                if (joinRoomBean == null) {
                    return;
                }
                // Saving the new riseType on the room means the next picker opens preselected with
                // it and onInitView labels it.
                joinRoomBean.getRoom().setRiseType(getPosition());
                RoomServer instance = RoomServer.getInstance();
                if (instance == null) {
                    return;
                }
                // A rule change drops every pending raised hand, both in RoomServer and on screen.
                instance.getRaiseHands().clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                // After clear the size is 0, so this always shows the empty state.
                if (mAdapter.size() == 0) {
                    emptyWidget.show(404, getString(R.string.room_hand_list_empty_tip));
                }
                switch (getPosition()) {
                    case 1:
                        TopToast.grayInfo(RaiseHandListActivity.this, getWindow().getDecorView(), "设置完成！房间中任何人都可以举手发言");
                        break;
                    case 2:
                        TopToast.grayInfo(RaiseHandListActivity.this, getWindow().getDecorView(), "设置完成！房间中内场用户可以举手发言");
                        break;
                    case 3:
                        TopToast.grayInfo(RaiseHandListActivity.this, getWindow().getDecorView(), "设置完成！房间已经禁止举手发言");
                        break;
                }

            }

            @Override
            public void onFailure(int httpFailureCode, String error) {
                // The stored riseType has not changed on failure, so this puts back the label that
                // the picker changed before the request.
                showRiseType(joinRoomBean.getRoom().getRiseType());
                UIToast.show(getApplication(), error);
            }
        }));
    }
}
