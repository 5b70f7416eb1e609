/*
 * Builds the action panel that one room member uses on another: mute their mic, make them host,
 * invite them to speak, move them back to the audience, or kick them out. setUser picks which
 * buttons show from the target's role and binds a fresh click handler per button for that user.
 * Each handler reads the current room from RoomServer, starts its button's spinner, posts a
 * request through HttpTool and stops the spinner when the reply completes. Every request and the
 * delayed-finish timer go into one CompositeDisposable that is cleared on detach. Most successful
 * actions close the hosting Activity, which dismisses the panel.
 */
package com.ixrorel.app.widgets.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.ChangeRoleRequest;
import com.ixrorel.app.network.room.InviteToSpeakerRequest;
import com.ixrorel.app.network.room.MikeChangeRequest;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.network.LeaveRoomRequest;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 观众和说话人其他身份对他人的操作功能面板
 * 停麦
 * 踢出房间
 */
public class UserForOtherFunctionWidget extends LinearLayout {

    /**
     * Holds the in-flight requests and the delayed-finish timer; clear() disposes them but leaves
     * the container usable if the widget is attached again.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private final SubmitButton toAdminBtn;
    private final SubmitButton toSpeakerBtn;
    private final SubmitButton toAudienceBtn;
    private final SubmitButton callPoliceBtn;
    private final SubmitButton mikeBtn;

    public UserForOtherFunctionWidget(Context context) {
        this(context, null, 0);
    }

    public UserForOtherFunctionWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserForOtherFunctionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_user_for_other_function, this);
        toAdminBtn = findViewById(R.id.btn_to_admin);
        toSpeakerBtn = findViewById(R.id.btn_to_speaker);
        toAudienceBtn = findViewById(R.id.btn_to_audience);
        callPoliceBtn = findViewById(R.id.btn_call_police);
        mikeBtn = findViewById(R.id.btn_mike);
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear rather than dispose, so handlers added after a reattach are still tracked instead
        // of being disposed at once.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Must be called before any button does anything, since listeners are only bound here; a
     * speaker gets mike, to-audience and (if not already host) to-host, a non-speaker gets only
     * to-speaker, and the kick button keeps its layout visibility.
     */
    public void setUser(RoomUserBean user) {

        mikeBtn.setVisibility(user.getRole().isSpeak() ? VISIBLE : GONE);
        // The permission checked is this app's own RECORD_AUDIO, so the label reads "muted"
        // whenever this device lacks it, even if the target is not muted.
        boolean isMike = !user.isMute() && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        mikeBtn.setText(isMike ? "闭麦" : "已闭麦");
        mikeBtn.setTextColor(ContextCompat.getColor(getContext(), isMike ? R.color.color_121212 : R.color.color_121212_50));
        // Each call builds new listener objects capturing this user, replacing the ones from any
        // earlier call.
        mikeBtn.setOnClickListener(new MuteClick(user));
        toAdminBtn.setVisibility(user.getRole().isSpeak() && !user.isAdmin() ? VISIBLE : GONE);
        toAdminBtn.setOnClickListener(new ToAdminRequest(user));
        toSpeakerBtn.setVisibility(user.getRole().isSpeak() ? GONE : VISIBLE);
        toSpeakerBtn.setOnClickListener(new ToSpeakerRequest(user));
        toAudienceBtn.setVisibility(user.getRole().isSpeak() ? VISIBLE : GONE);
        toAudienceBtn.setOnClickListener(new ToAudienceRequest(user));

        callPoliceBtn.setOnClickListener(new KickOutClick(user));
    }

    /**
     * 闭麦请求
     */
    private class MuteClick extends SingleClick {

        private final RoomUserBean user;

        public MuteClick(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            // Does nothing when no room is current; unlike the other handlers this one passes the
            // view's context to getInstance.
            JoinRoomBean joinRoomBean = RoomServer.getInstance(view.getContext()).getCurrent();
            if (joinRoomBean == null) {
                return;
            }
            mikeBtn.animStart();
            MikeChangeRequest request = new MikeChangeRequest();
            request.addParams("roomId", joinRoomBean.getRoom().getId());
            request.addParams("displayId", user.getId());
            // Both values are always "1", so this button only ever sends a mute, never an unmute.
            request.addParams("isMute", "1");
            request.addParams("mic", "1");
            disposables.add(HttpTool.post(request, new Response<VoidBean>() {
                @Override
                public void onWillComplete(int code) {
                    mikeBtn.animStop();
                }

                @Override
                public void onSuccess(VoidBean voidBean) {
                    mikeBtn.setText("已闭麦");
                    mikeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_121212_50));
                    // On success the label and colour switch to the muted look and the listener is
                    // replaced with null, so the same mute isn't sent again from this panel.
                    mikeBtn.setOnClickListener(null, false);
                }

                @Override
                public void onFailure(int code, String message) {
                    UIToast.show(getContext(), message);
                }
            }));
        }
    }

    /**
     * 直接踢出房间请求
     */
    private class KickOutClick extends SingleClick {

        private final RoomUserBean user;

        public KickOutClick(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            // With no RoomServer instance or no current room, the click ends here and no dialog
            // appears.
            JoinRoomBean bean = RoomServer.getInstance() != null ? RoomServer.getInstance().getCurrent() : null;
            if (bean == null) {
                return;
            }
            // Nothing is sent until the user taps the OK button of this confirmation dialog; the
            // message names the target twice.
            new UIAlert.Builder(getContext())
                    .setTitle(new Text("你确定要把ta踢出房间吗？"))
                    .setMsg(new Text("从该房间中踢出" + user.getDisplayName() + "是不可逆的， " + user.getDisplayName() + "将不再被允许重新加入房间"))
                    .setCancel(new Text("取消"))
                    .setOk(new Text("踢出"), (dialog, which) -> {
                        callPoliceBtn.animStart();
                        // The room id goes in both through the constructor and as an explicit
                        // "roomId" parameter.
                        LeaveRoomRequest request = new LeaveRoomRequest(bean.getRoom().getId());
                        request.addParams("displayId", user.getId());
                        request.addParams("roomId", bean.getRoom().getId());
                        disposables.add(HttpTool.post(request, new Response<Integer>() {
                            @Override
                            public void onWillComplete(int code) {
                                callPoliceBtn.animStop();
                                // The dialog stays open, with the button spinning, until the
                                // reply's completion callback closes it.
                                dialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                // Only an Activity context can be finished; with any other context
                                // the panel stays open after a successful kick.
                                if (getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                TopToast.show(getContext(), UserForOtherFunctionWidget.this, message);
                            }
                        }));
                    })
                    .create()
                    .show();
        }
    }

    /**
     * 设为主持人请求
     */
    private class ToAdminRequest extends SingleClick {

        private final RoomUserBean user;

        public ToAdminRequest(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            JoinRoomBean bean = RoomServer.getInstance() != null ? RoomServer.getInstance().getCurrent() : null;
            if (bean == null) {
                return;
            }
            toAdminBtn.animStart();
            ChangeRoleRequest request = new ChangeRoleRequest();
            request.addParams("displayId", user.getId());
            // The promote-to-host flow sends role "3" for the target.
            request.addParams("role", "3");
            request.addParams("roomId", bean.getRoom().getId());
            disposables.add(HttpTool.post(request, new Response<VoidBean>() {
                @Override
                public void onWillComplete(int code) {
                    toAdminBtn.animStop();
                }

                @Override
                public void onSuccess(VoidBean voidBean) {
                    // Finishing is delayed 2000 ms so the toast shown below is seen first; the
                    // timer is tracked, so detaching within those 2 s cancels the finish.
                    disposables.add(Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                            }));
                    TopToast.grayInfo(getContext(), UserForOtherFunctionWidget.this, user.getDisplayName() + "成为主持人");
                }

                @Override
                public void onFailure(int code, String message) {
                    TopToast.show(getContext(), UserForOtherFunctionWidget.this, message);
                }
            }));
        }
    }

    /**
     * 邀请成为说话人请求
     */
    private class ToSpeakerRequest extends SingleClick {

        private final RoomUserBean user;

        public ToSpeakerRequest(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            JoinRoomBean bean = RoomServer.getInstance().getCurrent();
            if (bean == null) {
                return;
            }
            toSpeakerBtn.animStart();
            InviteToSpeakerRequest request = new InviteToSpeakerRequest();
            request.addParams("roomId", bean.getRoom().getId());
            // This request names the target as "invitee" rather than "displayId".
            request.addParams("invitee", user.getId());
            disposables.add(HttpTool.post(request, new Response<VoidBean>() {
                @Override
                public void onComplete(int code) {
                    // Stops the spinner in onComplete.
                    toSpeakerBtn.animStop();
                }

                @Override
                public void onSuccess(VoidBean voidBean) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    TopToast.show(getContext(), UserForOtherFunctionWidget.this, message);
                }
            }));
        }
    }

    /**
     * 移除说话员请求
     */
    private class ToAudienceRequest extends SingleClick {

        private final RoomUserBean user;

        public ToAudienceRequest(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View view) {
            // Moving a speaker to the audience first needs this app's RECORD_AUDIO permission; if
            // it is missing, the permission is requested with request code 256 (seen by the
            // Activity's permission result callback) and the click ends, so the user must tap
            // again after granting.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (getContext() instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 256);
                }
                return;
            }
            JoinRoomBean bean = RoomServer.getInstance().getCurrent();
            if (bean == null) {
                return;
            }
            toAudienceBtn.animStart();
            ChangeRoleRequest request = new ChangeRoleRequest();
            request.addParams("displayId", user.getId());
            // The move-to-audience flow sends role "1" for the target.
            request.addParams("role", "1");
            request.addParams("roomId", bean.getRoom().getId());
            disposables.add(HttpTool.post(request, new Response<VoidBean>() {
                @Override
                public void onWillComplete(int code) {
                    toAudienceBtn.animStop();
                }

                @Override
                public void onSuccess(VoidBean voidBean) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    TopToast.show(getContext(), UserForOtherFunctionWidget.this, message);
                }
            }));
        }
    }
}
