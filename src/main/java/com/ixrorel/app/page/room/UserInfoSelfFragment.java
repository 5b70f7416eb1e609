/*
 * Shows the current user's own profile inside a room. It observes the activity-scoped
 * UserViewModel. The room member fills the header and, when the role can speak, reveals a button
 * to step down to the audience and a microphone toggle; the fetched detail only refreshes the
 * header. The EventBus subscription opens in onSetListener and closes in onDestroyView, so avatar
 * changes are picked up only while the view exists. Both buttons post requests for the room that
 * RoomServer holds at the moment of the click.
 */
package com.ixrorel.app.page.room;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.ChangeRoleRequest;
import com.ixrorel.app.network.room.MikeChangeRequest;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.widgets.room.UserInfoWidget;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息页（本人）
 */
public class UserInfoSelfFragment extends BaseMvcFragment {

    private UserInfoWidget infoWidget;

    private SubmitButton toAudienceBtn;
    private SubmitButton mikeBtn;

    @Override
    public int onCreateView() {
        return R.layout.fragment_room_user_info_self;
    }

    @Override
    protected void onFindView(View rootView) {
        infoWidget = rootView.findViewById(R.id.widget_user_info);
        toAudienceBtn = rootView.findViewById(R.id.btn_remove);
        mikeBtn = rootView.findViewById(R.id.btn_mike);
    }

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected void onSetListener(View rootView) {
        // 查看信息
        rootView.findViewById(R.id.btn_see).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                ARouter.getInstance()
                        .build("/home/user/meinfo")
                        .navigation();
            }
        });
        // Paired with the unregister in onDestroyView, which ties the subscription to the view
        // rather than to the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserViewModel viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        viewModel.getRoomUser().observe(getViewLifecycleOwner(), roomUserBean -> {
            // 展示
            infoWidget.setUser(roomUserBean);
            // Listeners are rebound on each emission with the latest bean; a member who cannot
            // speak sees neither button.
            if (roomUserBean.getRole().isSpeak()) {
                toAudienceBtn.setVisibility(View.VISIBLE);
                toAudienceBtn.setOnClickListener(new ToAudienceRequest(roomUserBean));
                // The first label comes from the room member's own mute flag.
                setMike(roomUserBean.isMute());
                mikeBtn.setVisibility(View.VISIBLE);
                mikeBtn.setOnClickListener(new MuteClick());
            }
        });
        viewModel.getUser().observe(getViewLifecycleOwner(), userBean ->
                infoWidget.setUser(userBean));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        // Redraws the avatar from the stored current user rather than from the event.
        infoWidget.setAvatar(CurrentData.user().get());
    }

    private class ToAudienceRequest extends SingleClick {

        private final RoomUserBean user;

        public ToAudienceRequest(RoomUserBean user) {
            this.user = user;
        }

        @Override
        protected void onDo(View v) {
            // Without a joined room the tap does nothing, and the button animation never starts.
            JoinRoomBean joinRoomBean = RoomServer.getInstance().getCurrent();
            if (joinRoomBean == null) {
                return;
            }
            toAudienceBtn.animStart();
            ChangeRoleRequest request = new ChangeRoleRequest();
            request.addParams("displayId", user.getId());
            // Sends role value "1" for this user in the current room; on success the hosting
            // activity closes through its animated finish.
            request.addParams("role", "1");
            request.addParams("roomId", joinRoomBean.getRoom().getId());
            getDisposables().add(HttpTool.post(request, new Response<VoidBean>() {
                @Override
                public void onWillComplete(int code) {
                    toAudienceBtn.animStop();
                }


                @Override
                public void onSuccess(VoidBean bean) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    TopToast.show(getContext(), getView(), message);
                }
            }));
        }
    }

    private class MuteClick extends SingleClick {

        @Override
        protected void onDo(View v) {
            // 没有录音权限时先申请
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Without the microphone permission the tap only asks for it, with request code
                // 256, and stops; the mute state changes only on a later tap once the permission
                // is granted.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                        256);
                return;
            }
            RoomServer server = RoomServer.getInstance(v.getContext());
            JoinRoomBean current = server.getCurrent();
            if (current == null) {
                return;
            }
            mikeBtn.animStart();
            // isOpen holds the inverse of the room's current mute setting and is sent and stored
            // as the new mute value. Example: the user is unmuted, so isOpen is true, "1" is sent,
            // and on success the setting becomes muted and the label reads 已闭麦.
            boolean isOpen = !current.getSetting().isMute();
            // 网络请求
            MikeChangeRequest request = new MikeChangeRequest();
            request.addParams("roomId", current.getRoom().getId());
            request.addParams("isMute", isOpen ? "1" : "0");
            getDisposables().add(HttpTool.post(request, new SimpleResponse<VoidBean>(isOpen) {
                @Override
                public void onSuccess(VoidBean bean) {
                    RoomServer server = RoomServer.getInstance();
                    // Looks the server up again because the room may have been left while the
                    // request was in flight; if there is no current setting, the label is left
                    // unchanged.
                    if (server != null && server.getCurrent() != null && server.getCurrent().getSetting() != null) {
                        server.getCurrent().getSetting().setMute(isOpen);
                        setMike(isOpen);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    UIToast.show(getContext(), message);
                }

                @Override
                public void onComplete(int code) {
                    mikeBtn.animStop();
                }
            }));
        }

    }

    /**
     * Treats a missing microphone permission like mute, so without the permission the button
     * always reads 已闭麦 in the dimmed color.
     */
    private void setMike(boolean isMute) {
        boolean isMuteCache = isMute || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED;
        mikeBtn.setText(isMuteCache ? "已闭麦" : "闭麦");
        mikeBtn.setTextColor(ContextCompat.getColor(requireContext(),
                isMuteCache ? R.color.color_121212_50 : R.color.color_121212));
    }

}
