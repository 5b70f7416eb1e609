/*
 * Process-wide room session that owns one RTCServer, one RTMServer and a Dao holding room lists
 * and messages. joinChannel joins RTM first and then RTC; the room becomes current only when the
 * RTC result is 0, and leaveChannel undoes these steps and clears it. RTCEventOffice reads the
 * current room and the speaker lists from here while handling volume reports. recycle tears
 * everything down and drops the instance, so the next getInstance(Context) builds fresh servers.
 */
package com.ixrorel.app.agora;

import android.content.Context;
import android.text.TextUtils;

import com.ixrorel.app.im.callback.MsgCallback;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomRoleBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;
import com.ixrorel.app.room.network.LeaveRoomRequest;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.net.ConfigConstant;

import java.util.List;

/**
 * 房间服务
 */
public class RoomServer {

    private static final String LOG = "RoomServer";

    private static RoomServer INSTANCE;

    private final Dao dao = new Dao();

    /**
     * Returns null until getInstance(Context) has run, and again after recycle; callers must check
     * for null.
     */
    public static RoomServer getInstance() {
        return INSTANCE;
    }

    public static RoomServer getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (RoomServer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RoomServer(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private final RTCServer rtcServer;
    private final RTMServer rtmServer;

    private JoinRoomBean room;

    private RoomServer(Context context) {
        String appId;
        if (CurrentData.remoteConfig() != null && CurrentData.remoteConfig().get() != null
                && CurrentData.remoteConfig().get().getAgoraConfig() != null
                && !TextUtils.isEmpty(CurrentData.remoteConfig().get().getAgoraConfig().getAgoraAppId())) {
            appId = CurrentData.remoteConfig().get().getAgoraConfig().getAgoraAppId();
        } else {
            if (!"https://".equals(ConfigConstant.SCHEME)) {
                appId = "YOUR_AGORA_TEST_APP_ID";
            } else {
                appId = "YOUR_AGORA_APP_ID";
            }
        }
        rtcServer = new RTCServer(context, appId);
        rtmServer = new RTMServer(context);

        // 接收消息通知
        MsgOffice.Companion.getInstance().register(new MsgCallback() {
            @Override
            public void onReceiveText(MsgTextBean textBean) {
                dao.getRoomMsg().add(textBean);
            }
        });
    }

    public JoinRoomBean getCurrent() {
        return room;
    }

    /**
     * 加入房间
     *
     * @param roomBean  待加入的房间
     * @param takeMicro 是否上麦
     * @return 加入结果
     */
    public int joinChannel(JoinRoomBean roomBean, boolean takeMicro) {
        // A bean with no room is rejected with -10000 before either channel is joined.
        if (roomBean.getRoom() == null) {
            return -10000;
        }
        rtmServer.joinChannel(roomBean);
        int result = rtcServer.joinChannel(roomBean, takeMicro);
        // Only a successful RTC join (0) records the current room; otherwise the RTM channel is left
        // and the role change below is skipped.
        if (result == 0) {
            room = roomBean;
        } else {
            rtmServer.leaveChannel();
            return result;
        }
        if (roomBean.getSetting().getRole().isSpeak()) {
            rtmServer.changeRole(true);
        }
        return result;
    }

    /**
     * 离开房间
     */
    public void leaveChannel(boolean notify) {
        // Does nothing when no room is current. With notify set, the leave request is posted with
        // a null callback.
        if (room == null) return;
        // 通知服务器离开房间
        if (notify) {
            HttpTool.post(new LeaveRoomRequest(room.getRoom().getId()), null);
        }
        // The role is reverted before leaving the channels, and room is cleared last because the
        // steps before it still read it.
        if (room.getSetting().getRole().isSpeak()) {
            rtmServer.changeRole(false);
        }
        rtcServer.leaveChannel();
        rtmServer.leaveChannel();
        dao.leaveChannel();
        room = null;
    }

    /**
     * 开麦
     *
     * @param open 是否开启
     */
    public void openMike(boolean open) {
        // The mute flag is stored as the inverse of open, e.g. openMike(true) sets mute to false.
        // The engine is switched even when no room is current.
        if (room != null) {
            room.getSetting().setMute(!open);
        }
        rtcServer.openMike(open);
    }

    /**
     * 角色发生变化
     *
     */
    public void roleChanged(RoomRoleBean roleBean) {
        rtmServer.changeRole(roleBean.isSpeak());
    }

    /**
     * 获取数据仓库
     *
     * @return 数据仓库
     */
    public Dao dao() {
        return dao;
    }

    /**
     * 获取说话人列表
     *
     * @return 说话人列表
     */
    public List<RoomUserBean> getSpeakers() {
        return dao.getSpeakers();
    }

    /**
     * 获取VIP用户列表
     *
     * @return VIP用户列表
     */
    public List<RoomUserBean> getVips() {
        return dao.getVips();
    }

    /**
     * 获取听众列表
     *
     * @return 听众列表
     */
    public List<RoomUserBean> getAudiences() {
        return dao.getAudiences();
    }

    /**
     * 获取举手列表
     *
     * @return 举手列表
     */
    public List<RoomUserBean> getRaiseHands() {
        return dao.getRaiseHands();
    }


    /**
     * RTCEventOffice adds speaking users directly to this list during volume reports.
     */
    public List<RoomUserBean> getLastSpeaker() {
        return dao.getLastSpeaker();
    }

    /**
     * 回收资源
     */
    public static void recycle(Context context) {
        // Clears the Dao, recycles RTM and then destroys the RTC engine before dropping the
        // instance, after which the no-argument getInstance returns null.
        if (INSTANCE != null) {
            INSTANCE.dao.leaveChannel();
            INSTANCE.rtmServer.recycle(context.getApplicationContext());
            INSTANCE.rtcServer.recycle();
            INSTANCE.room = null;
            INSTANCE = null;
        }
    }
}
