/*
 * Popup content that asks the current user to accept an invitation to the speaker seats of a room,
 * and on confirm posts AgreeToSpeakerRequest with the room id and a mic flag. setUser supplies the
 * room id and the inviter shown in the title, and setPopupWindow supplies the window that the
 * buttons close. While the request runs, the OK button animates. Success closes the popup, while
 * failure shows the server message as a toast and leaves the popup open for another try.
 */
package com.ixrorel.app.widgets.room.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.network.room.AgreeToSpeakerRequest;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

import java.util.Locale;

public class BeInvitedToSpeakerWidget extends TopNavigationLayout {

    public BeInvitedToSpeakerWidget(Context context) {
        this(context, null, 0);
    }

    public BeInvitedToSpeakerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final SubmitButton okBtn;
    private final AvatarView headView;

    public BeInvitedToSpeakerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_invited_to_speaker, this);
        headView = findViewById(R.id.iv_avatar);
        okBtn = findViewById(R.id.btn_ok);
        // Cancel only dismisses the popup; any other clicked view (the OK button) starts agree.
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

    private String roomId;

    /**
     * Only the room id is kept. The user just fills the avatar and title, so it must be non-null.
     */
    public void setUser(String roomId, UserBean user) {
        this.roomId = roomId;
        headView.setImage(user.getAvatar(), user.getDisplayName());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(Locale.CHINA, "%s 邀请你加入嘉宾席发言", user.getDisplayName()));
    }

    public void setPopupWindow(PopupWindow window) {
        this.window = window;
    }

    private PopupWindow window;

    private void agree() {
        // RECORD_AUDIO is requested only when it is missing and the context is an Activity, since
        // only an Activity can host the request. 256 is the request code passed back to that
        // Activity's result callback, and the code here goes on without waiting for the answer.
        if (!(PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)) && getContext() instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{
                            Manifest.permission.RECORD_AUDIO},
                    256);
        }
        okBtn.animStart();
        AgreeToSpeakerRequest agreeToSpeakerRequest = new AgreeToSpeakerRequest();
        agreeToSpeakerRequest.addParams("roomId", roomId);
        // The permission is read again when the request is built: "1" if recording is granted at
        // that moment, else "0".
        agreeToSpeakerRequest.addParams("mic", PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) ? "1" : "0");
        HttpTool.post(agreeToSpeakerRequest, new Response<VoidBean>() {
            @Override
            public void onWillComplete(int convertResponse) {
                // Stops the loading animation started just before the post.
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
                // Only a toast is shown, so the popup stays open and OK can be pressed again.
                UIToast.show(getContext(), message);
            }
        });
    }
}
