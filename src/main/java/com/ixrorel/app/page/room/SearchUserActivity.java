/*
 * Lets the user filter the members of the current room by display name and open one in
 * UserInfoActivity. Each edit to the text box stores the keywords and reruns request. request
 * flattens RoomServer's speakers, vips and audiences into one snapshot, filters it and replaces
 * the adapter contents. The screen slides in from the bottom in onInitView, and finish is
 * overridden to play a slide-out first and end the activity only when that animation ends.
 */
package com.ixrorel.app.page.room;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.SearchUserAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.basic.anim.AnimationListener;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 在房间内查询用户
 */
public class SearchUserActivity extends BaseMvcActivity {


    private RecyclerView mListView;
    private EditText mEditText;

    private SearchUserAdapter mAdapter;
    /**
     * Null until the first edit. TextUtils.isEmpty treats null and empty alike, so both show every
     * member.
     */
    private String keywords;
    /**
     * Non-null once finishing has started, which turns later finish calls into no-ops.
     */
    private Animation finishAnimation;

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_search_user);
    }

    @Override
    protected void onFindView() {
        mListView = findViewById(R.id.list_view);
        mEditText = findViewById(R.id.edit_view);
    }

    @Override
    protected void onInitView() {
        findViewById(R.id.root_view).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new SpacesDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(this, 23)));
        mListView.addItemDecoration(new PaddingDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(this, 12), UIUtils.dp2px(this, 12)));
        mListView.setAdapter(mAdapter = new SearchUserAdapter());
    }

    @Override
    protected void onSetListener() {
        mAdapter.setOnItemClickListener(mListView, (parent, view, position) -> {
            Intent intent = new Intent(SearchUserActivity.this, UserInfoActivity.class);
            // The clicked bean is passed as the user_bean extra, and the search closes through the
            // animated finish.
            intent.putExtra("user_bean", mAdapter.getItem(position));
            startActivity(intent);
            finish();
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString();
                request();
            }
        });
    }

    @Override
    protected void onRequestData() {
        request();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    private void request() {
        RoomServer roomServer = RoomServer.getInstance(getApplicationContext());
        // No scheduler is set, so the chain runs synchronously on the calling thread. The three
        // lists are copied into a new ArrayList, so filtering iterates a snapshot in speaker, VIP,
        // audience order.
        getDisposables().add(Observable.just(roomServer)
                .flatMap(new Function<RoomServer, ObservableSource<RoomUserBean>>() {
                    @Override
                    public ObservableSource<RoomUserBean> apply(RoomServer server) throws Throwable {
                        List<RoomUserBean> userBeans = new ArrayList<>();
                        userBeans.addAll(server.getSpeakers());
                        userBeans.addAll(server.getVips());
                        userBeans.addAll(server.getAudiences());
                        return Observable.fromIterable(userBeans);
                    }
                })
                .filter(new Predicate<RoomUserBean>() {
                    @Override
                    public boolean test(RoomUserBean bean) throws Throwable {
                        // The match is a case-sensitive substring test, and members without a
                        // display name match only an empty query. Example: keywords "an" keep
                        // "Dan" but not "ANNA".
                        return TextUtils.isEmpty(keywords) || (!TextUtils.isEmpty(bean.getDisplayName()) && bean.getDisplayName().contains(keywords));
                    }
                })
                .toList()
                .subscribe(roomUserBeans -> {
                    // The adapter is cleared and refilled in full, so each keystroke rebuilds the
                    // whole list.
                    mAdapter.clear();
                    mAdapter.addAll(roomUserBeans);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                })
        );
    }

    @Override
    public void finish() {
        // The first call starts the slide-out, and the real finish runs only when it ends;
        // repeated calls meanwhile do nothing, so the animation is not restarted.
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    SearchUserActivity.super.finish();
                    // Empty transitions keep a system exit animation from playing after the custom
                    // slide-out.
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.root_view).startAnimation(finishAnimation);
        }
    }
}
