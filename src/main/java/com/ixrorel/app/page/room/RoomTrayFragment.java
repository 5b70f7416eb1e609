/*
 * Shows a compact tray for the room the user is currently in: a member count, up to three speaker
 * avatars, and raise-hand, microphone and invite buttons, over a background tinted from the room
 * theme. All state is read from the RoomServer singleton's current JoinRoomBean and its speakers,
 * vips, audiences and raise-hands lists, and each setter returns early when there is no server or
 * no current room. Setup runs onFindView, then onInitView to paint the initial state, then
 * onSetListener, which registers an ImCallback with MsgOffice. That callback's room events change
 * the RoomServer lists and refresh the views, and onDestroyView unregisters it. The mic and hand
 * toggles post HTTP requests and update the buttons when the request succeeds.
 */
package com.ixrorel.app.page.room;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.ext.TextViewExtKt;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.MikeChangeRequest;
import com.ixrorel.app.network.room.RaiseHandsRequest;
import com.ixrorel.app.page.index.HomeIndexViewModel;
import com.ixrorel.app.page.index.IndexViewModel;
import com.ixrorel.app.page.room.utils.LeaveRoomUtils;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.ThemeBean;
import com.ixrorel.basic.anim.AnimUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import java.util.List;

/**
 * 房间详情
 */
public class RoomTrayFragment extends BaseMvcFragment {


    private IndexViewModel mViewModel;
    private HomeIndexViewModel homeIndexViewModel;
    private ConstraintLayout widgetRoom;

    private ImageButton handsBtn;
    private ImageButton mikeBtn;
    private View inviteBtn;

    private TextView countTv;

    private AvatarView avatarView1;
    private AvatarView avatarView2;
    private AvatarView avatarView3;

    /**
     * Kept so onDestroyView can unregister the same instance that onSetListener registered with
     * MsgOffice.
     */
    private ImCallback imCallback;

    @Override
    public int onCreateView() {
        return R.layout.fragment_room_tray;
    }

    @Override
    protected void onFindView(View view) {
        widgetRoom = view.findViewById(R.id.widget_room);
        countTv = view.findViewById(R.id.tv_user_count);
        handsBtn = view.findViewById(R.id.btn_room_raise_hands);
        avatarView1 = view.findViewById(R.id.iv_avatar_1);
        avatarView2 = view.findViewById(R.id.iv_avatar_2);
        avatarView3 = view.findViewById(R.id.iv_avatar_3);
        inviteBtn = view.findViewById(R.id.btn_room_invite_friends);
        mikeBtn = view.findViewById(R.id.btn_room_mike);
    }

    @Override
    protected void onInitView(View view) {
        // mViewModel is shared at activity scope and homeIndexViewModel at parent-fragment scope.
        // Without a parent fragment, homeIndexViewModel stays null.
        mViewModel = new ViewModelProvider(getActivity()).get(IndexViewModel.class);
        if (getParentFragment() != null) {
            homeIndexViewModel = new ViewModelProvider(getParentFragment()).get(HomeIndexViewModel.class);
        }
        TextViewExtKt.setTypeface(countTv, "fonts/SemiBoldItalic.ttf");

        // Each setter reads RoomServer's current room, so the initial state is painted only if a
        // room has already been joined when the view is built.
        setHands();
        setNumber();
        setBgTheme();
        setInvite();
    }

    @Override
    protected void onSetListener(View view) {
        // Tapping anywhere on the tray posts 1 to the shared roomDrawer LiveData; the close button
        // below posts 0.
        view.setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View view) {
                mViewModel.roomDrawer().setValue(1);
            }
        });
        view.findViewById(R.id.btn_room_close).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View view) {
                // When checkCloseRoom returns true the close stops here; otherwise the channel is
                // left first and the drawer is closed after.
                if (LeaveRoomUtils.INSTANCE.checkCloseRoom(requireContext()))
                    return;
                RoomServer.getInstance(getContext()).leaveChannel(true);
                mViewModel.roomDrawer().setValue(0);
            }
        });

        handsBtn.setOnClickListener(v -> {
            RoomServer server = RoomServer.getInstance();
            if (server == null)
                return;
            JoinRoomBean joinRoomBean = server.getCurrent();
            if (joinRoomBean == null)
                return;
            // Speaking admins open the raise-hand list instead of raising a hand, matching the
            // first branch of setHands.
            if (joinRoomBean.getSetting().getRole().isSpeak() && joinRoomBean.getSetting().isAdmin()) {
                startActivity(new Intent(getContext(), RaiseHandListActivity.class));
                return;
            }
            // riseType 1 lets any listener raise a hand and riseType 2 only VIPs. The button's
            // selected state is the current hand state, so the request asks for its opposite.
            if (joinRoomBean.getRoom().getRiseType() == 1 || (joinRoomBean.getRoom().getRiseType() == 2 && joinRoomBean.getSetting().getRole().isVip())) {
                doRaiseHands(joinRoomBean.getRoom().getId(), !v.isSelected());
                return;
            }
            TopToast.show(getView(), "由于房间权限设置，无法举手发言");
        });
        view.findViewById(R.id.btn_room_invite_friends).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), InviteJoinRoomActivity.class));
        });
        mikeBtn.setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View view) {
                changeMike();
            }
        });

        MsgOffice.Companion.getInstance().register(imCallback = new ImCallback() {
            @Override
            public void onUserMikeStatusChanged(RoomUserBean user) {
                // Only the current user's own mic change affects this tray's button.
                if (!CurrentData.user().isSelf(user))
                    return;
                setMike();
            }

            @Override
            public void onUserJoined(List<RoomUserBean> userBeans) {
                doUserIn(userBeans);
            }

            @Override
            public void onUserLeave(List<String> sids) {
                doUserLeave(sids);
            }

            @Override
            public void onUserRoleChanged(RoomUserBean user) {
                // The avatar lists are updated for any user, but the buttons depend only on the
                // current user's role.
                doChangeAvatar(user);
                if (!CurrentData.user().isSelf(user))
                    return;
                setHands();
                setInvite();
                setMike();
            }

            @Override
            public void onRoomStatusChanged(RoomBean room) {
                setHands();
                setInvite();
            }

            @Override
            public void onRoomThemeChanged(RoomBean room) {
                RoomServer server = RoomServer.getInstance();
                if (server == null || server.getCurrent() == null)
                    return;
                // Copies the pushed colour and topic into the cached room so that setBgTheme and
                // later readers see the new theme.
                server.getCurrent().getRoom().getThemeBean().setColor(room.getColor());
                server.getCurrent().getRoom().setTopic(room.getTopic());
                setBgTheme();
            }
        });
        // Runs after registration so the mic button reflects the role and mute state at that
        // moment.
        setMike();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public void onDestroyView() {
        MsgOffice.Companion.getInstance().unregister(imCallback);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Code 256 comes from changeMike when the user is
        // unmuted but lacks the audio permission, so the mic is opened directly; any other code,
        // such as 512, reruns changeMike now that permission is granted.
        if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 256) {
                RoomServer.getInstance(getActivity()).openMike(true);
                return;
            }
            changeMike();
        }
    }

    /**
     * Toggles the current user's mute state. If unmuted without RECORD_AUDIO, it asks for
     * permission with code 256; if unmuted with it, it posts a mute. If muted, it asks with code
     * 512 when needed, then posts an unmute. Example: isMute false with permission granted leads
     * to doMike(id, false), which sends isMute "1".
     */
    public void changeMike() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null)
            return;
        if (!joinRoomBean.getSetting().isMute() && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            checkPermission(true, 256, Manifest.permission.RECORD_AUDIO);
            return;
        }
        if (!joinRoomBean.getSetting().isMute()) {
            doMike(joinRoomBean.getRoom().getId(), false);
            return;
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            checkPermission(true, 512, Manifest.permission.RECORD_AUDIO);
            return;
        }
        doMike(joinRoomBean.getRoom().getId(), true);
    }

    /**
     * Posts the new mute flag, where open true sends "0". The button spinner stops in onComplete
     * after either outcome, and setMike repaints on success.
     */
    private void doMike(String roomId, boolean open) {
        mikeBtn.animStart();
        MikeChangeRequest request = new MikeChangeRequest();
        request.addParams("roomId", roomId); //房间ID
        request.addParams("isMute", open ? "0" : "1");
        getDisposables().add(HttpTool.post(request, new SimpleResponse<VoidBean>(open) {
            @Override
            public void onSuccess(VoidBean data) {
                if (RoomServer.getInstance() == null)
                    return;
                setMike();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIToast.show(getContext(), msg);
            }

            @Override
            public void onComplete(int code) {
                mikeBtn.animStop();
            }
        }));
    }

    /**
     * Hides the mic for non-speakers. For speakers it is selected only when unmuted and the audio
     * permission is granted, so a revoked permission shows as off.
     */
    private void setMike() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null)
            return;
        if (!joinRoomBean.getSetting().getRole().isSpeak()) {
            mikeBtn.setVisibility(View.GONE);
            return;
        }
        mikeBtn.setSelected(!joinRoomBean.getSetting().isMute() && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        mikeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置举手按钮状态
     */
    private void setHands() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null)
            return;
        // There are four cases. A speaking admin sees the hand-list icon. Other speakers get an
        // invisible button that still keeps its layout space. Listeners allowed by riseType see a
        // toggle, selected when their roomUserId is in raiseHands. Everyone else sees the disabled
        // icon.
        if (joinRoomBean.getSetting().getRole().isSpeak() && joinRoomBean.getSetting().isAdmin()) {
            handsBtn.setImageResource(R.drawable.btn_room_raise_hand);
            handsBtn.setVisibility(View.VISIBLE);
        } else if (joinRoomBean.getSetting().getRole().isSpeak()) {
            handsBtn.setVisibility(View.INVISIBLE);
            return;
        } else if (joinRoomBean.getRoom().getRiseType() == 1 || (joinRoomBean.getRoom().getRiseType() == 2 && joinRoomBean.getSetting().getRole().isVip())) {
            handsBtn.setImageResource(R.drawable.btn_room_raise_hands);
            handsBtn.setSelected(server.getRaiseHands().contains(new RoomUserBean(joinRoomBean.getRoomUserId())));
        } else {
            handsBtn.setImageResource(R.drawable.btn_room_raise_hands_disable);
        }
        handsBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置邀请按钮
     */
    private void setInvite() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        JoinRoomBean joinRoomBean = server.getCurrent();
        if (joinRoomBean == null)
            return;
        // Room type 3 shows the invite button only to admins; every other type shows it to
        // everyone.
        if (joinRoomBean.getRoom().getType() == 3) {
            inviteBtn.setVisibility(joinRoomBean.getSetting().isAdmin() ? View.VISIBLE : View.GONE);
            return;
        }
        inviteBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Puts each joined user into one list by role, with speaker checked before VIP, and skips
     * users already present so a repeated join is not counted twice. setNumber runs once per user.
     */
    private void doUserIn(List<RoomUserBean> list) {
        RoomServer wrtcServer = RoomServer.getInstance();
        if (wrtcServer == null)
            return;
        for (RoomUserBean roomUserBean : list) {
            if (roomUserBean.getRole().isSpeak()) {
                if (!wrtcServer.getSpeakers().contains(roomUserBean))
                    wrtcServer.getSpeakers().add(roomUserBean);
            } else if (roomUserBean.getRole().isVip()) {
                if (!wrtcServer.getVips().contains(roomUserBean))
                    wrtcServer.getVips().add(roomUserBean);
            } else {
                if (!wrtcServer.getAudiences().contains(roomUserBean))
                    wrtcServer.getAudiences().add(roomUserBean);
            }
            setNumber();
        }

    }

    /**
     * A bean built from the sid alone serves as the lookup key. It is removed from the first list
     * that contains it, and audiences are tried last.
     */
    private void doUserLeave(List<String> sids) {
        RoomServer wrtcServer = RoomServer.getInstance();
        if (wrtcServer == null)
            return;
        for (String sid : sids) {
            RoomUserBean user = new RoomUserBean(sid);
            if (wrtcServer.getSpeakers().contains(user)) {
                wrtcServer.getSpeakers().remove(user);
            } else if (wrtcServer.getVips().contains(user)) {
                wrtcServer.getVips().remove(user);
            } else {
                wrtcServer.getAudiences().remove(user);
            }
        }
        setNumber();
    }

    /**
     * handType true raises a hand (sends 1) and false lowers it (sends 0). The SimpleResponse
     * constructor receives handType, and on success isRefresh() decides the button state and
     * whether the user is added to or removed from raiseHands, which setHands reads later.
     */
    private void doRaiseHands(String roomId, boolean handType) {
        handsBtn.animStart();
        RaiseHandsRequest request = new RaiseHandsRequest();
        request.addParams("roomId", roomId);
        request.addParams("handType", String.valueOf(handType ? 1 : 0)); // 0-放手，1-举手
        getDisposables().add(HttpTool.post(request, new SimpleResponse<VoidBean>(handType) {
            @Override
            public void onWillComplete(int code) {
                handsBtn.animStop();
            }

            @Override
            public void onSuccess(VoidBean data) {
                handsBtn.setSelected(isRefresh());
                RoomServer server = RoomServer.getInstance();
                if (server == null)
                    return;
                JoinRoomBean joinRoomBean = server.getCurrent();
                if (joinRoomBean == null)
                    return;
                if (isRefresh()) {
                    server.getRaiseHands().add(new RoomUserBean(joinRoomBean.getRoomUserId()));
                } else {
                    server.getRaiseHands().remove(new RoomUserBean(joinRoomBean.getRoomUserId()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                UIToast.show(getContext(), msg);
            }
        }));
    }

    /**
     * Last total shown by setNumber. It starts at 0, so a first total of 0 leaves the label as the
     * layout set it.
     */
    private int roomMemberCount;

    private void setNumber() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        int number = server.getSpeakers().size() + server.getVips().size() + server.getAudiences().size();
        // Repaints only when the total changed and at least one of the old and new values is at
        // most 1000. Example: 1500 to 1600 would show "999+" either way, so it is skipped and
        // roomMemberCount stays 1500; 998 to 1005 updates the label to "999+". An update also
        // publishes to the parent's LiveData and refreshes the avatars.
        if (number != roomMemberCount && (roomMemberCount <= 1000 || number <= 1000)) {
            if (number > 999) {
                countTv.setText("999+");
            } else {
                countTv.setText(String.valueOf(number));
            }
            roomMemberCount = number;
            if (homeIndexViewModel != null) {
                homeIndexViewModel.roomMemberChangeLiveData.setValue(roomMemberCount);
            }
            setAvatar();
        }
    }

    private void setBgTheme() {
        RoomServer server = RoomServer.getInstance();
        if (server == null || server.getCurrent() == null)
            return;
        RoomBean roomBean = server.getCurrent().getRoom();
        if (roomBean == null)
            return;
        ThemeBean themeBean = roomBean.getThemeBean();
        if (themeBean == null)
            return;
        // The theme colour is a string parsed by Color.parseColor, which throws
        // IllegalArgumentException on input it cannot parse. Alpha 128 makes the colour about half
        // transparent.
        int alphaColor = ColorUtils.setAlphaComponent(Color.parseColor(themeBean.getColor()), 128);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(alphaColor);
        float radius = UIUtils.dp2px(requireContext(), 30);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two top corners are rounded by 30dp.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        widgetRoom.setBackground(drawable);
    }

    /**
     * Moves a user whose role changed into the list for the new role. If the user is already in
     * speakers and still speaks, nothing changes and the avatars are not redrawn. Otherwise the
     * user is removed from all three lists and added to speakers, vips or audiences by role.
     */
    private void doChangeAvatar(RoomUserBean user) {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        List<RoomUserBean> speakers = server.getSpeakers();
        if (speakers != null) {
            if (!speakers.contains(user) || !user.getRole().isSpeak()) {
                speakers.remove(user);
            } else {
                return;
            }
        }
        List<RoomUserBean> vips = server.getVips();
        if (vips != null) {
            vips.remove(user);
        }
        List<RoomUserBean> listeners = server.getAudiences();
        if (listeners != null) {
            listeners.remove(user);
        }

        if (user.getRole().isSpeak() && speakers != null) {
            speakers.add(user);
        } else if (user.getRole().isVip() && vips != null) {
            vips.add(user);
        } else {
            if (listeners != null) {
                listeners.add(user);
            }
        }
        setAvatar();
    }


    /**
     * Fills up to three avatars from the first three speakers. Views 2 and 3 are hidden when there
     * are too few speakers, while view 1 is never hidden and keeps its last image when the list is
     * empty.
     */
    private void setAvatar() {
        RoomServer server = RoomServer.getInstance();
        if (server == null)
            return;
        List<RoomUserBean> speakers = server.getSpeakers();
        if (speakers.size() > 0) {
            avatarView1.setImage(
                    speakers.get(0).getAvatar(),
                    speakers.get(0).getDisplayName()
            );
        }
        if (speakers.size() > 1) {
            avatarView2.setImage(
                    speakers.get(1).getAvatar(),
                    speakers.get(1).getDisplayName()
            );
            avatarView2.setVisibility(View.VISIBLE);
        } else {
            avatarView2.setVisibility(View.GONE);
        }
        if (speakers.size() > 2) {
            avatarView3.setImage(
                    speakers.get(2).getAvatar(),
                    speakers.get(2).getDisplayName()
            );
            avatarView3.setVisibility(View.VISIBLE);
        } else {
            avatarView3.setVisibility(View.GONE);
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Opening transitions animate widgetRoom's Y translation with timing 500 between 0 and
        // 1000dp; closing ones use timing 300 between 70dp and 0. Any other transit falls back to
        // the default.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return AnimUtil.translationY(widgetRoom, 500L,
                    0,
                    UIUtils.dp2px(getContext(), 1000)
            );
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return AnimUtil.translationY(widgetRoom, 300L,
                    UIUtils.dp2px(getContext(), 70),
                    0
            );
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }
}
