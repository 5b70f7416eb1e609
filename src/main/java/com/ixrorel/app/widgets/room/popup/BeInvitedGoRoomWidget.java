/*
 * Popup content that shows who invited the user into a room and, on confirm, posts a JoinRoomEvent
 * carrying the room id and a route schema to the EventBus. The host must call setUser before
 * showing it, and setPopupWindow so that either button can close the popup. Without a window, the
 * buttons still do their work, but nothing closes.
 */
package com.ixrorel.app.widgets.room.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.room.bean.RoomBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BeInvitedGoRoomWidget extends TopNavigationLayout {

    public BeInvitedGoRoomWidget(Context context) {
        this(context, null, 0);
    }

    public BeInvitedGoRoomWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final SubmitButton okBtn;
    private AvatarView headView;

    public BeInvitedGoRoomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_invited_go_room, this);
        headView = findViewById(R.id.iv_avatar);
        okBtn = findViewById(R.id.btn_ok);
        // One listener serves both buttons. Cancel only dismisses the popup, and any other clicked
        // view (here the OK button) goes to agree.
        View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.btn_cancel) {
                if (null != window) {
                    window.dismiss();
                }
                return;
            }
            agree();
        };
        okBtn.setOnClickListener(onClickListener);
        findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
    }

    private UserBean user;
    private RoomBean room;

    /**
     * Both arguments must be non-null, because the avatar, title and topic are read from them
     * right away. The stored room is what agree later joins.
     */
    public void setUser(RoomBean roomBean, UserBean user) {
        this.room = roomBean;
        this.user = user;
        headView.setImage(user.getAvatar(), user.getDisplayName());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(Locale.CHINA, "%s 邀请你加入房间", user.getDisplayName()));
        TextView msgView = findViewById(R.id.tv_msg);
        // The topic line is filled and made visible only for a non-empty topic. Otherwise it keeps
        // the visibility set by the layout.
        if (!TextUtils.isEmpty(roomBean.getTopic())) {
            msgView.setText(String.format(Locale.CHINA, "正在谈论\"%s\"", roomBean.getTopic()));
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public void setPopupWindow(PopupWindow window) {
        this.window = window;
    }

    private PopupWindow window;

    /**
     * With no room set, confirming just closes the popup. Otherwise the room id goes both into the
     * event and into the schema params, e.g. room id 42 gives params {roomId=42} for the path
     * "/home/room/detail".
     */
    private void agree() {
        if (null == room) {
            if (null != window) {
                window.dismiss();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("roomId", room.getId());
        String schema = JumpTool.createSchema("/home/room/detail", params);
        EventBus.getDefault().post(new JoinRoomEvent(room.getId(), schema));
        if (null != window) {
            window.dismiss();
        }
    }
}
