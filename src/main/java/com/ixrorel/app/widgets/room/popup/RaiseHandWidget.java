/*
 * Popup content shown when a user raises a hand, asking whether to bring that user into the
 * speaker seats. setUser stores the room id and the raising user. Confirming posts
 * InviteToSpeakerRequest with the user's id as invitee plus the room id, and animates the OK
 * button while the request runs. Success dismisses the popup through the window from
 * setPopupWindow, while failure toasts the message and keeps the popup open.
 */
package com.ixrorel.app.widgets.room.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.network.room.InviteToSpeakerRequest;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

import java.util.Locale;

public class RaiseHandWidget extends TopNavigationLayout {

    public RaiseHandWidget(Context context) {
        this(context, null, 0);
    }

    public RaiseHandWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final SubmitButton okBtn;
    private final AvatarView headView;

    public RaiseHandWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_raise_hand, this);
        headView = findViewById(R.id.iv_avatar);
        okBtn = findViewById(R.id.btn_ok);
        // Cancel only dismisses the popup; the OK button goes to agree.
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
    private String roomId;

    /**
     * The user must be non-null, since its avatar and display name are read here. It is also kept
     * so that agree can send its id.
     */
    public void setUser(String roomId, UserBean user) {
        this.roomId = roomId;
        this.user = user;
        headView.setImage(user.getAvatar(), user.getDisplayName());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(Locale.CHINA, "%s 举手发言，是否让Ta进入嘉宾席？", user.getDisplayName()));
    }

    public void setPopupWindow(PopupWindow window) {
        this.window = window;
    }

    private PopupWindow window;

    private void agree() {
        // Without both a room id and a user there is nothing to invite, so confirming only closes
        // the popup.
        if (null == roomId || null == user) {
            if (null != window) {
                window.dismiss();
            }
            return;
        }
        okBtn.animStart();
        InviteToSpeakerRequest request = new InviteToSpeakerRequest();
        // The invitee is the user who raised a hand, not the current user.
        request.addParams("invitee", user.getId());
        request.addParams("roomId", roomId);
        HttpTool.post(request, new Response<VoidBean>() {
            @Override
            public void onWillComplete(int convertResponse) {
                okBtn.animStop();
            }

            @Override
            public void onSuccess(VoidBean bean) {
                if (null != window) {
                    window.dismiss();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the popup stays open, so the host can retry with the same user and
                // room.
                UIToast.show(getContext(), message);
            }
        });
    }
}
