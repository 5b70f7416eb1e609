/*
 * Runs a user search where the text in the search box is sent as a paged request, results are
 * appended to a list, and tapping a row opens either the signed-in user's own info page or another
 * user's profile. A new search resets the cursor, clears the list and advances the sequence
 * counter. The adapter's loading callback continues from the saved cursor instead. Replies are
 * dropped unless their captured sequence still matches the current one, and failures replace the
 * list with an empty-result or retryable error message.
 */
package com.ixrorel.app.page.search.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.UserListAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserStatusBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.SearchUserTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.InputMethodUtil;

import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvcActivity {
    // 搜索框
    private AppCompatEditText searchEdit;
    // 清除内容
    private ImageView clearEdit;
    // 搜索结果列表
    private RecyclerView searchResultList;
    // 消息提示层
    private AutoClearAnimationFrameLayout msgLayout;
    /**
     * Assigned in onRequestData and used by the editor-action listener to hide the keyboard before
     * a search starts.
     */
    private InputMethodUtil mInPutMethodUtil;

    private UserListAdapter userListAdapter;

    /**
     * Paging position sent with each request: 0 asks for the first page, and each non-empty
     * success reply replaces it with the reply's cursor.
     */
    private long cursor = 0;

    // Bumped on each fresh search so replies to earlier requests are ignored.
    private int searchSeq = 0;


    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onFindView() {
        searchEdit = findViewById(R.id.search_edit);
        clearEdit = findViewById(R.id.search_edit_clear);
        searchResultList = findViewById(R.id.search_result_list);
        msgLayout = findViewById(R.id.empty_view);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        userListAdapter = new UserListAdapter(context
                , getDisposables());
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setAdapter(userListAdapter);
    }

    @Override
    protected void onSetListener() {
        // Every editor action returns false, so the event is never consumed. Only action id 3
        // starts a new search.
        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == 3) {
                // 检索
                mInPutMethodUtil.hideSoftInput(searchEdit);
                searchData(false);
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (!TextUtils.isEmpty(s)) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On entry the transition maps only the name "shareElement" to the search box, discarding
        // any other mapping.
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                sharedElements.clear();
                sharedElements.put("shareElement", searchEdit);
            }
        });
        // Only click type 1 navigates. A row whose id equals the signed-in user's id opens the
        // own-info route, and any other row opens the profile route with that id.
        userListAdapter.setOnItemClickListener(searchResultList, (clickType, view, position) -> {
            if (clickType == 1) {
                if (userListAdapter.getItem(position).getId().equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance()
                            .build("/home/user/meinfo")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/home/user/proflie")
                            .withString("userId", userListAdapter.getItem(position).getId())
                            .navigation();
                }
            }
        });
        // Load-more keeps the cursor and the shown rows, so the next page is appended after them.
        userListAdapter.setLoadingListener(() -> searchData(true));
    }

    private void searchData(boolean isLoadMore) {
        // The sequence is bumped before clearing, so replies still in flight for the previous
        // keyword are discarded when they arrive.
        if (!isLoadMore) {
            searchSeq++;
            cursor = 0;
            userListAdapter.clear();
            userListAdapter.notifyDataSetChanged();
        }
        // With empty text no request is sent and the message layer is hidden, which leaves the
        // list empty if it was just cleared.
        if (!TextUtils.isEmpty(searchEdit.getText())) {
            searchAction(searchEdit.getText().toString());
        } else {
            msgLayout.setVisibility(View.GONE);
        }
    }

    private void searchAction(String keyword) {
        SearchUserTask searchUserTask = new SearchUserTask();
        searchUserTask.addParams("displayName", keyword);
        searchUserTask.addParams("keyword", keyword);
        searchUserTask.addParams("cursor", String.valueOf(cursor));
        // Captured per request and compared in both callbacks. For example, a reply to request 2
        // that arrives after a new search has set searchSeq to 3 is ignored.
        final int seq = searchSeq;
        getDisposables().add(HttpTool.post(searchUserTask, new Response<ResponseDataBean<UserStatusBean>>() {
            @Override
            public void onWillComplete(int tag) {
                msgLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseDataBean<UserStatusBean> data) {
                if (seq != searchSeq) {
                    return;
                }
                // A missing or empty page leaves the cursor, the rows and the loading flag
                // unchanged.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    return;
                }
                cursor = data.getCursor();
                // The old count is where the insert starts. With 20 rows shown and 10 returned,
                // rows 20 to 29 are reported as inserted.
                int position = userListAdapter.getItemCount();
                userListAdapter.addAll(data.getList());
                userListAdapter.notifyItemRangeInserted(position, data.getList().size());
                // Further loading stays enabled only while the reply reports more pages.
                userListAdapter.setCanLoading(data.haveMore());
            }

            @Override
            public void onFailure(int code, String message) {
                if (seq != searchSeq) {
                    return;
                }
                // This code shows the empty-result message. Any other failure shows an error whose
                // retry repeats the same keyword from the first page. In both cases the list is
                // emptied.
                if (code == 100101018) {
                    msgLayout.showSearchEmptyContent(message);
                } else {
                    msgLayout.showError(message, view -> {
                        cursor = 0;
                        // The retry captures the sequence that is current when it runs, so its
                        // reply is still dropped if a newer search has started since.
                        searchAction(keyword);
                    });
                }
                userListAdapter.clear();
                userListAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    protected void onRequestData() {
        mInPutMethodUtil = new InputMethodUtil();
        // The keyboard is opened 500 ms later through the search box's message queue, not
        // immediately.
        searchEdit.postDelayed(() -> {
            mInPutMethodUtil.showSoftInput(searchEdit);
        }, 500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_edit_clear) {
            // Clearing the text also hides the clear button, through the text watcher.
            searchEdit.setText("");
        } else if (v.getId() == R.id.search_cancel_bt) {
            finish();
        }
    }
}
