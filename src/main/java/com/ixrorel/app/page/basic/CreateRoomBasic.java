/*
 * Base fragment for screens that create a room, either directly from its topic, type, invitees and
 * colour, or from a scheduled event. Both paths first need the record-audio permission and, unless
 * mType is 3, real-name verification. If either is missing they stop, and
 * onRequestPermissionsResult or onActivityResult replays them once the permission is granted or
 * verification returns RESULT_OK. Subclasses react through onCreateRoomStart, onCreateRoomSuccess
 * and onCreateRoomFailure. A direct creation also seeds the room message cache and switches the
 * RoomServer channel, while the event path only posts a JoinRoomEvent.
 */
package com.ixrorel.app.page.basic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.CreateRoomByEventRequest;
import com.ixrorel.app.network.room.CreateRoomRequest;
import com.ixrorel.app.real.RealNameVerifiedActivity;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.msg.MsgNoticeBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class CreateRoomBasic extends BaseMvcFragment {

    /**
     * Permission results and activity results arrive through separate callbacks, so a value may
     * appear in both switches; within each switch the codes differ.
     */
    private static final int CODE_PERMISSION_AUDIO = 17;

    private static final int CODE_CREATE_PRIVATE_ROOM = 17;

    private static final int CODE_REQUEST_VERIFIED = 18;

    private static final int CODE_REQUEST_EVENT_VERIFIED = 19;

    private static final int CODE_REQUEST_EVENT_AUDIO = 19;

    /**
     * Set by subclasses and sent with the direct create request; an mType of 3 also skips the
     * real-name check.
     */
    protected String mTopic;
    protected int mType;

    /**
     * Saved by createRoomByEvent so the permission or verification callbacks can repeat the call
     * with the same arguments.
     */
    private List<UserBean> coHostUsers;
    private String eventId;
    /**
     * Sent as invitee only when non-empty.
     */
    protected String mInvites;

    /**
     * Sent as the room's color parameter.
     */
    protected String themeColor = "#121212";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A RESULT_OK return from verification restarts the whole check, so the permission is
            // tested again before creating.
            case CODE_REQUEST_VERIFIED:
                if (resultCode == Activity.RESULT_OK) {
                    create();
                }
                break;
            case CODE_REQUEST_EVENT_VERIFIED:
                if (resultCode == Activity.RESULT_OK) {
                    createRoomByEvent(coHostUsers, eventId);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_PERMISSION_AUDIO:
                // The length check guards against an empty result, which Android can deliver when
                // the request is interrupted.
                if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    create();
                }
                break;
            case CODE_REQUEST_EVENT_AUDIO:
                if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createRoomByEvent(coHostUsers, eventId);
                }
                break;
        }
    }

    /**
     * Entry point for direct creation; it returns early while a permission or verification prompt
     * is pending.
     */
    protected void create() {
        // 检查录音权限和实名认证
        if (checkPermission(CODE_PERMISSION_AUDIO, CODE_REQUEST_VERIFIED)) return;
        // 创建房间
        createRoom();
    }

    /**
     * Returns true when creation must stop: the audio permission is missing, the context is gone,
     * or the verification dialog was shown. The parameters shadow the constants, so the second one
     * is the request code that the verification result will carry.
     */
    private boolean checkPermission(int CODE_PERMISSION_AUDIO, int CODE_REQUEST_VERIFIED) {
        if (!checkPermission(true, CODE_PERMISSION_AUDIO, Manifest.permission.RECORD_AUDIO)) {
            return true;
        }
        // Room type 3 is created without real-name verification.
        if (!CurrentData.user().get().isRealNameVerify() && mType != 3) {
            if (getContext() == null) return true;
            new UIAlert.Builder(getContext())
                    .setTitle(new Text("创建房间需要实名认证"))
                    .setMsg(new Text("检测到你未完成实名认证，在实名认证通过前，你将暂时不能开房间聊天"))
                    .setCancel(new Text("取消"))
                    .setOk(new Text("开始认证"), (dialog, which) -> {
                        dialog.dismiss();
                        // The result reaches onActivityResult under the code passed in, which
                        // decides whether create or createRoomByEvent resumes.
                        startActivityForResult(new Intent(getContext(), RealNameVerifiedActivity.class), CODE_REQUEST_VERIFIED);
                    })
                    .create().show();
            return true;
        }
        return false;
    }

    protected void createRoom() {
        // 做缓存
        RoomServer roomServer = RoomServer.getInstance();
        // The cache is seeded only when a RoomServer already exists, and it is cleared first so
        // messages from an earlier room do not remain.
        if (roomServer != null) {
            roomServer.dao().getRoomMsg().clear();
            String tips = CurrentData.remoteConfig().get().getRoomTips();
            // Order of seeded messages: the remote-config notice, then a fixed welcome notice,
            // then the current user as a room user.
            roomServer.dao().getRoomMsg().add(new MsgTextBean(20400, new MsgNoticeBean(tips)));
            roomServer.dao().getRoomMsg().add(new MsgTextBean(20400, new MsgNoticeBean("欢迎进入直播间，见到你真高兴", 102)));

            // The member's parcel carries its own fields where a room user's follow, so the user part is copied
            // through its JSON.
            RoomUserBean roomUserBean = GsonUtil.INSTANCE.getGson().fromJson(
                    GsonUtil.INSTANCE.getGson().toJsonTree(CurrentData.user().get()), RoomUserBean.class);
            roomServer.dao().getRoomMsg().add(new MsgTextBean(20312, roomUserBean));
        }

        CreateRoomRequest createRoomRequest = new CreateRoomRequest();
        createRoomRequest.addParams("topic", mTopic);
        createRoomRequest.addParams("type", String.valueOf(mType));
        if (!TextUtils.isEmpty(mInvites)) {
            createRoomRequest.addParams("invitee", mInvites);
        }
        createRoomRequest.addParams("color", themeColor);
        createRoomRequest.addParams("img", CurrentData.user().get().getAvatar().getM());
        // onCreateRoomStart runs before the request; onSuccess calls no hook when the reply has no
        // room or the fragment has no activity.
        onCreateRoomStart();
        getDisposables().add(HttpTool.post(createRoomRequest, new Response<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean data) {
                if (data.getRoom() == null) return;
                Activity act = getActivity();
                if (act == null) return;
                // Any current channel is left before the new room is joined, and the join uses the
                // application context rather than the activity.
                if (RoomServer.getInstance() != null) RoomServer.getInstance().leaveChannel(true);
                RoomServer.getInstance(act.getApplicationContext()).joinChannel(data, true);
                EventBus.getDefault().post(new JoinRoomEvent(data.getRoom().getId()));
                onCreateRoomSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                onCreateRoomFailure();
                TopToast.show(getActivity(), getView(), message);
            }
        }));
    }

    protected abstract void onCreateRoomSuccess();

    protected abstract void onCreateRoomFailure();

    protected abstract void onCreateRoomStart();

    /**
     * Creates a room for a scheduled event, inviting the co-hosts except the current user.
     */
    protected void createRoomByEvent(List<UserBean> coHostUsers, String eventId) {
        this.coHostUsers = coHostUsers;
        this.eventId = eventId;

        if (checkPermission(CODE_REQUEST_EVENT_AUDIO, CODE_REQUEST_EVENT_VERIFIED))
            return;

        StringBuilder stringBuilder = new StringBuilder();
        // Builds a comma-separated list of co-host IDs without the current user. For [A, me, B] it
        // gives "A,B"; for [A, me] the last entry is the user, so the comma after A is cut to give
        // "A"; a null or empty list sends an empty invitee.
        if (coHostUsers != null && coHostUsers.size() != 0) {
            for (int i = 0; i < coHostUsers.size(); i++) {
                UserBean userBean = coHostUsers.get(i);
                if (i == coHostUsers.size() - 1) {
                    if (!CurrentData.user().get().getId().equals(userBean.getId())) {
                        stringBuilder.append(userBean.getId());
                    } else if (stringBuilder.length() > 0) {
                        stringBuilder.setLength(stringBuilder.length() - 1);
                    }
                } else {
                    if (!CurrentData.user().get().getId().equals(userBean.getId())) {
                        stringBuilder.append(userBean.getId()).append(",");
                    }
                }
            }
        }

        // Unlike createRoom, this path neither seeds the message cache nor joins the channel
        // itself.
        CreateRoomByEventRequest createRoomByEventRequest = new CreateRoomByEventRequest();
        createRoomByEventRequest.addParams("eventId", eventId);
        createRoomByEventRequest.addParams("invitee", stringBuilder.toString());
        onCreateRoomStart();
        getDisposables().add(HttpTool.post(createRoomByEventRequest, new Response<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean data) {
                // A success with no room or an empty room id calls no hook.
                if (data.getRoom() != null && !TextUtils.isEmpty(data.getRoom().getId())) {
                    EventBus.getDefault().post(new JoinRoomEvent(data.getRoom().getId()));
                    onCreateRoomSuccess();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure shows a UIToast, not a TopToast, before onCreateRoomFailure.
                UIToast.show(getContext(), message);
                onCreateRoomFailure();
            }
        }));
    }
}
