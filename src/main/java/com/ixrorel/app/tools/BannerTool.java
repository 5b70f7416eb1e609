/*
 * Drives a header banner of ads: it loads the ad list for a position code, shows it in a Banner
 * and reports clicks. request() runs a GetIndexAdTask through RxJava, optionally serving the
 * cached result before the network one. It hands each result to ResultConsumer on the main thread.
 * ResultConsumer and addData() refill mBeans, toggle the Banner's visibility and tell the
 * OnBannerCallback whether data is present. Tapping an item opens its action URI and posts a click
 * report.
 */
package com.ixrorel.app.tools;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixrorel.app.adapter.BannerAdapter;
import com.ixrorel.app.library.bean.AdBean;
import com.ixrorel.app.network.ClickAdTask;
import com.ixrorel.app.network.GetIndexAdTask;
import com.ixrorel.app.page.JumpTool;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.dao.ReadCacheActuator;
import com.ixrorel.basic.http.dao.WriteCacheActuator;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.ThreadOffice;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BannerTool {

    private List<AdBean> mBeans = new ArrayList<>();
    private BannerAdapter mAdapter;
    private Banner mHeaderWidget;
    private Context context;

    private int padding;

    private OnBannerCallback dataChangedListener;

    public BannerTool(Context context, Banner banner) {
        this.context = context;
        this.mHeaderWidget = banner;
        padding = UIUtil.dip2px(context, 12);
        mAdapter = new BannerAdapter();
        // The adapter gets mBeans here; later updates clear and refill this same list and call
        // notifyDataSetChanged instead of calling setItems again.
        mAdapter.setItems(mBeans);
        mHeaderWidget.setAutoTurningTime(5000);
        mHeaderWidget.setIndicator(new IndicatorView(context)
                .setIndicatorColor(Color.parseColor("#99FFFFFF"))
                .setIndicatorSelectorColor(Color.WHITE));
        mHeaderWidget.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(null, (parent, view, position) -> {
            // Items with an empty action are not clickable: they get no navigation and no click
            // report.
            if (TextUtils.isEmpty(mAdapter.getItem(position).getAction())) {
                return;
            }
            handlerAction(context, mAdapter.getItem(position));
        });

    }


    public void setOnBannerCallback(OnBannerCallback dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }


    public boolean haveBanner() {
        // Returns true once a non-empty list has been shown; addData with an empty list leaves the
        // old items in place.
        return mBeans.size() > 0;
    }

    public void request(String position, boolean cache) {
        GetIndexAdTask task = new GetIndexAdTask();
        // With cache set, ResultConsumer can run twice. The first call gets the cached result, and
        // only if its code is 1, because takeWhile otherwise completes the cache stream without
        // emitting. The second call gets the network result after WriteCacheActuator stores it.
        // Both streams run off the main thread and are delivered on it.
        task.addParams("code", position);
        if (cache) {
            // Serve the cached result first, then refresh from the network and update the cache
            Observable.concat(
                            Observable.just(task)
                                    .observeOn(Schedulers.from(ThreadOffice.getInstance().middleLevel()))
                                    .map(new ReadCacheActuator<>(context))
                                    .takeWhile(result -> result.data() != null && result.data().getCode() == 1),
                            Observable.just(task)
                                    .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                                    .map(new PostActuator<>())
                                    .map(new WriteCacheActuator<>(context)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer(), e -> Log.w("HttpTool", e));
        } else {
            // Without cache, only the network result is delivered, and errors are printed instead
            // of logged.
            Observable.just(task)
                    .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                    .map(new PostActuator<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer(), Throwable::printStackTrace);
        }
    }

    public void addData(List<AdBean> adBeans) {
        // A null or empty list hides the banner and reports no data, but keeps the current items.
        if (adBeans == null || adBeans.size() == 0) {
            mHeaderWidget.setVisibility(View.GONE);
            if (dataChangedListener != null) {
                dataChangedListener.onDataChanged(false);
            }
            return;
        }
        mBeans.clear();
        mBeans.addAll(adBeans);
        mAdapter.notifyDataSetChanged();
        mHeaderWidget.setVisibility(View.VISIBLE);
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged(true);
        }
    }

    private class ResultConsumer implements Consumer<Result<ResponseBean<List<AdBean>>>> {

        @Override
        public void accept(Result<ResponseBean<List<AdBean>>> result) throws Throwable {
            // Code 1 is the success check used here and in the cache filter; any other result
            // hides the banner.
            if (result.data() != null && result.data().getCode() == 1) {
                mBeans.clear();
                mBeans.addAll(result.data().getData());
                mAdapter.notifyDataSetChanged();
                mHeaderWidget.setVisibility(View.VISIBLE);
                if (dataChangedListener != null) {
                    dataChangedListener.onDataChanged(true);
                    mHeaderWidget.setVisibility(View.VISIBLE);
                }
            } else {
                // The callback hears about a failure only when the result type is 0, but the
                // banner is hidden for every failed result.
                if (result.type() == 0) {
                    if (dataChangedListener != null) {
                        dataChangedListener.onDataChanged(false);
                    }
                }
                mHeaderWidget.setVisibility(View.GONE);
            }

        }

    }

    public interface OnBannerCallback {

        void onDataChanged(boolean haveData);

    }

    private void handlerAction(Context context, AdBean bean) {
        try {
            // Navigation happens first, so if parsing or jumping throws, the click report below is
            // never sent.
            JumpTool.jumpPage(context, Uri.parse(bean.getAction()));
            ClickAdTask clickAdTask = new ClickAdTask();
            clickAdTask.addParams("advertId", bean.getId());
            // The click report's response is ignored.
            HttpTool.post(clickAdTask, new Response<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean bean) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
