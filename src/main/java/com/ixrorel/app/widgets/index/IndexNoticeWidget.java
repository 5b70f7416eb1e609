/*
 * Shows top-of-screen banners and toasts for IM room events: invitations to join a room or to
 * speak, raise-hand requests, and role changes of the local user. It listens only between the
 * ON_CREATE and ON_DESTROY events of a lifecycle it is added to. It also tears down any
 * TopWidgetUtil banner both on destroy and when a room closes.
 */
package com.ixrorel.app.widgets.index;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.view.room.TopWidgetUtil;

public class IndexNoticeWidget extends ConstraintLayout implements LifecycleObserver {

    /**
     * Each handler passes this widget as the view argument to TopWidgetUtil or TopToast.
     */
    private final ImCallback imCallback = new ImCallback() {

        @Override
        public void onBeInvitedJoinRoom(RoomBean roomBean, RoomUserBean bean) {
            TopWidgetUtil.showBeInvitedJoinRoom(getContext(), IndexNoticeWidget.this,
                    roomBean, bean);
        }

        @Override
        public void onApplyToSpeaker(String roomId, long duration, RoomUserBean bean) {
            TopWidgetUtil.showRaiseHand(getContext(), IndexNoticeWidget.this,
                    roomId, bean);
        }

        @Override
        public void onBeInvitedSpeak(String roomId, RoomUserBean bean) {
            TopWidgetUtil.showInvited(getContext(), IndexNoticeWidget.this,
                    roomId, bean);
        }

        @Override
        public void onUserRoleChanged(RoomUserBean bean) {
            if (!CurrentData.user().isSelf(bean))
                return;
            // Admin is checked first, so an admin change shows only the host message, and a
            // non-admin who can still speak gets no message at all.
            if (bean.isAdmin()) {
                TopToast.grayInfo(getContext(), IndexNoticeWidget.this, "你成为主持人，可以邀请其他嘉宾");
            } else if (!bean.getRole().isSpeak()) {
                TopToast.show(getContext(), IndexNoticeWidget.this, "你已经回到听众席");
            }
        }

        @Override
        public void onRoomClosed(String roomId) {
            TopWidgetUtil.destroy();
        }
    };

    public IndexNoticeWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public IndexNoticeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexNoticeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate() {
        // Registering on ON_CREATE rather than in the constructor ties the subscription to the
        // lifecycle this observer is added to.
        MsgOffice.Companion.getInstance().register(imCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // Tears down any shown banner as well as the IM subscription.
        TopWidgetUtil.destroy();
        MsgOffice.Companion.getInstance().unregister(imCallback);
    }
}
