/*
 * Lets the user pick people for a notice from a friend list and returns the picks to the caller
 * under the "data" extra. Callers start it through actionView with any earlier picks, which
 * onInitView turns into a map by display id so notifyData can show them checked. doGetFriends
 * fetches pages of 100 in a chain: on page 1, a matching stored version within its expiry time
 * loads a cached list from a file instead. Otherwise each success appends its page, records
 * version and timing in SystemDefaults and requests the next page, and a 404 saves the gathered
 * list to a file and displays it. Search text filters the loaded list in memory, and taps keep
 * resultList in step with each row's check flag.
 */
package com.ixrorel.app.page.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.notice.SelectAddNoticePersionAdapter;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.bean.SelectNoticeResponseDataBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.GetAliveFriendsTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectAddNoticePersionActivity extends BaseMvcActivity {
    private RecyclerView recyclerView;
    private SelectAddNoticePersionAdapter mAdapter;
    /**
     * Last page requested; doGetFriends increments it before each request, so the first request
     * asks for page 1, and the error retry resets it to 0.
     */
    private int page;
    /**
     * Every friend loaded so far, from network pages or the cached file; search results are always
     * drawn from this list, not from the adapter.
     */
    private ArrayList<SelectAddNoticeBean> addNoticeBeans = new ArrayList<>();
    private LoadingWidget mLoadWidget;
    private AutoClearAnimationFrameLayout mAutoClearAnimation;
    private EditText mEditTxt;

    //    带过来的参数在这个变量中
    private ArrayList<SelectAddNoticeBean> addNoticeList;

    //    已经选择好的数据，做回显使用
    private Map<String, SelectAddNoticeBean> mHasSelectMap;

    //    结果数组
    private final ArrayList<SelectAddNoticeBean> resultList = new ArrayList<>();

    /**
     * Used to parse the cached list in the page-1 cache branch.
     */
    private final Gson json = GsonUtil.INSTANCE.getGson();

    /**
     * The list is passed as the preselected items and may be null, which onInitView allows; the
     * result returns to the caller's onActivityResult with this requestCode, carrying the
     * selection under the same "data" key.
     */
    public static void actionView(Activity activity, int requestCode, ArrayList<SelectAddNoticeBean> list) {
        Intent intent = new Intent(activity, SelectAddNoticePersionActivity.class);
        intent.putParcelableArrayListExtra("data", list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_select_add_notice_layout);
    }

    @Override
    protected void onFindView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAutoClearAnimation = findViewById(R.id.autoclear_layout);
        mLoadWidget = findViewById(R.id.loading_widget);
        mEditTxt = findViewById(R.id.edit_input);

    }

    @Override
    protected boolean onInitData() {
        addNoticeList = getIntent().getParcelableArrayListExtra("data");
        return true;
    }

    @Override
    protected void onInitView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter = new SelectAddNoticePersionAdapter());

        // Without preselected items mHasSelectMap stays null, which notifyData checks for. Items
        // are keyed by display id, so two with the same id leave only the later one; the list
        // itself is dropped once the map exists.
        if (addNoticeList != null) {
            mHasSelectMap = new HashMap<>();

            for (SelectAddNoticeBean bean : addNoticeList) {
                mHasSelectMap.put(bean.getDisplayId(), bean);
            }

            addNoticeList = null;
        }
    }

    @Override
    protected void onSetListener() {

        // Loading more from the adapter requests the next page through the same chain.
        mAdapter.setLoadingListener(this::doGetFriends);
        mAdapter.setOnItemClickListener(recyclerView, (adapter, view, position) -> {
            mAdapter.getItem(position).setCheck(!mAdapter.getItem(position).isCheck());
            SelectAddNoticeBean item = mAdapter.getItem(position);
            // resultList follows the check flag: a tap that checks the item adds it, one that
            // unchecks it removes it. remove relies on SelectAddNoticeBean equality.
            if (!item.isCheck()) {
                resultList.remove(item);
            } else {
                resultList.add(item);
            }

            mAdapter.notifyItemChanged(position);
        });

        findViewById(R.id.txt_close).setOnClickListener(v -> finish());
        // Returns only resultList, which starts empty and changes only through taps on this
        // screen.
        findViewById(R.id.sub_btn_over).setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", resultList);
            setResult(RESULT_OK, intent);
            finish();
        });
        mEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit empties the adapter and refills it from addNoticeBeans, so the rows
                // shown always reflect the current text.
                if (null != editable) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    doSearchData(mEditTxt.getText().toString());
                }
            }
        });
    }

    private void doSearchData(String inputData) {
        // Empty text shows the whole list; otherwise a case-sensitive substring match on the
        // display name is used, so typing "an" keeps a name containing "Dan" but not one
        // containing only "AN".
        if (StringUtils.isEmpty(inputData)) {
            mAdapter.addAll(addNoticeBeans);
        } else {
            for (SelectAddNoticeBean bean : addNoticeBeans) {
                if (bean.getDisplayName().contains(inputData)) {
                    mAdapter.add(bean);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestData() {
        doGetFriends();
    }

    private void doGetFriends() {
        page++;

        GetAliveFriendsTask getAliveFriendsTask = new GetAliveFriendsTask();

        getAliveFriendsTask.addParams("page", page + "");
        getAliveFriendsTask.addParams("limit", "100");
        getDisposables().add(HttpTool.post(getAliveFriendsTask, new Response<SelectNoticeResponseDataBean<SelectAddNoticeBean>>() {
            @Override
            public void onWillComplete(int statusCode) {

                mLoadWidget.dismiss();
            }

            @Override
            public void onSuccess(SelectNoticeResponseDataBean<SelectAddNoticeBean> response) {
                if (null != response) {
                    String localVersion = SystemDefaults.getInstance().getValue("version", "");
                    long expireTime = SystemDefaults.getInstance().getValue("expireTime", 0); //超时时间
                    long oldRequestTime = SystemDefaults.getInstance().getValue("nowRequestTime", 0); //上次请求时间
                    // The cache is consulted only on page 1, and only when the stored version
                    // equals the server's and the time since the last stored request is within
                    // expireTime: with expireTime 600000 and the last request 300000 ms ago,
                    // 300000 ≤ 600000, so the file is used. Later pages always take the else
                    // branch.
                    if (page == 1 && localVersion.equals(response.getVersion()) && (System.currentTimeMillis() - oldRequestTime) <= expireTime) {
                        Reader reader = FileDirUtil.readerToFile(new File(context.getFilesDir() + "/txt/notice.txt"));
                        if (null != reader) {
                            Type type = new TypeToken<ArrayList<SelectAddNoticeBean>>() {
                            }.getType();
//                            将本地数据拿出来做填充
                            try {
                                // The cached list replaces addNoticeBeans rather than being
                                // appended; if the file can't be opened the reader is null and
                                // whatever addNoticeBeans already holds is shown.
                                addNoticeBeans = json.fromJson(reader, type);
                            } finally {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        notifyData();
                    } else {
//                        修改本地存储配置文件
                        addNoticeBeans.addAll(response.getList());
                        SystemDefaults.getInstance().setValue("expireTime", response.getExpireTime());
                        SystemDefaults.getInstance().setValue("version", response.getVersion());
                        // Written after every page, so the stored request time is that of the most
                        // recent page fetched.
                        SystemDefaults.getInstance().setValue("nowRequestTime", System.currentTimeMillis());
//                        同时先获取其他分页列表
                        doGetFriends();
                    }
                }


            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A 404 stops the chain of page requests: everything gathered so far is written as
                // JSON to a file named notice.txt and then shown.
                if (statusCode == 404) {
                    File file = FileDirUtil.creatNewFile(SelectAddNoticePersionActivity.this.context, "notice.txt");
//                    给文件中写入数据
                    FileDirUtil.writeToFile(GsonUtil.INSTANCE.getGson().toJson(addNoticeBeans), file);
                    notifyData();
                } else {
                    mLoadWidget.dismiss();
                    // Other failures show an error whose retry starts over from page 1 with an
                    // empty list.
                    mAutoClearAnimation.showError(msg, v -> {
                        page = 0;
                        addNoticeBeans.clear();

                        doGetFriends();
                    });
                }
            }
        }));
    }

    private void notifyData() {
        for (SelectAddNoticeBean selectAddNoticeBean : addNoticeBeans) {
            // Items whose display id was among the preselected ones are marked checked before
            // being added, so they appear ticked.
            if (null != mHasSelectMap && null != mHasSelectMap.get(selectAddNoticeBean.getDisplayId())) {
                selectAddNoticeBean.setCheck(true);
            }
        }

        mAdapter.addAll(addNoticeBeans);

        mAdapter.notifyDataSetChanged();

        mLoadWidget.dismiss();
    }

    @Override
    public void onClick(View v) {

    }

}
