/*
 * Lists pending invitees returned by WaitInviteTask and lets the user send each one a reminder.
 * Tapping an item posts InviteRemindFriendTask with that entry's mobile number and, on success,
 * passes the server's reply string to ContactsUtils.sendMsg. The loading widget is dismissed when
 * either request completes.
 */
package com.ixrorel.app.page.invite;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.invite.WaitInviteListAdapter;
import com.ixrorel.app.bean.WaitInvitBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.util.ContactsUtils;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.InviteRemindFriendTask;
import com.ixrorel.app.network.WaitInviteTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

import java.util.ArrayList;

public class WaitInviteListActivity extends BaseMvcActivity {


    private WaitInviteListAdapter mAdapter;
    private TopNavigationWidget mTopWidget;
    private RecyclerView mRecyView;
    private LoadingWidget mLoadingWidget;
    private View mRootView;
    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_waitinvite_layout);
    }

    @Override
    protected void onFindView() {
        // The adapter is created here so it already exists when onSetListener registers the item
        // click listener on it.
        mRecyView = findViewById(R.id.recyclerview);
        mRecyView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new WaitInviteListAdapter();
        mRecyView.setAdapter(mAdapter);
        mLoadingWidget = findViewById(R.id.load_widget);
        mTopWidget = findViewById(R.id.top_bar);
        mRootView = findViewById(R.id.root_view);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onSetListener() {
        mTopWidget.leftBtn().setOnClickListener(view -> finish());
        mAdapter.setOnItemClickListener(mRecyView, (type, view, position) -> {
            doInviteRemind(mAdapter.getItem(position).getMobile());

        });
    }

    @Override
    protected void onRequestData() {
        doRequestData();
    }

    /**
     * Appends the fetched entries to the adapter on success; a failure only shows the server
     * message.
     */
    private void doRequestData() {
        WaitInviteTask waitInviteTask = new WaitInviteTask();
        getDisposables().add(HttpTool.post(waitInviteTask, new Response<ArrayList<WaitInvitBean>>() {
            @Override
            public void onFailure(int responseCode, String msg) {
                UIToast.show(getApplicationContext(),msg);
            }
            @Override
            public void onWillComplete(int type) {
                mLoadingWidget.dismiss();

            }

            @Override
            public void onSuccess(ArrayList<WaitInvitBean> waitInvitBeans) {

                mAdapter.addAll(waitInvitBeans);
                mAdapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * 提醒
     */
    private void doInviteRemind(String mobile) {
        // Shows the loading widget while the reminder request runs; the country code is fixed at
        // 86, as for new invites.
        mLoadingWidget.show();
        InviteRemindFriendTask  task = new InviteRemindFriendTask();
        task.addParams("mobile",mobile);
        task.addParams("country","86");
        getDisposables().add(HttpTool.post(task, new Response<String>() {
            @Override
            public void onSuccess(String s) {
                ContactsUtils.sendMsg(context,mobile,s);

            }

            @Override
            public void onWillComplete(int type) {
                mLoadingWidget.dismiss();

            }

            @Override
            public void onFailure(int responseCode, String msg) {
                TopToast.show(context,mRootView,msg);
            }
        }));
    }
    @Override
    public void onClick(View v) {

    }
}
