/*
 * Shows the user's messages as a paged list fetched from the server, with pull-to-refresh and
 * load-more. Each fetch posts msgType 1 with the current cursor. On success, each item's JSON
 * content text is parsed into a ContentTextBean before the page is appended, and the response's
 * cursor and more-flag drive the next load. Tapping a row's type 0 area opens the jump URL from
 * that parsed bean; type 1 opens either the current user's own page or the author's profile.
 * onSetListener relies on mAdapter having been created in onInitView.
 */
package com.ixrorel.app.page.message;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.MessageAdapter;
import com.ixrorel.app.bean.MessageBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.GetMessageTask;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.refresh.RefreshLayout;
import com.ixrorel.basic.view.UIToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MessageActivity extends BaseMvcActivity {

    private View rootView;

    private MessageAdapter mAdapter;
    /**
     * Paging cursor sent as the "cursor" parameter. It starts at 0, is reset to 0 on refresh and
     * is replaced by the server's cursor after each successful page.
     */
    private long cusor;

    private RefreshLayout mRfreshLayout;
    private HeaderRefreshHolder mNoticeListRefreshHeaderView;

    private RecyclerView mRecyclerView;

    private final Gson gson = GsonUtil.INSTANCE.getGson();

    private LoadingWidget mLoadWidget;

    private AutoClearAnimationFrameLayout mAutoClearAnim;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onFindView() {
        rootView = findViewById(R.id.root_view);

        mRfreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.message_list_view);
        mLoadWidget = findViewById(R.id.loading_widget);
        mNoticeListRefreshHeaderView = findViewById(R.id.message_refresh_header_view);
        mAutoClearAnim = findViewById(R.id.message_empty_view);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    // 初始化UI数据
    @Override
    protected void onInitView() {
        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter = new MessageAdapter());
        mRfreshLayout.setRecyclerView(mRecyclerView);
        mRfreshLayout.setViewHolder(mNoticeListRefreshHeaderView);
    }


    @Override
    protected void onSetListener() {
        // Load-more from the adapter fetches the next page using the stored cursor.
        mAdapter.setLoadingListener(this::doGetMessage);

        // Refresh turns off load-more and empties the list before restarting from cursor 0, so the
        // first page replaces the old rows instead of being appended to them.
        mRfreshLayout.setOnRefreshListener(() -> {
            mAdapter.setCanLoading(false);
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            cusor = 0;
            doGetMessage();
        });

        //  RecyclerView item点击事件
        mAdapter.setOnItemClickListener(mRecyclerView, (type, view, position) -> {
            if (type == 0) {
                //这里实现跳转页面的功能
                try {
                    // Depends on contentTextBean having been filled in onSuccess. Any null along
                    // this chain, or a URL that cannot be opened, lands in the catch and shows a
                    // failure toast instead of crashing.
                    String jumpUrl = ((MessageAdapter) mAdapter).getItem(position).getContent().getContentTextBean().getJumpUrl();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        JumpTool.jumpPage(this, null, Uri.parse(jumpUrl), rootView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UIToast.show(getApplication(), "跳转失败");
                }
            } else if (type == 1 && !TextUtils.isEmpty(mAdapter.getItem(position).getAuthor().getDisplayId())) {

                // Comparing the author's id with the logged-in user's id picks the own-page route
                // over the public profile route.
                if (mAdapter.getItem(position).getAuthor().getDisplayId()
                        .equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance()
                            .build("/home/user/meinfo")
                            .navigation();
                } else {
                    // 打开用户个人页面
                    ARouter.getInstance()
                            .build("/home/user/proflie")
                            .withString("userId", mAdapter.getItem(position).getAuthor().getDisplayId())
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void onRequestData() {
        doGetMessage();
    }

    private void doGetMessage() {
        GetMessageTask task = new GetMessageTask();
        task.addParams("msgType", "1");
        task.addParams("cursor", cusor + "");
        // The request is added to getDisposables(), so its subscription is tracked together with
        // the activity.
        getDisposables().add(HttpTool.post(task, new Response<ResponseDataListBean<MessageBean>>() {
            @Override
            public void onWillComplete(int code) {
                // Stops the pull-to-refresh spinner only when a refresh started this load, and
                // hides the loading widget.
                if (mRfreshLayout.isRefreshing()) {
                    mRfreshLayout.setRefreshing(false);
                }
                mLoadWidget.dismiss();
            }

            @Override
            public void onSuccess(ResponseDataListBean<MessageBean> bean) {
                for (MessageBean itemBean : bean.getList()) {
                    // Items with empty text keep no ContentTextBean, so a type 0 tap on them goes
                    // to the catch path.
                    if (!StringUtils.isEmpty(itemBean.getContent().getText())) {

                        // The content text holds a JSON array of ContentTextBean, and only its
                        // first element is kept on the item.
                        Type contentTextBeanList = new TypeToken<ArrayList<MessageBean.ContentTextBean>>() {
                        }.getType();
                        ArrayList<MessageBean.ContentTextBean> contentTextBeans = gson.fromJson(itemBean.getContent().getText(), contentTextBeanList);

                        itemBean.getContent().setContentTextBean(contentTextBeans.get(0));
                    }
                }
                // The cursor and more-flag come from the response before the rows are appended, so
                // the next load-more continues after this page.
                cusor = bean.getCursor();
                mAdapter.setCanLoading(bean.haveMore());
                mAdapter.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // Errors are shown in the empty-state view with a retry that resends the request
                // using the unchanged cursor.
                mAutoClearAnim.showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doGetMessage();
                    }
                });
            }
        }));

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

}
