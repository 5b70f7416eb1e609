/*
 * Static helpers that show one of three top popups anchored to a view: a room invitation, a
 * raise-hand request, or an invitation to speak. Every show method follows the same order. It
 * dismisses the popup still showing in the shared window field, builds the widget, and wraps it in
 * a non-focusable, touchable TopPopupWindow with 10dp elevation. It then gives the widget that
 * window and shows it. destroy dismisses the popup and clears the field, so only one popup is
 * tracked at a time.
 */
package com.ixrorel.app.view.room;

import android.content.Context;
import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.pop.TopPopupWindow;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.widgets.room.popup.BeInvitedGoRoomWidget;
import com.ixrorel.app.widgets.room.popup.BeInvitedToSpeakerWidget;
import com.ixrorel.app.widgets.room.popup.RaiseHandWidget;
import com.ixrorel.basic.utils.UIUtils;

public class TopWidgetUtil {

    /**
     * Shared by all show methods and destroy. It keeps the most recently created popup until the
     * next show replaces it or destroy sets it to null.
     */
    public static TopPopupWindow window;

    /**
     * 被邀请进入房间的消息
     *
     * @param context  上下文
     * @param view     要依附的控件
     * @param roomBean 房间数据
     * @param userBean 用户数据
     */
    public static void showBeInvitedJoinRoom(Context context, View view,
                                             RoomBean roomBean, UserBean userBean) {
        // If any argument is null, nothing is shown and a popup already on screen is left as it
        // is.
        if (context == null || view == null || roomBean == null || userBean == null) {
            return;
        }
        // The old popup is dismissed before the field is overwritten, since after that this class
        // can no longer reach it.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        BeInvitedGoRoomWidget invitedGoRoomWidget = new BeInvitedGoRoomWidget(context);
        invitedGoRoomWidget.setBackgroundResource(R.drawable.shape_color_ffffff_0_0_16_16);
        invitedGoRoomWidget.setUser(roomBean, userBean);
        window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .setElevation(UIUtils.dp2px(context, 10.0F))
                .create(invitedGoRoomWidget);
        // The widget receives the window only after create returns it, and before show, so the
        // widget holds it while visible.
        invitedGoRoomWidget.setPopupWindow(window);
        window.show(view);
    }

    /**
     * 申请发言的消息
     *
     * @param context   当前上下文
     * @param view      要依附的控件
     * @param requestId 请求的id
     * @param userBean  用户对象
     */
    public static void showRaiseHand(Context context, View view,
                                     String requestId, UserBean userBean) {
        // requestId is not checked and may be passed on as null.
        if (context == null || view == null || userBean == null) {
            return;
        }
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        RaiseHandWidget raiseHandWidget = new RaiseHandWidget(context);
        raiseHandWidget.setBackgroundResource(R.drawable.shape_color_ffffff_0_0_16_16);
        raiseHandWidget.setUser(requestId, userBean);
        window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .setElevation(UIUtils.dp2px(context, 10.0F))
                .create(raiseHandWidget);
        raiseHandWidget.setPopupWindow(window);
        // The window is shown anchored to the given view, and the previous one has already been
        // dismissed above.
        window.show(view);
    }

    /**
     * 邀请用户上麦发言
     *
     * @param context 当前上下文
     * @param view    要依附的控件
     * @param id      请求id
     * @param user    用户数据
     */
    public static void showInvited(Context context, View view, String id, UserBean user) {
        // id is not checked and may reach the widget as null.
        if (context == null || view == null || user == null) {
            return;
        }
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        BeInvitedToSpeakerWidget invitedToSpeakerWidget = new BeInvitedToSpeakerWidget(context);
        invitedToSpeakerWidget.setBackgroundResource(R.drawable.shape_color_ffffff_0_0_16_16);
        invitedToSpeakerWidget.setUser(id, user);
        window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .setElevation(UIUtils.dp2px(context, 10.0F))
                .create(invitedToSpeakerWidget);
        invitedToSpeakerWidget.setPopupWindow(window);
        window.show(view);
    }

    /**
     * 销毁弹窗
     */
    public static void destroy() {
        // The null check makes repeated calls harmless, and clearing the field lets the next show
        // skip its dismiss step.
        if (window != null) {
            window.dismiss();
            window = null;
        }
    }


}
