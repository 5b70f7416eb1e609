/*
 * Lists the selectable server schemes and switches the app to the one tapped. onInitData builds
 * the entries and ticks the one matching ConfigConstant.SCHEME, and onInitView binds them to the
 * list. A tap runs change(), which rewrites the global scheme off the main thread, persists it and
 * then starts RebootService. ConfigConstant.SCHEME is static state shared with every screen that
 * reads it.
 */
package com.ixrorel.app.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.R;
import com.ixrorel.app.library.adapter.ChangeSeverAdapter;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.services.RebootService;
import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.bean.event.SystemEventBean;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.debug.HttpServerBean;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.ThreadOffice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangeSeverActivity extends BaseMvcActivity {

    /**
     * Each constant is only a URL prefix; LocalConfigActivity shows it joined directly with
     * ConfigConstant.HOST.
     */
    private static final String SCHEME_DEV = "http://dev-";
    private static final String SCHEME_TEST = "http://test-";
    private static final String SCHEME_ONLINE = "https://";

    private RecyclerView mListView;
    private ChangeSeverAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle(null);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_change_sever);
    }

    @Override
    protected void onFindView() {
        mListView = findViewById(android.R.id.list);
    }

    @Override
    protected boolean onInitData() {
        mAdapter = new ChangeSeverAdapter();
        // Adapter positions follow insertion order: 0 online, 1 test, 2 dev, and change() looks
        // entries up by these positions.
        mAdapter.add(new HttpServerBean("正式", SCHEME_ONLINE));
        mAdapter.add(new HttpServerBean("test", SCHEME_TEST));
        mAdapter.add(new HttpServerBean("dev", SCHEME_DEV));
        for (HttpServerBean itemBean : mAdapter.getItems()) {
            // This is an exact string comparison, so if the current scheme matches none of the
            // three prefixes, no entry is ticked.
            itemBean.setChecked(itemBean.getAddress().equals(ConfigConstant.SCHEME));
        }
        return true;
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onInitView() {
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onSetListener() {
        mAdapter.setOnItemClickListener(mListView, (parent, view, position) -> {
            change(position);
        });
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void change(int position) {
        // The subscription is added to the activity's disposables; the map step runs on the
        // ThreadOffice executor and the subscribe step on the main thread.
        getDisposables().add(Observable.just(position)
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(integer -> {
                    // Logging out and wiping user preferences before the scheme changes means no
                    // session or cached user data from the old server carries over to the new one.
                    CurrentData.user().logout();
                    UserDefaults.getInstance().removeAll();
                    ConfigConstant.SCHEME = mAdapter.getItem(integer).getAddress();
                    // The scheme is stored under "app_info_server_scheme" as well as in the static
                    // field.
                    SystemDefaults.getInstance().setValue("app_info_server_scheme", ConfigConstant.SCHEME);
                    // 0 for the online server, 1 for test/dev
                    if (SCHEME_ONLINE.equals(ConfigConstant.SCHEME)) {
                        NativeBridge.setServerMode(0);
                    } else {
                        NativeBridge.setServerMode(1);
                    }
                    return integer;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The restart service and the SystemEventBean(1) event fire only after the
                    // background step succeeded; any exception there skips both and is only
                    // logged.
                    startService(new Intent(getApplicationContext(), RebootService.class));
                    EventBus.getDefault().post(new SystemEventBean(1));
                }, throwable -> {
                    Log.w("ERROR:", throwable);
                }));
    }
}
