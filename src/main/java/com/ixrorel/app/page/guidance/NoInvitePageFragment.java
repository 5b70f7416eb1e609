/*
 * Shown when the account needs an invitation. It lists recommended inviting users under a header
 * view and lets the user accept one of them. onRequestData shows the loading widget and posts
 * RecommendInviteTask. On success it sets the header texts and fills the adapter; on failure with
 * an empty list it changes the header and shows the finish button. Tapping a user posts
 * AcceptInviteTask. On success the returned member info is stored, the user is routed to the
 * name-edit step or IndexActivity, a LoginEventBean is posted and the activity finishes. Both
 * requests are added to getDisposables().
 */
package com.ixrorel.app.page.guidance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.RecommendInviteAdapter;
import com.ixrorel.app.event.LoginEventBean;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.AcceptInviteTask;
import com.ixrorel.app.network.RecommendInviteTask;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;

public class NoInvitePageFragment extends BaseMvcFragment {

    private LoadingWidget loadingWidget;
    private RecyclerView recyclerView;
    private RecommendInviteAdapter adapter;
    /**
     * Looked up by the id btn_change_phone. Tapping it finishes the host activity. It is hidden
     * when a load completes, and onFailure shows it again only when the list is empty.
     */
    private Button buttonFinish;
    /**
     * Kept as a field so the request callbacks can change its title and bottom tip after loading.
     */
    private View headView;

    @Override
    public int onCreateView() {
        return R.layout.fragment_not_guidance_layout;
    }

    @Override
    protected void onFindView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingWidget = view.findViewById(R.id.loading_widget);
        buttonFinish = view.findViewById(R.id.btn_change_phone);
    }

    @Override
    protected void onInitView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new RecommendInviteAdapter());
        // Puts a 10 dp gap, converted to pixels, between vertical items.
        recyclerView.addItemDecoration(new SpacesDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(requireContext(), 10)));

        // Inflating with a null parent gives the view no parent layout params. The RecyclerView
        // params set next make the header full width and as tall as its content.
        headView = View.inflate(requireContext(), R.layout.layout_no_guidance_head, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams);
        adapter.setHeadView(headView);
    }

    @Override
    protected void onSetListener(View view) {
        adapter.setOnItemClickListener(recyclerView, (parent, itemView, position) -> {
            // Only a position with a non-null item starts an accept request.
            if (adapter.getItem(position) != null) {
                selectData(adapter.getItem(position));
            }
        });
        buttonFinish.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    protected void onRequestData() {
        // The widget shown here is dismissed in onWillComplete.
        loadingWidget.show();
        getData();
    }

    private void getData() {
        RecommendInviteTask task = new RecommendInviteTask();
        getDisposables().add(HttpTool.post(task, new Response<ResponseDataBean<UserBean>>() {

            @Override
            public void onWillComplete(int tag) {
                loadingWidget.dismiss();
                // Hides the finish button for every finished load. onFailure may show it again.
                buttonFinish.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseDataBean<UserBean> data) {
                ((TextView) headView.findViewById(R.id.tv_title)).setText("\u62b1\u6b49\uff0c\u60a8\u7684\u8d26\u53f7\u9700\u88ab\u9080\u8bf7\u624d\u53ef\u4f7f\u7528");
                ((TextView) headView.findViewById(R.id.tv_bottom_tip)).setText("\u63a5\u53d7\u4ee5\u4e0b\u7528\u6237\u9080\u8bf7\u5373\u53ef\u5f00\u59cb\u5f00\u8c08\u4e4b\u65c5");
                // addAll appends to whatever the adapter already holds, and notifyDataSetChanged
                // then redraws the whole list.
                adapter.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int tag, String message) {
                // The header and button change only when nothing has been loaded. The tip is
                // hidden, the title is replaced and the finish button becomes the way out. A
                // failure with items already listed changes nothing.
                if (adapter.size() == 0) {
                    buttonFinish.setVisibility(View.VISIBLE);
                    headView.findViewById(R.id.tv_bottom_tip).setVisibility(View.GONE);
                    ((TextView) headView.findViewById(R.id.tv_title)).setText("\u62b1\u6b49\uff01\u60a8\u7684\u8d26\u53f7\u8fd8\u9700\u8981\u670b\u53cb\u9080\u8bf7\u624d\u53ef\u4ee5\u4f7f\u7528");
                }
            }
        }));
    }

    // 用户接受邀请
    private void selectData(UserBean userBean) {
        loadingWidget.show();
        AcceptInviteTask task = new AcceptInviteTask();
        // Sends the tapped user's id as the "userId" parameter.
        task.addParams("userId", userBean.getId());
        getDisposables().add(HttpTool.post(task, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int tag) {
                loadingWidget.dismiss();
            }

            @Override
            public void onSuccess(MemberBean data) {
                // 存储信息
                CurrentData.user().updateUserInfo(data);

                // 是否已修改名字
                if (!CurrentData.user().get().isModifyDisplayName()) {
                    // Opens the ChangeName step without a flag, so that fragment receives -1.
                    GuidanceCommonActivity.actionView(getActivity(), GuidanceCommonActivity.ChangeName);
                } else {
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                }
                // Posted before finishing, with true as its argument.
                EventBus.getDefault().post(new LoginEventBean(true));
                getActivity().finish();
            }

            @Override
            public void onFailure(int tag, String message) {
                // Shows the failure message. The list stays, so the user can tap another entry.
                UIToast.show(requireContext(), message);
            }
        }));
    }
}
