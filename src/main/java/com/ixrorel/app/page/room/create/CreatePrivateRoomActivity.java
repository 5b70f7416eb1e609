/*
 * Shows the user's friends in a searchable list where rows can be toggled as selected, and returns
 * the chosen friend ids to the caller when the create button is pressed. getList posts a
 * FriendsRequest and fills both the adapter and friendBeanList, which holds the unfiltered copy.
 * request() rebuilds the adapter from that copy whenever the search text changes or new data
 * arrives. The create button needs the RECORD_AUDIO permission first. Closing always runs a
 * slide-out animation before the real finish.
 */
package com.ixrorel.app.page.room.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.CreatePrivateRoomAdapter;
import com.ixrorel.app.bean.FriendBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.widgets.EmptyWidget;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.FriendsRequest;
import com.ixrorel.basic.anim.AnimationListener;
import com.ixrorel.basic.bean.ResponseDataBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.google.android.material.appbar.PullLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建私密房间
 */

public class CreatePrivateRoomActivity extends BaseMvcActivity {

    private PullLayout mPullLayout;
    private RecyclerView mListView;
    private CreatePrivateRoomAdapter mAdapter;

    private EmptyWidget mEmptyWidget;
    private LoadingWidget mLoadingWidget;

    private Animation finishAnimation;
    private EditText searchEdit;
    private String keywords;
    /**
     * Unfiltered friends from the last load; the adapter may hold only the subset matching
     * keywords, so searching always filters from here rather than from the adapter.
     */
    private final List<FriendBean>friendBeanList=new ArrayList<>();

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_create_private_room);
    }

    @Override
    protected void onFindView() {
        mPullLayout = findViewById(R.id.app_bar);
        mListView = findViewById(R.id.list_view);
        mEmptyWidget = findViewById(R.id.widget_empty);
        mLoadingWidget = findViewById(R.id.widget_loading);
        searchEdit = findViewById(R.id.edit_view);
    }

    @Override
    protected void onInitView() {
        findViewById(R.id.root_view).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in)
        );
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new SpacesDecoration(
                1, UIUtils.dp2px(this, 23)
        ));
        mListView.addItemDecoration(new PaddingDecoration(
                1, UIUtils.dp2px(this, 12), UIUtils.dp2px(this, 80)
        ));
        mListView.setAdapter(mAdapter = new CreatePrivateRoomAdapter());
        // Turning off change animations stops the cross-fade flicker that notifyItemChanged would
        // otherwise play each time a row's selection is toggled.
        RecyclerView.ItemAnimator animator = mListView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Pull-to-refresh and tapping the empty widget both reload from scratch, while the
        // adapter's loading callback requests an append.
        mPullLayout.setOnRefreshCallback(() -> getList(true));
        mEmptyWidget.setOnClickListener(view -> getList(true));
        mAdapter.setLoadingListener(() -> getList(false));
    }

    @Override
    protected void onSetListener() {
        mAdapter.setOnItemClickListener(mListView,(parent, view, position) -> {
            FriendBean friendBean=mAdapter.getItem(position);
            // The selected flag lives on the FriendBean itself, so it survives filtering: a friend
            // picked, hidden by a search, then shown again is still marked.
            friendBean.setSelected(!friendBean.isSelected());
            mAdapter.notifyItemChanged(position);
            // The adapter keeps its own selection collection; create() reads it back and re-checks
            // isSelected, so a friend toggled off is left out even if still in that collection.
            mAdapter.changeSelectFriends(friendBean);
        });
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters at once; an empty field restores the full list because the
                // filter then accepts all friends.
                keywords=s.toString();
                request();
            }
        });
    }

    private void request() {
        // With nothing loaded yet, the adapter is left as it is and the keyword takes effect on
        // the next edit or load.
        if(mAdapter==null||friendBeanList.size()==0) return;
        // With no scheduler given, the chain runs synchronously on the calling thread, so the
        // adapter is replaced before request() returns.
        getDisposables().add(
                Observable.just(friendBeanList)
                        .flatMap(Observable::fromIterable)
                        .filter(friendBean -> {
                            if(TextUtils.isEmpty(keywords)) return true;
                            // Matching is a case-sensitive substring test on the display name;
                            // friends without a display name are hidden whenever a keyword is set.
                            return !TextUtils.isEmpty(friendBean.getDisplayName())&&
                                    friendBean.getDisplayName().contains(keywords);
                        })
                        .toList()
                        .subscribe(result -> {
                            mAdapter.clear();
                            mAdapter.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        },Throwable::printStackTrace)
        );
    }

    @Override
    protected void onRequestData() {
        getList(true);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_create_room) {
            // Request code 100 ties this check to onRequestPermissionsResult; if the permission is
            // not yet held, create() is called from there only after the user grants it.
            if (!checkPermission(true,100, new String[]{Manifest.permission.RECORD_AUDIO}))
                return;
            create();
        }
    }

    @Override
    public void finish() {
        // A non-null finishAnimation marks a close already under way, so further finish() calls,
        // such as repeated back presses, do nothing until the animation ends.
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The superclass finish runs only once the slide-out has played, and the empty
                    // transition keeps the system from adding a second exit animation.
                    CreatePrivateRoomActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.root_view).startAnimation(finishAnimation);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first entry of grantResults is the one that
        // decides.
        if(requestCode==100&&permissions.length>0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                create();
            }
        }
    }

    /**
     * 创建房间选定的好友
     */
    private void create() {
        Intent intent = new Intent();
        StringBuilder builder = new StringBuilder();
        // Ids are joined with commas. For example, selected ids 5 and 9 build "5,9,", and the
        // substring below trims the trailing comma to "5,9".
        if(mAdapter.getSelectFriendsList()!=null&&mAdapter.getSelectFriendsList().size()!=0) {
            for(FriendBean friend: mAdapter.getSelectFriendsList()){
                if(friend.isSelected()){
                    builder.append(friend.getId()).append(",");
                }
            }
        }
        // With nothing selected the result intent carries no "uis" extra, but RESULT_OK is still
        // returned.
        if(builder.length()>0){
            String idsStr=builder.toString();
            intent.putExtra("uis",idsStr.substring(0,idsStr.length()-1));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void getList(boolean isRefresh) {
        FriendsRequest friendsRequest = new FriendsRequest();
        getDisposables().add(
                HttpTool.post(friendsRequest, new SimpleResponse<ResponseDataBean<FriendBean>>(isRefresh) {
                    @Override
                    public void onWillComplete(int code) {
                        mPullLayout.setRefresh(false);
                        if (mEmptyWidget.isShow()) {
                            mEmptyWidget.dismiss();
                        }
                        mLoadingWidget.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseDataBean<FriendBean> data) {
                        // A refresh empties both the adapter and the unfiltered copy before
                        // adding, so the list is replaced rather than appended to.
                        if (isRefresh()) {
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                            friendBeanList.clear();
                        }
                        // The size before adding is the position where the new rows start, used
                        // for the range insert below.
                        int index = mAdapter.size();
                        mAdapter.addAll(data.getList());
                        // Paging is switched off after every successful load, so the adapter's
                        // loading callback does not ask for another page.
                        mAdapter.setCanLoading(false);
                        friendBeanList.addAll(data.getList());
                        if (isRefresh()) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(index, data.getList().size());
                        }
                        // Newly added rows went into the adapter unfiltered, so an active search
                        // is run again to hide the ones that do not match.
                        if (!TextUtils.isEmpty(keywords)) {
                            request();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mAdapter.setCanLoading(false, true);

                        // The error view appears only when there is nothing to show; a failed
                        // reload over existing rows leaves those rows visible.
                        if (mAdapter.size() == 0) {
                            mEmptyWidget.show(code, message);
                        }
                    }
                })
        );
    }
}
