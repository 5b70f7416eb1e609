/*
 * Shows the user's friends in a list, lets the user filter them by name, and invites a chosen
 * friend into the room they are currently in. Friends are fetched page by page into
 * addNoticeBeans. Each successful page triggers the next request until a 404 ends the chain. At
 * that point the collected list is written to notice.txt as JSON and shown. On page 1, a matching
 * stored version and an unexpired timestamp make the activity read notice.txt instead of paging.
 * Typing filters the in-memory list into the adapter, and tapping a row either opens the friend's
 * profile or sends an invitation.
 */
package com.ixrorel.app.page.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.InviteSearchAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.bean.SelectNoticeResponseDataBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.GetAliveFriendsTask;
import com.ixrorel.app.network.room.InviteToRoomRequest;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.refresh.RefreshLayout;
import com.ixrorel.basic.refresh.ViewHolder;
import com.ixrorel.basic.utils.InputMethodUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class InviteSearchActivity extends BaseMvcActivity implements View.OnClickListener {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InviteSearchAdapter adapter;
    private AutoClearAnimationFrameLayout emptyView;
    /**
     * Accumulates every fetched page and feeds both notifyData and the name filter; it is replaced
     * wholesale when the cached file is read.
     */
    private ArrayList<SelectAddNoticeBean> addNoticeBeans = new ArrayList<>();
    private Gson json = GsonUtil.INSTANCE.getGson();
    /**
     * The last page requested; it starts at 0 and doGetFriends increments it before each request,
     * so the first request asks for page 1.
     */
    private int page;
    private EditText editTextSearch;

    /**
     * Starts this activity from any context, with no extras.
     */
    public static void JumpInviteSearchActivity(Context context) {
        Intent intent = new Intent(context, InviteSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_invite_search);
    }

    @Override
    protected void onFindView() {
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
        editTextSearch = findViewById(R.id.search_tv);
    }

    @Override
    protected void onInitView() {
        refreshLayout.setViewHolder((ViewHolder) findViewById(R.id.refresh_header_view));
        refreshLayout.setRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InviteSearchAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onSetListener() {
        // Pull-to-refresh only stops the spinner; it does not reload the friend list.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
        });
        // The adapter's load-more callback requests the next page using the same page counter.
        adapter.setLoadingListener(this::doGetFriends);
        adapter.setOnItemClickListener(recyclerView, (type, view, position) -> {
            SelectAddNoticeBean data = adapter.getItem(position);
            if (data == null) {
                return;
            }
            // A tap on the avatar opens the friend's profile by display id; a tap anywhere else in
            // the row invites that friend.
            if (view.getId() == R.id.user_head_icon) {
                ARouter.getInstance()
                        .build("/home/user/proflie")
                        .withString("userId", data.getDisplayId())
                        .navigation();
            } else {
                inviteUser(position);
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is emptied first because doSearchData only adds rows and would
                // otherwise append the matches to the previous results.
                if (s != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    doSearchData(editTextSearch.getText().toString());
                }
            }
        });
        // Enter hides the keyboard and consumes the key, so the field never receives a newline;
        // filtering already happens on every text change.
        editTextSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                new InputMethodUtil().hideSoftInput(editTextSearch);
                return true;
            }
            return false;
        });
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onRequestData() {
        // The loading view stays up until notifyData hides it or a failure replaces it with the
        // error view.
        emptyView.showLoadingAnim();
        doGetFriends();
    }

    /**
     * Any view whose click reaches this listener closes the activity.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * 获取好友
     */
    private void doGetFriends() {
        // Incrementing before building the request keeps page numbers 1-based; the page value also
        // decides below whether the cached file may be used.
        page++;
        GetAliveFriendsTask task = new GetAliveFriendsTask();
        task.addParams("page", "" + page);
        task.addParams("limit", "100");
        getDisposables().add(HttpTool.post(task, new Response<SelectNoticeResponseDataBean<SelectAddNoticeBean>>() {

            @Override
            public void onSuccess(SelectNoticeResponseDataBean<SelectAddNoticeBean> bean) {
                // A null body stops the chain without notifying the list, so the loading view
                // stays in place.
                if (bean == null) return;
                String version = SystemDefaults.getInstance().getValue("version", "");
                long expireTime = SystemDefaults.getInstance().getValue("expireTime", 0);
                long nowRequestTime = SystemDefaults.getInstance().getValue("nowRequestTime", 0);
                // The cached notice.txt list is used only for the first page, when the stored
                // version equals the response version and no more than expireTime has passed since
                // the stored request time. Both are compared in System.currentTimeMillis() units.
                // Example: stored at 1,000,000 with expireTime 60,000, the cache stays usable until
                // 1,060,000.
                if (page == 1 && version.equals(bean.getVersion()) && (System.currentTimeMillis() - nowRequestTime <= expireTime)) {
                    Reader notice = FileDirUtil.readerToFile(new File(context.getFilesDir() + "/txt/notice.txt"));
                    if (notice != null) {
                        // The TypeToken carries the generic element type to Gson, which a plain
                        // class literal cannot express.
                        Type type = new TypeToken<ArrayList<SelectAddNoticeBean>>() {
                        }.getType();
                        addNoticeBeans = json.fromJson(notice, type);
                        // The reader is closed after parsing; a close failure is ignored because
                        // the list has already been read.
                        try {
                            notice.close();
                        } catch (IOException ignored) {
                        }
                    }
                    notifyData();
                } else {
                    // Otherwise the page is appended, the version, expiry and request time are
                    // stored, and the next page is requested at once. Paging keeps going until a
                    // request fails (404 past the last page).
                    addNoticeBeans.addAll(bean.getList());
                    SystemDefaults.getInstance().setValue("expireTime", bean.getExpireTime());
                    SystemDefaults.getInstance().setValue("version", bean.getVersion());
                    SystemDefaults.getInstance().setValue("nowRequestTime", System.currentTimeMillis());
                    doGetFriends();
                }
            }

            @Override
            public void onFailure(int code, String err) {
                // A 404 is treated as the end of paging: the accumulated list is saved as JSON to
                // notice.txt and displayed.
                if (code == 404) {
                    File file = FileDirUtil.creatNewFile(context, "notice.txt");
                    FileDirUtil.writeToFile(GsonUtil.INSTANCE.getGson().toJson(addNoticeBeans), file);
                    notifyData();
                } else {
                    // Any other failure shows an error whose retry restarts from page 1 with an
                    // empty list, so pages fetched before the failure are not added twice.
                    emptyView.showError(err,
                            view -> {
                                page = 0;
                                addNoticeBeans.clear();
                                doGetFriends();
                            });
                }
            }

            @Override
            public void onWillComplete(int code) {

            }
        }));
    }

    /**
     * This replaces the adapter's rows with the whole list, and it hides the empty or loading
     * view.
     */
    private void notifyData() {
        adapter.clear();
        adapter.addAll(addNoticeBeans);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Sends an invitation for the friend at position to the room RoomServer reports as current,
     * and does nothing when there is no current room.
     */
    private void inviteUser(int position) {
        JoinRoomBean currentRoom = RoomServer.getInstance(getApplication()).getCurrent();
        if (currentRoom == null) {
            return;
        }
        InviteToRoomRequest task = new InviteToRoomRequest();
        task.addParams("invitee", adapter.getItem(position).getDisplayId());
        task.addParams("roomId", currentRoom.getRoom().getId());
        // The position is handed to the response so that onSuccess marks and redraws the same row
        // that was tapped.
        getDisposables().add(HttpTool.post(task, new SimpleResponse<VoidBean>(true, null, position) {
            @Override
            public void onWillComplete(int code) {
                super.onWillComplete(code);
            }

            @Override
            public void onSuccess(VoidBean data) {
                // Marking the item checked and refreshing only that row updates its invite state
                // without rebuilding the list.
                adapter.getItem(getPosition()).setCheck(true);
                adapter.notifyItemChanged(getPosition());
                TopToast.grayInfo(context, recyclerView, "邀请好友成功");
            }

            @Override
            public void onFailure(int code, String err) {
                // A failure shows the server's message as a toast over the list.
                TopToast.show(recyclerView, err);
            }
        }));
    }

    /**
     * Fills the adapter from addNoticeBeans. An empty query adds every friend; otherwise only
     * names containing the query as a case-sensitive substring are added. For example, the query
     * "an" matches "Dana" but not "ANNA". The caller clears the adapter first.
     */
    private void doSearchData(String s) {
        if (StringUtils.isEmpty(s)) {
            adapter.addAll(addNoticeBeans);
        } else {
            for (SelectAddNoticeBean noticeBeans : addNoticeBeans) {
                if (noticeBeans.getDisplayName().contains(s)) {
                    adapter.add(noticeBeans);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


}
