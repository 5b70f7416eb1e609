/*
 * Shows recommended users grouped by category tabs. onRequestData fetches the category list.
 * setTabView turns that list into a "全部" tab followed by one tab per category, each backed by a
 * SearchRecommendFragment created with that tab's name. It binds the MagicIndicator and the
 * ViewPager so that taps and swipes stay in sync. Page selections are reported to analytics by tab
 * name, and the search field opens the search page with a shared-element transition.
 */
package com.ixrorel.app.page.search;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.adapter.IndicatorAdapter;
import com.ixrorel.app.bean.CategoryListBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.network.GetCategoryTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchRecommendActivity extends BaseMvcActivity {
    private MagicIndicator indicator;
    private ViewPager viewpager;
    private IndicatorAdapter indicatorAdapter;
    /**
     * Tab titles in pager order, with index 0 being the added "全部" tab; the field is null until
     * the categories arrive.
     */
    private ArrayList<String> tabList;
    private AutoClearAnimationFrameLayout msgLayout;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_search_recommend);
    }

    @Override
    protected void onFindView() {
        indicator = findViewById(R.id.search_indicator);
        viewpager = findViewById(R.id.search_viewpager);
        msgLayout = findViewById(R.id.msg_layout);
    }

    @Override
    protected void onInitView() {
        indicatorAdapter = new IndicatorAdapter();
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(navigator);
    }

    @Override
    protected void onSetListener() {

        // Tapping an indicator tab moves the pager; the reverse direction comes from
        // ViewPagerHelper.bind in setTabView.
        indicatorAdapter.setOnItemClickListener(index -> viewpager.setCurrentItem(index));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page is logged under its tab name; any exception from the lookup
                // or the event call is printed rather than thrown out of the page-change callback.
                try {
                    MobclickAgent.onEvent(SearchRecommendActivity.this.context, "event_search_tag", tabList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onRequestData() {

        getDisposables().add(HttpTool.post(new GetCategoryTask(), new Response<List<CategoryListBean>>() {


            @Override
            public void onWillComplete(int code) {
                msgLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<CategoryListBean> data) {
                // An empty or missing category list returns early and leaves the screen without
                // tabs.
                if (data == null || data.size() == 0) {
                    return;
                }
                setTabView(data);
            }

            @Override
            public void onFailure(int code, String err) {
                if (code == 404) {
                    // 没有请求到数据
                    msgLayout.showEmptyContent(err);
                } else {
                    // Other errors offer a retry that issues the category request again.
                    msgLayout.showError(err, view -> onRequestData());
                }
            }
        }));

    }

    private void setTabView(List<CategoryListBean> typeListBeans) {
        tabList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (CategoryListBean typeListBean : typeListBeans) {
            tabList.add(typeListBean.getName());
        }
        // Inserting at index 0 after the loop makes the catch-all tab first, so tabList, fragments
        // and pager positions all line up. For categories [A, B] the tabs are [全部, A, B], and
        // position 2 shows B.
        tabList.add(0, "全部");

        for (String tab : tabList) {
            fragments.add(SearchRecommendFragment.newInstance(tab));
        }

        indicatorAdapter.addAll(tabList);
        indicatorAdapter.notifyDataSetChanged();

        // With this behavior only the visible fragment reaches the resumed state; the others stay
        // at most started.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the activity; the search field opens the search route and
        // animates itself as the shared element named shareElement.
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.search_tv) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, v, "shareElement");
            ARouter.getInstance()
                    .build("/home/search/action")
                    .withOptionsCompat(compat)
                    .navigation(context);
        }
    }
}
