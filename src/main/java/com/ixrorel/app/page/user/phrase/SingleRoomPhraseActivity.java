/*
 * Shows the users who liked one room, with the room name and like count in the header, and lets
 * the viewer follow them or open their profiles. The roomId comes from the launching intent
 * through ARouter injection in onFindView, and each list request sends it together with the shared
 * paging cursor. onRequestData appends each page to the adapter and stores the next cursor.
 * Pull-to-refresh resets the cursor and clears the list first, and the adapter's loading listener
 * fetches later pages. Following a user posts a request and, on success, updates that row's
 * relation in place.
 */
package com.ixrorel.app.page.user.phrase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.SingleRoomPhraseAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.util.NumberUtil;
import com.ixrorel.app.network.FollowUserRequest;
import com.ixrorel.app.network.GetSingleRoomPhraseTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;
import com.ixrorel.basic.view.UIToast;

public class SingleRoomPhraseActivity extends BaseMvcActivity {


    /**
     * Package-private so the ARouter injector can write it; it stays null unless the intent
     * carries a "roomId" extra, and it is sent unchanged with every list request.
     */
    String roomId;

    private RefreshLayout mRefreshLayout;
    private HeaderRefreshHolder mRefreshHolder;
    private RecyclerView mSingleRoomUserList;
    private TextView mTvSingleRoomTitle;
    private TextView mTvSingleRoomPhraseNum;
    private AutoClearAnimationFrameLayout msgLayout;

    //游标
    private long cursor = 0;

    private SingleRoomPhraseAdapter singleRoomPhraseAdapter;

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_single_room_phrase);
    }

    @Override
    protected void onFindView() {
        // Injection runs here, ahead of the view setup, so onRequestData later sees the roomId
        // taken from the intent.
        ARouter.getInstance().inject(this);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshHolder = (HeaderRefreshHolder) findViewById(R.id.refresh_holder);
        mTvSingleRoomTitle = (TextView) findViewById(R.id.tv_single_room_title);
        mTvSingleRoomPhraseNum = (TextView) findViewById(R.id.tv_single_room_phrase_num);
        mSingleRoomUserList = (RecyclerView) findViewById(R.id.single_room_user_list);
        msgLayout = (AutoClearAnimationFrameLayout) findViewById(R.id.msg_layout);
    }

    @Override
    protected void onInitView() {
        mRefreshLayout.setRecyclerView(mSingleRoomUserList);
        //设置刷新
        mRefreshLayout.setViewHolder(mRefreshHolder);

        mSingleRoomUserList.setLayoutManager(new LinearLayoutManager(context));
        singleRoomPhraseAdapter=new SingleRoomPhraseAdapter(context,getDisposables());
        mSingleRoomUserList.setAdapter(singleRoomPhraseAdapter);
    }


    @Override
    protected void onSetListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // Resetting to 0 and clearing first makes onSuccess insert the first page at position
            // 0 instead of after the old rows.
            cursor=0;
            singleRoomPhraseAdapter.clear();
            singleRoomPhraseAdapter.notifyDataSetChanged();
            onRequestData();
        });
        singleRoomPhraseAdapter.setOnItemClickListener(mSingleRoomUserList, (type, view, position) -> {
            // Type 0 sends a follow only when the relation is 0 or 2; rows with any other relation
            // value ignore the tap. Type 1 opens the tapped user's profile by id.
            if(type==0){
                int relation = singleRoomPhraseAdapter.getItem(position).getFollowRelation().getRelation();
                if(relation==0||relation==2){
                    followAction(position);
                }
            }else if(type==1) {
                ARouter.getInstance().build("/home/user/proflie")
                        .withString("userId",singleRoomPhraseAdapter.getItem(position).getId())
                        .navigation();
            }
        });
        singleRoomPhraseAdapter.setLoadingListener(this::onRequestData);
    }

    @Override
    protected void onRequestData() {
        GetSingleRoomPhraseTask task=new GetSingleRoomPhraseTask();
        task.addParams("roomId",roomId);
        task.addParams("cursor",String.valueOf(cursor));
        getDisposables().add(
          HttpTool.post(task,new Response<ResponseDataListBean<UserStatusBean>>() {
              @Override
              public void onWillComplete(int code) {
                  // Disables load-more; onSuccess sets it again from haveMore only when the list
                  // is non-null.
                  mRefreshLayout.setRefreshing(false);
                  singleRoomPhraseAdapter.setCanLoading(false);
              }

              @Override
              public void onSuccess(ResponseDataListBean<UserStatusBean> result) {
                  // The title and count change only when the extra bean is present; otherwise the
                  // header keeps its previous text.
                  if(result.getExtBean()!=null){
                      mTvSingleRoomTitle.setText(result.getExtBean().getRoomName());
                      mTvSingleRoomPhraseNum.setText(String.format("%s个点赞",NumberUtil.format2String(result.getExtBean().getDigCount())));
                  }
                  // Read before addAll so the insert notice starts at the old end, e.g. 15 rows
                  // plus 5 new notifies positions 15 to 19.
                  int itemCount = singleRoomPhraseAdapter.getItemCount();
                  // The cursor is replaced even when the list is null.
                  cursor=result.getCursor();
                  if(result.getList()!=null){
                      singleRoomPhraseAdapter.addAll(result.getList());
                      singleRoomPhraseAdapter.notifyItemRangeInserted(itemCount,result.getList().size());
                      singleRoomPhraseAdapter.setCanLoading(result.haveMore());
                  }
              }

              @Override
              public void onFailure(int code, String message) {
                  // A 404 shows empty content with the server message; other codes show an error
                  // whose retry repeats the request with the current roomId and cursor.
                  if(code==404){
                      msgLayout.showEmptyContent(message);
                  }else {
                      msgLayout.showError(message,v->onRequestData());
                  }
              }
          })
        );
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * 关注用户
     */
    private void followAction(int position){
        // The bean and position are captured now and used again when the response arrives.
        UserStatusBean userBean = singleRoomPhraseAdapter.getItem(position);
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.addParams("displayFollowId",userBean.getId());
        getDisposables().add(HttpTool.post(followUserRequest, new Response<Boolean>() {
            @Override
            public void onSuccess(Boolean body) {
                // On success relation 0 becomes 1 and 2 becomes 3; other values are left as they
                // are, and the row is rewritten and redrawn at the same position.
                if(userBean.getFollowRelation().getRelation()==0){
                    userBean.getFollowRelation().setRelation(1);
                }else  if(userBean.getFollowRelation().getRelation()==2){
                    userBean.getFollowRelation().setRelation(3);
                }
                singleRoomPhraseAdapter.set(position, userBean);
                singleRoomPhraseAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure only shows the server message; the row keeps its relation and can be
                // tapped again.
                UIToast.show(context,message);
            }

            @Override
            public void onWillComplete(int code) {

            }
        }));
    }



}
