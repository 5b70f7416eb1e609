/*
 * Shows a paged list of the rooms where the user received likes, with a header line giving the
 * total like count. onRequestData posts the shared cursor to GetRoomPhraseListTask. Its onSuccess
 * appends the page to the adapter and stores the returned cursor for the next call.
 * Pull-to-refresh resets the cursor and clears the adapter before requesting again, and the
 * adapter's loading listener calls onRequestData for later pages. Tapping a row opens the per-room
 * like list for that row's roomId.
 */
package com.ixrorel.app.page.user.phrase;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.RoomListPhraseAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.holder.HeaderRefreshHolder;
import com.ixrorel.app.library.util.NumberUtil;
import com.ixrorel.app.network.GetRoomPhraseListTask;
import com.ixrorel.app.room.bean.RoomPhraseBean;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;

import java.util.List;

/**
 * @ClassName ReceivePhraseActivity
 */
public class ReceivePhraseActivity extends BaseMvcActivity {


    private RefreshLayout mRefreshLayout;
    private HeaderRefreshHolder mRefreshHolder;
    private TextView mTvReceivePhraseNum;
    private RecyclerView mRoomPhraseList;
    private AutoClearAnimationFrameLayout msgLayout;

    //游标
    private long cursor = 0;

    private RoomListPhraseAdapter roomListPhraseAdapter;

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_receive_phrase);
    }

    @Override
    protected void onFindView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshHolder = (HeaderRefreshHolder) findViewById(R.id.refresh_holder);
        mTvReceivePhraseNum = (TextView) findViewById(R.id.tv_receive_phrase_num);
        mRoomPhraseList = (RecyclerView) findViewById(R.id.room_phrase_list);
        msgLayout = (AutoClearAnimationFrameLayout) findViewById(R.id.msg_layout);
    }

    @Override
    protected void onInitView() {
        // Uses the views found in onFindView, so that hook must have run before this one or these
        // calls fail on null fields.
        mRefreshLayout.setViewHolder(mRefreshHolder);
        mRefreshLayout.setRecyclerView(mRoomPhraseList);

        mRoomPhraseList.setLayoutManager(new LinearLayoutManager(context));
        roomListPhraseAdapter=new RoomListPhraseAdapter();
        mRoomPhraseList.setAdapter(roomListPhraseAdapter);
    }

    @Override
    protected void onSetListener() {
        //开启动画
        msgLayout.showLoadingAnim();
        // The adapter is cleared and notified before the request because onSuccess inserts at the
        // adapter's current item count, which is 0 after the clear, so the first page lands at
        // position 0.
        mRefreshLayout.setOnRefreshListener(() -> {
            //重置游标 清空原有集合  重新加载
            cursor = 0;
            roomListPhraseAdapter.clear();
            roomListPhraseAdapter.notifyDataSetChanged();
            onRequestData();
        });
        roomListPhraseAdapter.setOnItemClickListener(mRoomPhraseList, (type, view, position) -> {
            //当前领收到点赞的roomId
            String roomId = roomListPhraseAdapter.getItem(position).getRoomId();
            // Rows without a roomId ignore the tap instead of opening the room list with an empty
            // id.
            if (!TextUtils.isEmpty(roomId)) {
                ARouter.getInstance()
                        .build("/home/message/single/roomdig/list")
                        .withString("roomId", roomId)
                        .navigation();
            }
        });
        // Load-more reuses onRequestData, which sends the cursor left by the previous successful
        // page.
        roomListPhraseAdapter.setLoadingListener(this::onRequestData);
    }

    @Override
    protected void onRequestData() {
        GetRoomPhraseListTask task = new GetRoomPhraseListTask();
        // The cursor is sent as a decimal string, for example "0" on the first load or after a
        // refresh.
        task.addParams("cursor", String.valueOf(cursor));
        getDisposables().add(
                HttpTool.post(task, new Response<ResponseDataListBean<RoomPhraseBean>>() {
                    @Override
                    public void onWillComplete(int code) {
                        //隐藏加载动画
                        msgLayout.setVisibility(View.GONE);
                        // Stops the refresh spinner and disables load-more; onSuccess sets it
                        // again from haveMore only when the page has items, so an empty page
                        // leaves paging off.
                        mRefreshLayout.setRefreshing(false);
                        //设置不可加载更多
                        roomListPhraseAdapter.setCanLoading(false);
                    }

                    @Override
                    public void onSuccess(ResponseDataListBean<RoomPhraseBean> roomPhraseBeanResponses) {
                        // The header count changes only when the response carries the extra bean;
                        // otherwise the previous text and visibility stay.
                        if (roomPhraseBeanResponses.getExtBean() != null) {
                            long count = roomPhraseBeanResponses.getExtBean().getDigCount();
                            //更新设置
                            mTvReceivePhraseNum.setText(getCharSequence(count));
                            mTvReceivePhraseNum.setVisibility(View.VISIBLE);
                        }
                        // Stored before the empty check, so even an empty page replaces the
                        // cursor.
                        cursor = roomPhraseBeanResponses.getCursor();
                        //获取集合数据
                        List<RoomPhraseBean> bean = roomPhraseBeanResponses.getList();
                        //记录原有的集合数量
                        int count = roomListPhraseAdapter.getItemCount();
                        //如果集合数量为空
                        if (bean == null || bean.size() == 0) {
                            return;
                        }
                        //将集合添加到适配器
                        roomListPhraseAdapter.addAll(bean);
                        // count was read before addAll, so with 20 rows shown and 10 received the
                        // insert covers positions 20 to 29.
                        roomListPhraseAdapter.notifyItemRangeInserted(count,bean.size());
                        //设置是否可继续加载
                        roomListPhraseAdapter.setCanLoading(roomPhraseBeanResponses.haveMore());


                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mRefreshLayout.setRefreshing(false);
                        //没有数据时隐藏点赞数
                        if (roomListPhraseAdapter.getItemCount() == 0) {
                            mTvReceivePhraseNum.setVisibility(View.GONE);

                        } else {
                            mTvReceivePhraseNum.setVisibility(View.VISIBLE);
                        }

                        // A 404 shows empty content with the server message; any other code shows
                        // an error whose retry calls onRequestData again with the current cursor.
                        if (code == 404) {
                            msgLayout.showEmptyContent(message);
                        } else {
                            msgLayout.showError(message, v -> onRequestData());
                        }
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this handler closes the screen.
        finish();
    }

    //根据返回的点赞数来改变点赞数的颜色
    private CharSequence getCharSequence(long count) {
        // The prefix "共收到 " is four characters, so the number starts at index 4; if format2String
        // returns "12", the text is "共收到 12 个赞" and the span covers indices 4 to 6, colouring
        // exactly the number.
        String format2String = NumberUtil.format2String(count);
        SpannableString spannableString = new SpannableString("共收到 " + format2String + " 个赞");
        //设置颜色
        spannableString.setSpan(new ForegroundColorSpan(0xffFF5970),
                4, 4 + format2String.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
