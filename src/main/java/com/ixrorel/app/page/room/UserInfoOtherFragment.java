/*
 * Shows another user's profile inside a room and offers follow, block, report, gift and, for room
 * admins, management actions. It reads two values from the activity-scoped UserViewModel. The room
 * member fills the header and sets the gift button straight away. The network detail then reveals
 * the bottom bar, binds the follow, profile and gift buttons and decides whether management is
 * allowed, a decision kept in mCanManage so the recommendation checkbox can restore the management
 * widget later. mUserBean is shared by both observers, the more menu and setBlack, and is null
 * until the room member arrives.
 */
package com.ixrorel.app.page.room;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.action.FollowCallBack;
import com.ixrorel.app.action.FollowResponse;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.event.RoomShowGiveGiftEvent;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.view.CenterTextView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.dialog.Text;
import com.ixrorel.app.library.view.dialog.UIAlert;
import com.ixrorel.app.library.view.dialog.UIAlertController;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.FollowUserRequest;
import com.ixrorel.app.network.SetBlackTask;
import com.ixrorel.app.network.UnFollowTask;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.widgets.room.UserForOtherFunctionWidget;
import com.ixrorel.app.widgets.room.UserInfoRecommendWidget;
import com.ixrorel.app.widgets.room.UserInfoWidget;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息页（非本人）
 */
public class UserInfoOtherFragment extends BaseMvcFragment {

    private UserInfoRecommendWidget recommendWidget;
    private UserForOtherFunctionWidget functionWidget;
    private UserInfoWidget infoWidget;
    private SubmitButton followBtn;
    private TextView seeUserBtn;
    private CheckBox recommendCb;
    private CenterTextView giveGiftBtn;
    private View bottomLayout;

    /**
     * Latest room member from the ViewModel; the detail observer overwrites its follow relation
     * and display name, so the block dialog and the report screen use the fetched values.
     */
    private RoomUserBean mUserBean;

    // Set once the network detail confirms an admin and a user in the same room.
    private boolean mCanManage;

    @Override
    public int onCreateView() {
        return R.layout.fragment_room_user_info_other;
    }

    @Override
    protected void onFindView(View rootView) {
        infoWidget = rootView.findViewById(R.id.widget_user_info);
        functionWidget = rootView.findViewById(R.id.widget_functions);
        recommendWidget = rootView.findViewById(R.id.widget_recommend);
        bottomLayout = rootView.findViewById(R.id.layout_bottom);
        followBtn = rootView.findViewById(R.id.btn_follow);
        seeUserBtn = rootView.findViewById(R.id.btn_go_user_home);
        recommendCb = rootView.findViewById(R.id.btn_recommendation);
        giveGiftBtn = rootView.findViewById(R.id.btn_give_gift);
    }

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected void onSetListener(View rootView) {
        // 更多操作
        rootView.findViewById(R.id.btn_more).setOnClickListener(new SingleClick() {
            @Override
            protected void onDo(View v) {
                // Menu index 0 leads to blocking and index 1 to the report screen.
                new UIAlertController.Builder(v.getContext())
                        .setMsg(new Text[]{new Text("拉黑"), new Text("举报")})
                        .setCancel(new Text("取消", false, 15, 0x80121212))
                        .setOnClickListener((dialog, index) -> {
                            dialog.dismiss();
                            // Guards against a tap that comes before the room member has been
                            // delivered.
                            if (mUserBean == null) {
                                return;
                            }
                            if (index == 0) {
                                setBlack();
                            } else if (index == 1) {
                                // 举报
                                ARouter.getInstance()
                                        .build("/home/user/report")
                                        .withParcelable("userBean", mUserBean)
                                        .navigation();
                            }
                        })
                        .create()
                        .show();
            }
        });
        // 推荐
        recommendCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking swaps the management widget for recommendations. Unchecking brings
            // management back only once the detail has confirmed an admin and a user in the
            // same room.
            if (isChecked) {
                functionWidget.setVisibility(View.GONE);
                recommendWidget.setVisibility(View.VISIBLE);
                recommendWidget.show();
            } else {
                // 显示房间内管理按钮
                JoinRoomBean current = RoomServer.getInstance(rootView.getContext()).getCurrent();
                // Checks the admin flag of the current room again at the moment of unchecking, in
                // addition to mCanManage.
                if (mCanManage && current != null && current.getSetting().isAdmin()) {
                    functionWidget.setVisibility(View.VISIBLE);
                }
                recommendWidget.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an attached activity there is no shared ViewModel to observe, so nothing is
        // bound.
        if (activity == null) {
            return;
        }
        // Scoped to the activity, so it is the same instance the activity filled in; observing
        // with the view lifecycle owner stops delivery once this fragment's view is destroyed.
        UserViewModel viewModel = new ViewModelProvider(activity).get(UserViewModel.class);
        viewModel.getRoomUser().observe(getViewLifecycleOwner(), roomUserBean -> {
            // 房间用户
            mUserBean = roomUserBean;
            // 展示
            infoWidget.setUser(roomUserBean);
            recommendWidget.setUId(roomUserBean.getId());
            // 初始化房间管理控件
            RoomServer server = RoomServer.getInstance();
            // Outside a room, or before one is joined, the header is still filled, but the
            // management widget and the gift button keep their layout defaults.
            if (server == null) {
                return;
            }
            JoinRoomBean current = server.getCurrent();
            if (current == null) {
                return;
            }
            // Only admins get the management widget initialised; it stays hidden until the detail
            // observer or the checkbox shows it.
            if (current.getSetting().isAdmin()) {
                // 初始化控件
                functionWidget.setUser(roomUserBean);
            }
            // The gift button shows only for a member whose role can speak.
            giveGiftBtn.setVisibility(roomUserBean.getRole().isSpeak() ? View.VISIBLE : View.GONE);
        });
        viewModel.getUser().observe(getViewLifecycleOwner(), userBean -> {
            // 网络用户
            // 展示
            mUserBean.setFollowRelation(userBean.getFollowRelation());
            mUserBean.setDisplayName(userBean.getDisplayName());
            infoWidget.setUser(userBean);
            bottomLayout.setVisibility(View.VISIBLE);

            // 是否是管理
            RoomServer server = RoomServer.getInstance();
            // Management appears only when the current user is admin of the current room and the
            // fetched status puts the target in that same room. For example, an admin viewing
            // someone whose status room id differs gets no management widget.
            if (server != null && server.getCurrent() != null) {
                // 是否是管理
                if (server.getCurrent().getSetting().isAdmin() &&
                        userBean.getUserStatus() != null && userBean.getUserStatus().getRoomId() != null &&
                        // 在同一房间
                        userBean.getUserStatus().getRoomId().equals(server.getCurrent().getRoom().getId())) {
                    // 显示
                    mCanManage = true;
                    functionWidget.setVisibility(View.VISIBLE);
                }
            }

            // 关注状态
            followStatus(userBean);
            // 关注
            followBtn.setOnClickListener(v -> {
                // The listener is rebound on every detail update and captures that detail; the
                // button animates until the follow call reports back.
                followBtn.animStart();
                followClick(userBean, new FollowCallBack() {
                    @Override
                    public void followSuccess(UserBean bean) {
                        followBtn.animStop();
                        // Redraws from the bean handed back by the callback, not from the captured
                        // detail.
                        followStatus(bean);
                    }

                    @Override
                    public void followError(int status, String message) {
                        followBtn.animStop();
                        UIToast.show(requireContext(), message);
                    }
                });
            });
            // 打开个人主页
            seeUserBtn.setOnClickListener(new SeeInfoClick(userBean.getId()));
            // 打赏
            giveGiftBtn.setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View v) {
                    // The event carries the fetched detail, and the activity then closes through
                    // its animated finish, leaving the gift flow to whatever receives the event.
                    EventBus.getDefault().post(new RoomShowGiveGiftEvent(userBean));
                    requireActivity().finish();
                }
            });
        });
    }

    /**
     * Static and holding only the id, so it keeps no reference to the fragment or its views.
     */
    private static class SeeInfoClick extends SingleClick {

        private final String uid;

        public SeeInfoClick(String uid) {
            this.uid = uid;
        }

        @Override
        protected void onDo(View v) {
            // 打开个人主页
            ARouter.getInstance().build("/home/user/proflie")
                    .withString("userId", uid)
                    .navigation();
        }
    }

    /**
     * 关注与取关。
     *
     * @param userBean 用户信息
     * @param callBack 关注回调
     */
    private void followClick(UserBean userBean, FollowCallBack callBack) {
        // The direction is chosen from the detail's current follow flag; FollowResponse is told
        // which one it is (true for follow, false for unfollow) along with the same bean and
        // callback.
        if (userBean.getFollowRelation().isFollowed()) {
            // 取关
            UnFollowTask unFollowTask = new UnFollowTask();
            unFollowTask.addParams("displayFollowId", userBean.getId());
            getDisposables().add(HttpTool.post(unFollowTask,
                    new FollowResponse(false, userBean, callBack)));
        } else {
            // 关注
            FollowUserRequest followRequest = new FollowUserRequest();
            followRequest.addParams("displayFollowId", userBean.getId());
            getDisposables().add(HttpTool.post(followRequest,
                    new FollowResponse(true, userBean, callBack)));
        }
    }

    /**
     * 关注状态改变
     *
     * @param user 用户信息
     */
    private void followStatus(UserBean user) {
        // Relation values 0 and 2 both show the unfollowed style with a plus icon, 1 shows
        // followed and 3 shows mutual; any other value leaves the button unchanged.
        if (user.getFollowRelation().getRelation() == 0 ||
                user.getFollowRelation().getRelation() == 2) {
            followBtn.setSelected(false);
            followBtn.setText("关注");
            followBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF7300));
            followBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_follow_plus, 0, 0, 0);
        } else if (user.getFollowRelation().getRelation() == 1) {
            followBtn.setSelected(true);
            followBtn.setText("已关注");
            followBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0C1017_50));
            followBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (user.getFollowRelation().getRelation() == 3) {
            followBtn.setSelected(true);
            followBtn.setText("相互关注");
            followBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_0C1017_50));
            followBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 拉黑
     */
    private void setBlack() {
        if (mUserBean == null) {
            return;
        }
        // Asks for confirmation first; only the OK action sends the block request with the
        // member's id.
        new UIAlert.Builder(requireContext())
                .setTitle(new Text("是否要拉黑" + mUserBean.getDisplayName()))
                .setMsg(new Text("拉黑后不会再进入你是演讲者的房间"))
                .setCancel(new Text("取消"))
                .setOk(new Text("拉黑"), (dialog, which) -> {
                    SetBlackTask setBlackTask = new SetBlackTask();
                    setBlackTask.addParams("displayBlackId", mUserBean.getId());
                    getDisposables().add(HttpTool.post(setBlackTask, new SimpleResponse<Boolean>(
                            new LoadingDialog.Builder(getContext()).show()) {
                        @Override
                        public void onWillComplete(int code) {
                            // Closes the confirmation alert and the dialog held by the response in
                            // the same callback.
                            dialog.dismiss();
                            getDialog().dismiss();
                        }

                        @Override
                        public void onSuccess(Boolean bean) {
                            // Success shows a top toast over the fragment's view; a failure shows
                            // the server's message instead.
                            TopToast.show(getView(), "拉黑成功");
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            UIToast.show(getContext(), message);
                        }
                    }));
                })
                .create()
                .show();
    }

    @Override
    protected void onRequestData() {

    }

}
