/*
 * Shows notices in three swipeable tabs, each a NoticeListFragment created with its tab index 0, 1
 * or 2, with a MagicIndicator tab bar kept in step with the ViewPager. onInitView builds the tab
 * labels, the fragments and the pager adapter; onSetListener then wires tab taps and page changes,
 * so it depends on the adapter and tabList that onInitView created. Tapping the add button opens
 * AddNoticeActivity for a result, and that result is handed to all three fragments.
 */
package com.ixrorel.app.page.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.IndicatorAdapter;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.page.notice.fragment.NoticeListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NoticeActivity extends BaseMvcActivity {

    /**
     * Request code used when opening AddNoticeActivity; onActivityResult forwards every result to
     * the fragments, which can compare it against this value.
     */
    public static final int REQUEST_ADD_NOTICE_CODE = 291;

    private MagicIndicator mNoticeIndicator;
    private ViewPager mNoticeViewPager;

    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void onFindView() {
        mNoticeIndicator = findViewById(R.id.notice_indicator);
        mNoticeViewPager = findViewById(R.id.notice_view_pager);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    private IndicatorAdapter indicatorAdapter;

    @Override
    protected void onInitView() {
        MobclickAgent.onEvent(context, "event_announce_page");
        indicatorAdapter = new IndicatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(indicatorAdapter);
        mNoticeIndicator.setNavigator(commonNavigator);
        // The labels are kept in a field so onPageSelected can send the selected tab's label;
        // their order must match fragment indices 0, 1 and 2.
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("推荐");
        tabList.add("我的");
        indicatorAdapter.addAll(tabList);
        indicatorAdapter.notifyDataSetChanged();
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment is created once here and kept in this list; getItem hands back these same
        // instances, which onActivityResult relies on to reach them.
        for (int i = 0; i < 3; i++)
            fragments.add(NoticeListFragment.newInstance(i));
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at three to match the fragments list and the three labels; changing the
                // tab count means changing this, the loop bound and tabList together.
                return 3;
            }
        };

        mNoticeViewPager.setAdapter(fragmentPagerAdapter);
        // With three pages, a limit of two keeps every page within range of the current one, so
        // all three fragments stay alive once created; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still
        // resumes only the visible one.
        mNoticeViewPager.setOffscreenPageLimit(2);
        // Makes swiping move the highlighted tab; the click listener in onSetListener covers the
        // other direction.
        ViewPagerHelper.bind(mNoticeIndicator, mNoticeViewPager);
    }

    @Override
    protected void onRequestData() {

    }

    private ArrayList<String> tabList;

    @Override
    protected void onSetListener() {
        indicatorAdapter.setOnItemClickListener((position) -> mNoticeViewPager.setCurrentItem(position));
        mNoticeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // The event carries the selected tab's label; the catch keeps an index outside
                    // tabList from breaking the page change.
                    MobclickAgent.onEvent(context, "event_announce_tag", tabList.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.add_notice_bt:
                AddNoticeActivity.actionView(NoticeActivity.this, REQUEST_ADD_NOTICE_CODE, null);
                MobclickAgent.onEvent(context, "event_announce_create");

                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to all three fragments regardless of request code, before the
        // activity's own handling.
        fragmentPagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        fragmentPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
        fragmentPagerAdapter.getItem(2).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
