/*
 * Builds the bottom control bar of a room: it inflates the layout and wires buttons for text
 * input, a more-options dialog, the gift dialog, free gifts and the microphone. It keeps the
 * microphone button in step with the current room state held by RoomServer. That button is
 * refreshed by IM callbacks about the local user and after each mute request succeeds, and a
 * delayed one-off check may show a raise-hand dialog to audience members. The host supplies the
 * RoomViewModel through setViewModel and a ControllerCallback for permission requests. Teardown
 * runs only when the widget observes a lifecycle that reaches ON_DESTROY.
 */
package com.ixrorel.app.widgets.controller;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.RoomShowGiveGiftEvent;
import com.ixrorel.app.dialog.RaiseHandDialog;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.network.room.MikeChangeRequest;
import com.ixrorel.app.page.index.IndexViewModel;
import com.ixrorel.app.page.room.SayTextActivity;
import com.ixrorel.app.page.room.viewmodel.RoomViewModel;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.widgets.room.FreeGiftProgressWidget;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.rxjava.EmptyOptional;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ControllerWidget extends ConstraintLayout implements LifecycleObserver {

    /**
     * Holds the mute request subscriptions and the raise-hand timer so onDestroy can cancel
     * whichever are still pending.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set only through setViewModel; the free gift button's click reads it, so it must be set
     * before that button can be tapped.
     */
    private RoomViewModel roomViewModel;

    private final ImageButton mikeBtn;
    private final FreeGiftProgressWidget freeGiftBtn;
    /**
     * Kept in a field so the same instance registered in the constructor can be unregistered in
     * onDestroy.
     */
    private final ImCallback imCallback;

    public ControllerWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public ControllerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_room_controller, this);
        // 麦克风按钮
        mikeBtn = findViewById(R.id.btn_room_mike);
        // 免费礼物进度按钮
        freeGiftBtn = findViewById(R.id.btn_room_free_gifts);
        // 礼物按钮
        View giveGiftBtn = findViewById(R.id.btn_room_give_gift_dialog);
        // 评论按钮
        findViewById(R.id.btn_say_text).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                // Passes custom enter and exit animations as launch options when the text input
                // screen is started.
                Bundle options = ActivityOptions
                        .makeCustomAnimation(getContext(), R.anim.anim_bottom_in, R.anim.anim_bottom_out)
                        .toBundle();
                getContext().startActivity(new Intent(getContext(), SayTextActivity.class), options);
            }
        });
        // 更多按钮
        findViewById(R.id.btn_more)
                .setOnClickListener(view -> new MoreDialog.Builder(getContext())
                        .build()
                        .show());
        // 开麦按钮
        mikeBtn.setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                changeMike();
            }
        });
        // 注册im
        MsgOffice msgOffice = MsgOffice.Companion.getInstance();
        // Both callbacks ignore events about other users and only recompute the microphone button
        // for the local user, since a mute or role change can show, hide or reselect it.
        imCallback = new ImCallback() {
            @Override
            public void onUserMikeStatusChanged(RoomUserBean bean) {
                if (!CurrentData.user().isSelf(bean))
                    return;
                setMike();
            }

            @Override
            public void onUserRoleChanged(RoomUserBean bean) {
                if (!CurrentData.user().isSelf(bean))
                    return;
                setMike();
            }
        };
        // Registration happens in the constructor, so each inflated instance stays registered
        // until onDestroy runs.
        msgOffice.register(imCallback);

        freeGiftBtn.setOnClickListener(view -> roomViewModel.freeGiftClicked());
        giveGiftBtn.setOnClickListener(v -> showGiveGiftDialog());
        // 展示麦克风
        setMike();
        // 自动展示“举手”提示弹窗
        showRaiseHandTips();
    }

    /**
     * Called only if this widget has been added as an observer of a Lifecycle; clear() disposes
     * pending subscriptions but leaves the container usable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        MsgOffice.Companion.getInstance().unregister(imCallback);
        disposables.clear();
    }

    /**
     * Only the RoomViewModel is stored; it backs the free gift click.
     */
    public void setViewModel(IndexViewModel indexViewModel, RoomViewModel roomViewModel) {
        this.roomViewModel = roomViewModel;
    }

    /**
     * 切换麦克风
     */
    public void changeMike() {
        // The next step depends on the current mute flag and the RECORD_AUDIO permission. With no
        // current room nothing happens. Without permission, the host callback is asked with
        // OPEN_MIKE when unmuted or CLOSE_MIKE when muted, and the method returns. Otherwise an
        // unmuted state sends doMike(false) and a muted state sends doMike(true).
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null) {
            return;
        }
        if (!joinRoomBean.getSetting().isMute() && ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // If no callback has been set, the permission request is skipped and nothing else
            // happens.
            if (controllerCallback != null)
                controllerCallback.openMikePermissions(ControllerCallback.REQUEST_CODE_OPEN_MIKE);
            return;
        }
        if (!joinRoomBean.getSetting().isMute()) {
            doMike(joinRoomBean.getRoom().getId(), false);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (controllerCallback != null)
                    controllerCallback.openMikePermissions(ControllerCallback.REQUEST_CODE_CLOSE_MIKE);
                return;
            }
            doMike(joinRoomBean.getRoom().getId(), true);
        }
    }

    private void showGiveGiftDialog() {
        // Posts a RoomShowGiveGiftEvent with a null argument, leaving the gift dialog to whichever
        // EventBus subscriber handles that event.
        EventBus.getDefault().post(new RoomShowGiveGiftEvent(null));
    }

    /**
     * 设置麦克风
     */
    private void setMike() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null) {
            return;
        }
        // Roles that cannot speak hide the button entirely; the selected state below only matters
        // for speakers.
        if (!joinRoomBean.getSetting().getRole().isSpeak()) {
            mikeBtn.setVisibility(GONE);
            return;
        }
        // Selected requires both an unmuted room setting and a granted RECORD_AUDIO permission;
        // for example, unmuted without permission shows as unselected.
        mikeBtn.setSelected(!joinRoomBean.getSetting().isMute() && ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        mikeBtn.setVisibility(VISIBLE);
    }

    private void doMike(String roomId, boolean mic) {
        // The button keeps animating until onComplete stops it.
        mikeBtn.animStart();
        MikeChangeRequest messageRequest = new MikeChangeRequest();
        messageRequest.addParams("roomId", roomId);
        // mic true sends isMute "0" and false sends "1"; the same flag is also handed to the
        // SimpleResponse constructor.
        messageRequest.addParams("isMute", mic ? "0" : "1");
        disposables.add(HttpTool.post(messageRequest, new SimpleResponse<VoidBean>(mic) {
            @Override
            public void onSuccess(VoidBean dataBean) {

                // The room server may be gone by the time the response arrives, so the button is
                // refreshed only while an instance still exists.
                if (RoomServer.getInstance() != null) {
                    setMike();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                UIToast.show(getContext(), errorMsg);
            }

            @Override
            public void onComplete(int statusCode) {
                mikeBtn.animStop();
            }
        }));
    }

    /**
     * 展示“举手”提示弹窗
     */
    private void showRaiseHandTips() {
        // Waits two seconds, then offers the dialog only to non-speakers for whom
        // CurrentData.tips().isFirstAudience() is true. The map and filter run on the timer's
        // scheduler off the main thread, and observeOn moves only the dialog display onto the main
        // thread.
        disposables.add(Observable.timer(2, TimeUnit.SECONDS)
                .map(tick -> {
                    RoomServer server = RoomServer.getInstance();
                    if (server == null)
                        return new EmptyOptional<JoinRoomBean>(null);
                    JoinRoomBean joinRoomBean = server.getCurrent();
                    // A missing server or a speaking role collapses to an empty wrapper; otherwise
                    // the current room is wrapped, and that room may itself be null.
                    if (joinRoomBean != null && joinRoomBean.getSetting().getRole().isSpeak())
                        return new EmptyOptional<JoinRoomBean>(null);
                    return new EmptyOptional<>(joinRoomBean);
                })
                .filter(joinRoomBeanEmptyOptional -> {
                    // Empty wrappers and speakers are dropped before the first-audience flag is
                    // read, so that flag is only consulted for listeners.
                    if (joinRoomBeanEmptyOptional.isEmpty())
                        return false;
                    JoinRoomBean joinRoomBean = joinRoomBeanEmptyOptional.get();
                    if (joinRoomBean != null && joinRoomBean.getSetting().getRole().isSpeak()) {
                        return false;
                    }
                    return CurrentData.tips().isFirstAudience();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joinRoomBeanEmptyOptional -> new RaiseHandDialog.Builder(getContext())
                        .setRoomId(joinRoomBeanEmptyOptional.get().getRoom().getId())
                        .setListener((dialog, which) -> dialog.dismiss())
                        .show()));
    }

    /**
     * This setter and the three below forward straight to the free gift widget, which owns the
     * count, progress and icon display.
     */
    public void setFreeGiftCount(int count) {
        freeGiftBtn.setFreeGiftCount(count);
    }

    public void setFeeGiftProgress(int progress) {
        freeGiftBtn.setFreeGiftProgress(progress);
    }

    public void setFreeGiftProgressDelay() {
        freeGiftBtn.setFreeGiftProgressDelay();
    }

    public void setFreeGiftIcon() {
        freeGiftBtn.setFreeGiftIcon();
    }

    /**
     * Optional; when null, changeMike returns without asking for permission.
     */
    private ControllerCallback controllerCallback;

    public void setControllerCallback(ControllerCallback controllerCallback) {
        this.controllerCallback = controllerCallback;
    }

    /**
     * Implemented by the host to request RECORD_AUDIO. The request code tells whether the request
     * came from the unmuted branch (256) or the muted branch (512) of changeMike.
     */
    public interface ControllerCallback {

        int REQUEST_CODE_OPEN_MIKE = 256;
        int REQUEST_CODE_CLOSE_MIKE = 512;

        void openMikePermissions(int requestCode);
    }
}
