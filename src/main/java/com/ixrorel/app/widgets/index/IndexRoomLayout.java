/*
 * Switches the user from whatever room they are in to a requested one. joinRoom first inspects the
 * current RoomServer session: re-selecting the current room just reopens the drawer, the sole host
 * must confirm before the room is closed, and other members leave the channel. Callers with no
 * current room, and those whose role cannot speak outside the sole-host case, go on to onJoinRoom.
 * onJoinRoom posts a join request, joins the channel on success, seeds the room message list with
 * notices and drives the drawer value in IndexViewModel, which must be set through setViewModel
 * first.
 */
package com.ixrorel.app.widgets.index;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.RoomSettlementEvent;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.JoinRoomRequest;
import com.ixrorel.app.page.index.IndexViewModel;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.msg.MsgNoticeBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.log.Log;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间容器
 */
public class IndexRoomLayout extends FrameLayout implements LifecycleObserver {

    /**
     * Required before joinRoom, because every path that reopens or closes the drawer writes to its
     * roomDrawer value.
     */
    private IndexViewModel mViewModel;

    public IndexRoomLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public IndexRoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexRoomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewModel(IndexViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * 加入房间
     *
     * @param roomId 房间 Id
     */
    public void joinRoom(String roomId, int closeType, String reason) {
        // A null id is ignored outright, and no session is closed.
        if (roomId == null)
            return;
        RoomServer server = RoomServer.getInstance();
        if (server != null) {
            // Same room as the current one: the drawer is set to 1 and nothing is left or
            // rejoined.
            if (server.getCurrent() != null && roomId.equals(server.getCurrent().getRoom().getId())) {
                mViewModel.roomDrawer().setValue(1);
                return;
            }
            JoinRoomBean joinRoomBean = server.getCurrent();
            if (joinRoomBean != null && joinRoomBean.getSetting().isAdmin()) {
                // Counts admins among the current speakers. For example, speakers holding one
                // admin and one guest give 1 and show the close confirmation, while two admins
                // give 2 and skip the dialog.
                int count = 0;
                for (RoomUserBean roomUserBean : server.getSpeakers()) {
                    if (roomUserBean.isAdmin()) {
                        count++;
                    }
                }
                if (count == 1) {
                    // This branch returns right away. Confirming posts the settlement event and
                    // closes the room without joining the requested one, and cancelling runs no
                    // extra code here.
                    new UIAlert.Builder(getContext())
                            .setTitle(new Text("确认要关闭房间吗？"))
                            .setMsg(new Text("关闭房间将解散所有嘉宾以及听众"))
                            .setCancel(new Text("取消"))
                            .setOk(new Text("关闭"), (dialog, which) -> {
                                dialog.dismiss();
                                // server.getCurrent() is read again when OK is tapped, not when
                                // the dialog was built.
                                EventBus.getDefault().post(new RoomSettlementEvent(server.getCurrent().getRoom().getId(), reason));
                                closeRoom(server);
                            })
                            .create()
                            .show();
                    return;
                }
            }
            // Speakers get a settlement event for the room they leave and, like the sole host, do
            // not go on to the new room.
            if (joinRoomBean != null && joinRoomBean.getSetting().getRole().isSpeak()) {
                EventBus.getDefault().post(new RoomSettlementEvent(server.getCurrent().getRoom().getId(), reason));
                closeRoom(server);
                return;
            }
            // Remaining members simply leave before joining the requested room.
            closeRoom(server);
        }
        onJoinRoom(roomId);
    }

    /**
     * 退出房间
     *
     * @param server 房间服务
     */
    private void closeRoom(RoomServer server) {
        // Leaves the channel with the flag true and sets the drawer value to 0.
        server.leaveChannel(true);
        mViewModel.roomDrawer().setValue(0);
    }

    /**
     * 进入房间
     */
    private void onJoinRoom(String roomId) {
        // The loading dialog is passed into the response and dismissed in onWillComplete via
        // getDialog().
        LoadingDialog loadingDialog = new LoadingDialog.Builder(getContext()).show();

        RoomServer server = RoomServer.getInstance();
        if (server != null) {
            // Leaves any channel still open before adding the remote-config room tip to the
            // message list; without a server instance no tip is added.
            if (server.getCurrent() != null)
                server.leaveChannel(true);
            String msg = CurrentData.remoteConfig().get().getRoomTips();
            server.dao().getRoomMsg()
                    .add(new MsgTextBean(20400, new MsgNoticeBean(msg)));
        }

        JoinRoomRequest messageRequest = new JoinRoomRequest();
        messageRequest.addParams("roomId", roomId);
        // The mic parameter reports the RECORD_AUDIO permission as "1" or "0", the same check that
        // is passed to joinChannel on success.
        messageRequest.addParams("mic", ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ? "1" : "0");

        HttpTool.post(messageRequest,
                new SimpleResponse<JoinRoomBean>(loadingDialog) {

                    @Override
                    public void onWillComplete(int code) {
                        super.onWillComplete(code);
                        getDialog().dismiss();
                    }

                    @Override
                    public void onSuccess(JoinRoomBean dataBean) {
                        // Uses the getInstance overload that takes the application context, while
                        // earlier calls use the no-argument form, which this code treats as
                        // possibly null.
                        int code = RoomServer.getInstance(getContext().getApplicationContext())
                                .joinChannel(dataBean, ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);

                        // A non-empty room notice is added as the welcome message; a null or empty
                        // notice falls back to the default greeting.
                        if (dataBean.getRoom() != null && dataBean.getRoom().getNotice() != null && !dataBean.getRoom().getNotice().isEmpty()) {
                            RoomServer.getInstance().dao().getRoomMsg()
                                    .add(new MsgTextBean(20400, new MsgNoticeBean(dataBean.getRoom().getNotice(), 102)));
                        } else {
                            RoomServer.getInstance().dao().getRoomMsg()
                                    .add(new MsgTextBean(20400, new MsgNoticeBean("欢迎进入直播间，见到你真高兴", 102)));
                        }
                        // Any non-zero join code wipes the room messages, including the tip and
                        // notice just added, so a failed join leaves no stale notices; only code 0
                        // opens the drawer.
                        if (code != 0)
                            RoomServer.getInstance().dao().getRoomMsg().clear();
                        // Each listed code maps to its own toast; for example, -5 shows the
                        // call-rejected text, and an unlisted code such as -9 shows the
                        // unknown-error text with the number appended.
                        switch (code) {
                            case 0:
                                Log.i("joinRoom", "加入房间成功");
                                mViewModel.roomDrawer().setValue(1);
                                break;
                            case -2:
                                TopToast.show(IndexRoomLayout.this, "参数无效");
                                break;
                            case -3:
                                TopToast.show(IndexRoomLayout.this, "初始化失败，请尝试重新初始化 SDK");
                                break;
                            case -5:
                                TopToast.show(IndexRoomLayout.this, "调用被拒绝");
                                break;
                            case -7:
                                TopToast.show(IndexRoomLayout.this, " 尚未初始化");
                                break;
                            case -10000:
                                TopToast.show(IndexRoomLayout.this, "服务端数据有问题");
                                break;
                            default:
                                TopToast.show(IndexRoomLayout.this, String.format(Locale.CHINA, "未知错误:%d", code));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Shows the server error text and clears any messages already seeded, such
                        // as the remote-config tip.
                        TopToast.show(IndexRoomLayout.this, errorMsg);
                        RoomServer roomServer = RoomServer.getInstance();
                        if (roomServer != null)
                            roomServer.dao().getRoomMsg().clear();
                    }
                });
    }
}
