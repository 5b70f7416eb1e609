/*
 * Shows a bottom-sliding list of the room's last speakers, read from the running room server when
 * data is requested. Tapping a speaker opens their profile in UserInfoActivity and closes this
 * sheet. Touches outside the panel also close it. Closing plays a slide-out animation first, and
 * the activity really finishes only when that animation ends.
 */
package com.ixrorel.app.page.room;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.room.SearchUserAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.basic.anim.AnimationListener;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;

public class LastSpeakerActivity extends BaseMvcActivity {

    private RecyclerView mListView;
    private SearchUserAdapter mAdapter;
    private Animation finishAnimation;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_room_last_speaker);
    }

    @Override
    protected void onFindView() {
        mListView = findViewById(R.id.list_view);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        findViewById(R.id.root_view).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in));
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // Vertical list with 23dp between rows and 12dp of padding at the list edges.
        mListView.addItemDecoration(new SpacesDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(this, 23)));
        mListView.addItemDecoration(new PaddingDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(this, 12), UIUtils.dp2px(this, 12)));
        mListView.setAdapter(mAdapter = new SearchUserAdapter());
    }

    @Override
    protected void onRequestData() {
        RoomServer instance = RoomServer.getInstance();
        // With no room server instance, the list stays empty.
        if (instance == null) {
            return;
        }
        // The speakers are added in one go, so notifyDataSetChanged redraws the whole list.
        mAdapter.addAll(instance.getLastSpeaker());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetListener() {
        // The empty listener makes the panel consume its own taps, so they never reach
        // onTouchEvent and close the sheet.
        findViewById(R.id.root_view).setOnClickListener(v -> {

        });
        mAdapter.setOnItemClickListener(mListView, (parent, view1, position) -> {
            Intent intent = new Intent(LastSpeakerActivity.this, UserInfoActivity.class);
            // The tapped user is passed under "user_bean". The finish call that follows slides
            // this sheet out while the profile opens.
            intent.putExtra("user_bean", mAdapter.getItem(position));
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lifted where no view consumed the touch, which means outside the panel, goes
        // back and closes the sheet.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Only the first finish call starts the slide-out. The real finish follows when it ends,
        // and later calls do nothing.
        if (finishAnimation == null) {
            finishAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
            finishAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    LastSpeakerActivity.super.finish();
                    overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty);
                }
            });
            findViewById(R.id.root_view).startAnimation(finishAnimation);
        }
    }
}
