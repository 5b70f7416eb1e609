/*
 * Builds a room control bar with leave, raise-hand, invite and microphone buttons, and keeps their
 * icons and visibility in step with the joined room held by RoomManager. Each refresh method reads
 * RoomManager.getInstance().getJoinRoom() and returns early when the manager or the room is
 * absent. A RoomEventBus listener re-runs those refreshes when the current user joins or leaves or
 * the room changes. Button clicks send HTTP requests whose disposables, like the 2-second
 * room-check timer, go into one CompositeDisposable. That set and the listener registration are
 * released only in onDestroy, so the widget must be registered as an observer of a Lifecycle.
 */
package com.ixrorel.app.widgets.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.page.room.InviteJoinRoomActivity;
import com.ixrorel.app.page.room.RaiseHandListActivity;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;

import com.core.app.room.RoomEventBus;
import com.core.app.room.RoomManager;
import com.core.app.common.ui.dialog.LoadingDialog;
import com.core.app.common.ui.dialog.ConfirmDialog;
import com.core.app.common.ui.dialog.DialogText;
import com.core.app.common.ui.toast.Toaster;
import com.core.app.common.manager.AppManager;
import com.core.app.common.bean.BaseResponse;
import com.core.app.common.bean.event.QuitRoomEvent;
import com.core.app.api.request.QuitRoomParams;
import com.core.app.api.request.MuteUserParams;
import com.core.app.api.request.RaiseHandParams;
import com.core.app.live.listener.RoomListener;
import com.core.app.page.index.IndexViewModel;
import com.core.app.popup.LeaveDialog;
import com.core.app.popup.RoomDialog;
import com.core.base.http.HttpCallback;
import com.core.base.http.HttpRequest;
import com.core.base.http.params.RequestParams;
import com.core.base.model.RoomResult;
import com.core.base.util.SafeClickListener;
import com.core.base.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class ControllerWidget extends ConstraintLayout implements LifecycleObserver {

    public interface ControllerCallback {

        /**
         * 操作反馈
         *
         * @param event 操作
         */
        void onAction(int event);
    }

    /**
     * Both are ImageButtons so they can show a loading state through startLoading/stopLoading
     * while their requests run; inviteButton is only switched between visible and gone.
     */
    private final ImageButton raiseHandButton, micButton;
    private final View inviteButton;
    /**
     * Must be set through setIndexViewModel before the leave button's direct-exit path runs,
     * because that path dereferences it with no null check.
     */
    private IndexViewModel indexViewModel;
    /**
     * May stay null; onMicClicked checks it before reporting a permission action.
     */
    private ControllerCallback controllerCallback;
    /**
     * Holds the room-check timer and every HTTP request started here, so all of them are disposed
     * together in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    private final RoomListener roomListener;

    public ControllerWidget(@NonNull Context context) {
        this(context, null);
    }

    public ControllerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this view, so the findViewById lookups below only work
        // after it.
        inflate(context, R.layout.widget_room_controller, this);

        raiseHandButton = findViewById(R.id.btn_room_raise_hand);
        micButton = findViewById(R.id.btn_room_mike);
        inviteButton = findViewById(R.id.btn_room_invite_friends);

        // 离开/退出
        findViewById(R.id.btn_leave).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                JoinRoomBean room = RoomManager.from(getContext()).getJoinRoom();
                // Only a host may have to confirm: the loop counts users flagged as host, and when
                // at most one is found (this user alone, or none if the user list is empty) the
                // LeaveDialog opens and its listener quits the room through the server.
                if (room != null && room.getMember().isHost()) {
                    // 主持人
                    int numberSpeaker = 0;
                    for (RoomUserBean roomUser : RoomManager.from(getContext()).getUsers()) {
                        if (roomUser.isHost()) {
                            numberSpeaker += 1;
                        }
                    }
                    if (numberSpeaker <= 1 && getContext() != null) {
                        new LeaveDialog.Builder(getContext()).setListener((dialog, which) -> onQuitConfirmed(dialog, which)).build().show();
                        return;
                    }
                }
                // 直接退出
                RoomManager.from(getContext()).setInRoom(true);
                getIndexViewModel(ControllerWidget.this).getCurrentPage().q(0);
            }

            // Reached only from the LeaveDialog listener; quitRoom delegates to requestQuitRoom,
            // which makes the network call.
            private void onQuitConfirmed(DialogInterface dialog, int which) {
                dialog.dismiss();
                quitRoom(ControllerWidget.this);
            }
        });
        // 举手
        raiseHandButton.setOnClickListener(this::onRaiseHandClicked);
        // 邀请
        findViewById(R.id.btn_room_invite_friends).setOnClickListener(this::onInviteClicked);
        // 话筒
        micButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onMicClicked();
            }
        });


        // The listener is registered on the bus returned by getInstance() and removed in
        // onDestroy, so the bus stops calling into this view once it is destroyed.
        RoomEventBus roomEvents = RoomEventBus.getInstance();
        roomListener = new RoomListener() {
            @Override
            public void onUserJoined(RoomUserBean roomUser) {
                // Events about other users are ignored; the current user's own join refreshes only
                // the mic button.
                if (!AppManager.getAccount().isSelf(roomUser)) {
                    return;
                }
                refreshMicState(ControllerWidget.this);
            }

            @Override
            public void onUserLeft(RoomUserBean roomUser) {
                // The current user's own leave refreshes all three buttons.
                if (!AppManager.getAccount().isSelf(roomUser)) {
                    return;
                }
                refreshRaiseHandState(ControllerWidget.this);
                refreshInviteState(ControllerWidget.this);
                refreshMicState(ControllerWidget.this);
            }

            @Override
            public void onRoomUpdated(RoomBean room) {
                refreshRaiseHandState(ControllerWidget.this);
                refreshInviteState(ControllerWidget.this);
            }

        };
        roomEvents.addListener(roomListener);

        // The initial state is computed once from whatever room RoomManager holds at inflation
        // time; later changes arrive through roomListener.
        refreshRaiseHandButton();
        refreshInviteButton();
        refreshMicButton();
        startRoomCheck();
    }

    /**
     * 启动房间信息校验
     */
    private void startRoomCheck() {
        // Every 2 seconds, on the computation scheduler that interval uses by default, the map
        // wraps the joined room in a RoomResult, wrapping null instead when there is no
        // RoomManager or the member is a speaker.
        disposables.add(Observable.interval(2, TimeUnit.SECONDS)
                .map(tick -> {
                    RoomManager roomManager = RoomManager.getInstance();
                    if (roomManager == null) {
                        return new RoomResult<>(null);
                    }
                    JoinRoomBean roomBean = roomManager.getJoinRoom();
                    if (roomBean != null && roomBean.getMember().getRole().isSpeaker()) {
                        return new RoomResult<>(null);
                    }
                    return new RoomResult<>(roomBean);
                }).filter(room -> {
                    // Empty results are dropped and the speaker check is repeated on the unwrapped
                    // value; what remains passes only while shouldShowRoomDialog() is true. Every
                    // tick that passes opens a RoomDialog, so the result is moved to the main
                    // thread first.
                    if (room.isEmpty()) {
                        return false;
                    }
                    JoinRoomBean roomBean = room.getValue();
                    if (roomBean != null
                            && roomBean.getMember().getRole().isSpeaker()) {
                        return false;
                    }
                    return AppManager.getSettings().shouldShowRoomDialog();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoomChecked));
    }

    public void setControllerCallback(ControllerCallback controllerCallback) {
        this.controllerCallback = controllerCallback;
    }

    public void setIndexViewModel(IndexViewModel indexViewModel) {
        this.indexViewModel = indexViewModel;
    }

    /**
     * 举手
     *
     * @param v v
     */
    private void onRaiseHandClicked(View v) {
        // A host who is a speaker opens the raise-hand list instead of raising a hand.
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        if (roomBean.getMember().getRole().isSpeaker()
                && roomBean.getMember().isHost()) {
            // 主持人
            Intent intent = new Intent(getContext(), RaiseHandListActivity.class);
            getContext().startActivity(intent);
            return;
        }
        // Room type decides who may raise a hand: type 1 lets anyone, type 2 only roles whose
        // canRaiseHand() is true, and any other type shows the toast. For example, type 2 with
        // canRaiseHand() false fails the second clause and is refused.
        if (roomBean.getRoom().getType() != 1
                && (roomBean.getRoom().getType() != 2 || !roomBean.getMember().getRole().canRaiseHand())) {
            Toaster.show(this, "由于房间权限设置，无法举手发言");
            return;
        }
        // 已经举手
        if (v.isSelected()) {
            if (AppManager.getSettings().shouldConfirmCancelHand()) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle(new DialogText("取消举手"))
                        .setMessage(new DialogText("悄悄收回你举起的手，不过主持人可能已经看到你举手了"))
                        .setNegativeButton(new DialogText("考虑一下"))
                        .setPositiveButton(new DialogText("取消举手"), (di, i) -> onCancelRaiseHandConfirmed(roomBean, di, i))
                        .build()
                        .show();
                return;
            }
        }
        requestRaiseHand(roomBean.getRoom().getId(), !v.isSelected());
    }

    /**
     * 邀请
     *
     * @param v v
     */
    private void onInviteClicked(View v) {
        getContext().startActivity(new Intent(getContext(), InviteJoinRoomActivity.class));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // Runs only if this widget was added as an observer of a Lifecycle. After dispose, any
        // disposable later added to disposables is disposed at once.
        RoomEventBus.getInstance().removeListener(roomListener);
        disposables.dispose();
    }

    /**
     * 取消举手确认
     *
     * @param roomBean 房间信息
     * @param dialog   弹框
     * @param index    操作
     */
    private void onCancelRaiseHandConfirmed(final JoinRoomBean roomBean, DialogInterface dialog, int index) {
        // Always sends a cancel (false), whatever the button state is when the dialog is
        // confirmed.
        dialog.dismiss();
        requestRaiseHand(roomBean.getRoom().getId(), false);
    }

    /**
     * 离开确认
     *
     * @param dialog 弹窗
     * @param index  操作
     */
    private void onLeaveConfirmed(DialogInterface dialog, int index) {
        dialog.dismiss();
        if (index == 0) {
            refreshRaiseHandButton();
        }
    }

    /**
     * 房间检查
     *
     * @param room 房间实例
     * @throws Throwable e
     */
    private void onRoomChecked(RoomResult<JoinRoomBean> room) throws Throwable {
        // Opens a RoomDialog for the checked room id; choosing which == 0 refreshes the raise-hand
        // button, the same handling as onLeaveConfirmed.
        new RoomDialog.Builder(getContext())
                .setRoomId(room.getValue().getRoom().getId())
                .setListener((dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        refreshRaiseHandButton();
                    }
                })
                .show();
    }

    /**
     * 刷新举手按钮
     */
    private void refreshRaiseHandButton() {
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        // A host who is a speaker gets the host icon. Other speakers are made INVISIBLE, so the
        // button keeps its layout space. Non-speakers get an enabled or a disabled icon by the
        // same type rules as onRaiseHandClicked.
        if (roomBean.getMember().getRole().isSpeaker()
                && roomBean.getMember().isHost()) {
            // 主持人按钮
            raiseHandButton.setImageResource(R.drawable.btn_room_raise_hand);
            raiseHandButton.setVisibility(VISIBLE);
            return;
        }
        if (roomBean.getMember().getRole().isSpeaker()) {
            // 上麦用户
            raiseHandButton.setVisibility(INVISIBLE);
            return;
        }
        if (roomBean.getRoom().getType() == 1
                || (roomBean.getRoom().getType() == 2 && roomBean.getMember().getRole().canRaiseHand())) {
            raiseHandButton.setImageResource(R.drawable.btn_room_raise_hands);
            // Selection mirrors membership of the raised-hands collection. contains() with a
            // freshly built RoomUserBean matches only if RoomUserBean equality compares contents,
            // and requestRaiseHand adds and removes instances built the same way. The disabled
            // branch leaves the selection as it was.
            raiseHandButton.setSelected(roomManager.getRaisedHands().contains(new RoomUserBean(roomBean.getUser())));
        } else {
            raiseHandButton.setImageResource(R.drawable.btn_room_raise_hands_disable);
        }
        raiseHandButton.setVisibility(VISIBLE);
    }

    /**
     * 刷新邀请按钮
     */
    private void refreshInviteButton() {
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        // A manageAuth of 3 limits the invite button to hosts; any other value, for example 1,
        // shows it to everyone.
        int manageAuth = roomBean.getRoom().getManageAuth();
        if (manageAuth != 3) {
            inviteButton.setVisibility(VISIBLE);
        } else {
            inviteButton.setVisibility(roomBean.getMember().isHost() ? VISIBLE : GONE);
        }
    }

    /**
     * 刷新话筒按钮
     */
    private void refreshMicButton() {
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        // Non-speakers lose the mic button entirely (GONE), so it takes no layout space.
        if (!roomBean.getMember().getRole().isSpeaker()) {
            micButton.setVisibility(GONE);
            return;
        }
        // 没有禁麦且有录音权限
        micButton.setSelected(!roomBean.getMember().isMuted()
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        micButton.setVisibility(VISIBLE);
    }

    /**
     * 点击麦克风
     */
    public void onMicClicked() {
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        // Three outcomes. Unmuted without RECORD_AUDIO reports action 256 and stops. Unmuted with
        // the permission sends a mute request (isOpen false). Muted sends an unmute request only
        // when the permission is granted and otherwise reports 512. With no callback set, the
        // permission cases do nothing.
        if (!roomBean.getMember().isMuted()
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (controllerCallback != null) {
                // 先请求权限
                controllerCallback.onAction(256);
            }
            return;
        }
        if (!roomBean.getMember().isMuted()) {
            requestMuteUser(roomBean.getRoom().getId(), false);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (controllerCallback != null) {
                    controllerCallback.onAction(512);
                }
                return;
            }
            requestMuteUser(roomBean.getRoom().getId(), true);
        }
    }

    /**
     * 获取首页视图模型
     *
     * @param controllerWidget 房间控制器控件
     * @return 视图模型
     */
    public static IndexViewModel getIndexViewModel(ControllerWidget controllerWidget) {
        // Returns null until setIndexViewModel has been called.
        return controllerWidget.indexViewModel;
    }

    /**
     * 退出房间
     */
    public static void quitRoom(ControllerWidget controllerWidget) {
        // Used by the leave dialog; requestQuitRoom skips the request when no room is joined.
        controllerWidget.requestQuitRoom();
    }

    /**
     * 刷新麦克风状态
     */
    public static void refreshMicState(ControllerWidget controllerWidget) {
        controllerWidget.refreshMicButton();
    }

    /**
     * 刷新举手状态
     */
    public static void refreshRaiseHandState(ControllerWidget controllerWidget) {
        controllerWidget.refreshRaiseHandButton();
    }

    /**
     * 刷新邀请状态
     */
    public static void refreshInviteState(ControllerWidget controllerWidget) {
        controllerWidget.refreshInviteButton();
    }

    /**
     * 获取举手按钮
     *
     * @param controllerWidget 房间控制器控件
     * @return 举手按钮
     */
    public static ImageButton getRaiseHandButton(ControllerWidget controllerWidget) {
        return controllerWidget.raiseHandButton;
    }

    /**
     * 获取麦克风按钮
     *
     * @param controllerWidget 房间控制器控件
     * @return 麦克风按钮
     */
    public static ImageButton getMicButton(ControllerWidget controllerWidget) {
        return controllerWidget.micButton;
    }

    /**
     * 请求举手
     *
     * @param roomId    房间ID
     * @param isRaiseUp 是否举手，是举手，否为取消举手
     */
    private void requestRaiseHand(String roomId, boolean isRaiseUp) {
        // The button shows loading until onFinish; handType is "1" to raise and "0" to cancel.
        raiseHandButton.startLoading();
        RequestParams requestParams = new RaiseHandParams();
        requestParams.put("roomId", roomId);
        requestParams.put("handType", String.valueOf(isRaiseUp ? 1 : 0));

        disposables.add(HttpRequest.send(requestParams, new HttpCallback<BaseResponse>(isRaiseUp) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // An error only shows a toast; the button selection and the raised-hands set stay
                // unchanged.
                ToastUtils.show(getContext(), errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // On success the selection is set from getFlag() first. Then this user is added to
                // or removed from the shared raised-hands set, so a later refreshRaiseHandButton
                // shows the same state. If RoomManager is gone, only the selection changes.
                getRaiseHandButton(ControllerWidget.this).setSelected(getFlag());
                RoomManager roomManager = RoomManager.getInstance();
                if (roomManager == null) {
                    return;
                }
                JoinRoomBean roomBean = roomManager.getJoinRoom();
                if (roomBean == null) {
                    return;
                }
                if (getFlag()) {
                    // 举手
                    roomManager.getRaisedHands().add(new RoomUserBean(roomBean.getUser()));
                } else {
                    // 取消举手
                    roomManager.getRaisedHands().remove(new RoomUserBean(roomBean.getUser()));
                }
            }

            @Override
            public void onFinish(int resultCode) {
                getRaiseHandButton(ControllerWidget.this).stopLoading();
            }
        }));
    }

    /**
     * 禁麦/开麦
     *
     * @param roomId 房间ID
     * @param isOpen 是否开麦，是开麦，否则禁麦
     */
    private void requestMuteUser(String roomId, boolean isOpen) {
        // isMute is the inverse of isOpen: opening sends "0" and muting sends "1".
        micButton.startLoading();
        RequestParams requestParams = new MuteUserParams();
        requestParams.put("roomId", roomId);
        requestParams.put("isMute", !isOpen ? "1" : "0");

        disposables.add(HttpRequest.send(requestParams, new HttpCallback<BaseResponse>(isOpen) {
            @Override
            public void onStop(int resultCode) {
                getMicButton(ControllerWidget.this).stopLoading();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(getContext(), errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // The button is not set directly here; refreshMicButton re-reads the member's
                // isMuted() and the permission, so it shows whatever RoomManager reports at that
                // moment.
                if (RoomManager.getInstance() != null) {
                    refreshMicState(ControllerWidget.this);
                }
            }
        }));
    }

    /**
     * 退出房间
     */
    private void requestQuitRoom() {
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager == null) {
            return;
        }
        JoinRoomBean roomBean = roomManager.getJoinRoom();
        if (roomBean == null) {
            return;
        }
        // The loading dialog is handed to the callback and dismissed through getDialog() in
        // onFinish, after super.onFinish runs.
        LoadingDialog dialog = new LoadingDialog.Builder(getContext()).show();

        RequestParams requestParams = new QuitRoomParams();
        requestParams.put("roomId", roomBean.getRoom().getId());

        disposables.add(HttpRequest.send(requestParams, new HttpCallback<BaseResponse>(dialog) {
            @Override
            public void onFinish(int resultCode) {
                super.onFinish(resultCode);
                getDialog().dismiss();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(getContext(), errorMessage);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Only a successful quit clears the in-room flag and posts a QuitRoomEvent on the
                // default EventBus for its subscribers; an error only shows a toast.
                RoomManager.getInstance().setInRoom(false);
                EventBus.getDefault().post(new QuitRoomEvent());
            }
        }));
    }

}
