/*
 * Lets a room user raise a hand through a bottom dialog. Builder.show builds, lays out and shows
 * the dialog in one call. Cancel goes to DialogClick with -1, and OK goes to Click, which posts a
 * raise-hands request for the stored room ID. On success Click records the current user in
 * RoomServer's raise-hand list, notifies the listener with 0 and posts a RoomHandsBean event. A
 * failure only shows the error in a toast.
 */
package com.ixrorel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.R;
import com.ixrorel.app.action.DialogClick;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.RoomHandsBean;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.network.room.RaiseHandsRequest;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 举手弹窗
 */
public class RaiseHandDialog extends AppCompatDialog {

    public RaiseHandDialog(@NonNull Context context) {
        super(context);
    }

    public RaiseHandDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the dialog, the caller's listener and the room ID for the request. Click never
     * dismisses the dialog itself. okBtn is taken from the clicked view so that its animation can
     * run around the request.
     */
    private static class Click extends SingleClick {

        private final Dialog dialog;

        private final DialogInterface.OnClickListener listener;

        private final String roomId;

        private SubmitButton okBtn;

        public Click(Dialog dialog, DialogInterface.OnClickListener listener, String roomId) {
            this.dialog = dialog;
            this.listener = listener;
            this.roomId = roomId;
        }

        @Override
        protected void onDo(View v) {
            // Only a SubmitButton click sets okBtn. Any other view leaves it null, and the request
            // then runs without animation. Once okBtn is set, later clicks reuse it.
            if (v instanceof SubmitButton) {
                okBtn = (SubmitButton) v;
            }
            doRaiseHands();
        }

        // 举手
        private void doRaiseHands() {
            if (okBtn != null) {
                okBtn.animStart();
            }
            RaiseHandsRequest request = new RaiseHandsRequest();
            // roomId is passed exactly as the Builder held it, which is null if setRoomId was
            // never called.
            request.addParams("roomId", roomId);
            request.addParams("handType", String.valueOf(1));
            HttpTool.post(request, new Response<VoidBean>() {

                @Override
                public void onWillComplete(int code) {
                    if (okBtn != null) {
                        okBtn.animStop();
                    }
                }

                @Override
                public void onSuccess(VoidBean dataBean) {
                    RoomServer roomServer = RoomServer.getInstance();
                    // If there is no RoomServer instance or no current room, the callback returns
                    // early. The list, listener and event are all skipped, even though the request
                    // itself succeeded.
                    if (roomServer == null) {
                        return;
                    }
                    JoinRoomBean joinRoomBean = roomServer.getCurrent();
                    if (joinRoomBean == null) {
                        return;
                    }
                    // The local list gains this user's room user ID before the listener and the
                    // event run, so handlers of either already see the entry.
                    roomServer.getRaiseHands().add(new RoomUserBean(joinRoomBean.getRoomUserId()));
                    listener.onClick(dialog, 0);
                    EventBus.getDefault().post(new RoomHandsBean());
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    // The error text is shown as given and the dialog stays open. Stopping the
                    // button animation is left to onWillComplete.
                    UIToast.show(dialog.getContext(), error);
                }
            });
        }
    }

    public static class Builder {

        private final Context context;

        private DialogInterface.OnClickListener listener;

        private String roomId;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setRoomId(String roomId) {
            this.roomId = roomId;

            return this;
        }

        public Builder setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike a create method, this builds the dialog and also shows it, so the returned dialog
         * is already visible.
         */
        public RaiseHandDialog show() {
            RaiseHandDialog dialog = new RaiseHandDialog(context, R.style.Dialog);
            View view = View.inflate(context, R.layout.dialog_room_raise_hand, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogClick(dialog, listener, -1));
            view.findViewById(R.id.btn_ok).setOnClickListener(new Click(dialog, listener, roomId));
            dialog.setContentView(view);

            final Window window = dialog.getWindow();
            if (window != null) {
                // Anchors the dialog to the bottom edge at full screen width with the DialogBottom
                // animation, and is skipped when there is no window.
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = 0;
                params.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                window.setAttributes(params);
            }
            dialog.show();
            return dialog;
        }
    }
}
