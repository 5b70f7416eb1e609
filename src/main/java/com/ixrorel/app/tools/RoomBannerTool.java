package com.ixrorel.app.tools;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.BannerAdapter;
import com.ixrorel.app.library.bean.AdBean;
import com.ixrorel.app.network.ClickAdTask;
import com.ixrorel.app.network.GetIndexAdTask;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间内活动轮播：按广告位请求，长链接推送的活动直接替换；点击在房间内打开（可为半屏页）
 */
public class RoomBannerTool {

    private final List<AdBean> mBeans = new ArrayList<>();
    private final BannerAdapter mAdapter = new BannerAdapter(R.layout.widget_room_banner);
    private final Context context;
    private final Banner banner;

    public RoomBannerTool(Context context, FragmentManager fragmentManager, Banner banner) {
        this.context = context;
        this.banner = banner;
        mAdapter.setItems(mBeans);
        banner.setAutoTurningTime(5000);
        banner.setIndicator(new IndicatorView(context)
                .setIndicatorColor(Color.parseColor("#99FFFFFF"))
                .setIndicatorSelectorColor(Color.WHITE));
        banner.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(null, (parent, view, position) -> {
            AdBean bean = mAdapter.getItem(position);
            if (TextUtils.isEmpty(bean.getAction())) {
                return;
            }
            JumpTool.jumpPage(context, fragmentManager, Uri.parse(bean.getAction()));
            ClickAdTask clickAdTask = new ClickAdTask();
            clickAdTask.addParams("advertId", bean.getId());
            HttpTool.post(clickAdTask, new Response<ResponseBean>() {
            });
        });
    }

    /**
     * @param cache 是否先读缓存（并写入缓存）
     */
    public void request(String code, boolean cache) {
        GetIndexAdTask task = new GetIndexAdTask();
        task.addParams("code", code);
        HttpTool.post(context, cache, cache, task, new Response<List<AdBean>>() {
            @Override
            public void onSuccess(List<AdBean> data) {
                addData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 没有活动时隐藏轮播
     */
    public void addData(List<AdBean> adBeans) {
        mBeans.clear();
        if (adBeans != null) {
            mBeans.addAll(adBeans);
        }
        mAdapter.notifyDataSetChanged();
        banner.setVisibility(mBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
