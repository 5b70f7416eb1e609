/*
 * Refreshes a remote configuration at startup, in the background phase. The cached response is
 * emitted first when it is still valid, and then a network request may be posted and its result
 * written to the cache. The UI phase does nothing, and the task never asks startup to stop.
 */
package com.ixrorel.app.service;

import android.app.Activity;
import android.content.Context;

import com.ixrorel.app.network.SystemRemoteConfigRequest;
import com.ixrorel.basic.http.dao.CheckCacheActuator;
import com.ixrorel.basic.http.dao.ReadCacheActuator;
import com.ixrorel.basic.http.dao.WriteCacheActuator;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.http.internal.ResultSubscribe;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.system.StartupTask;

import io.reactivex.rxjava3.core.Observable;

public class CheckRemoteConfigTask implements StartupTask {
    @Override
    public boolean isTermination() {
        return false;
    }

    @Override
    public StartupTask onUi(Activity activity) {
        return this;
    }

    @Override
    public StartupTask onBackstage(Context context) {
        SystemRemoteConfigRequest request = new SystemRemoteConfigRequest();
        // Concat subscribes to the network branch only after the cache branch completes. The cache
        // branch emits only when the cached data has code 1 and its expire time is not yet past.
        // The network branch posts and writes only while the CheckCacheActuator test passes.
        // Errors from either branch are only logged under the HttpTool tag.
        Observable.concat(
                Observable.just(request)
                        .map(new ReadCacheActuator<>(context))
                        .takeWhile(resultResponseBean ->
                                resultResponseBean.data() != null
                                        && resultResponseBean.data().getCode() == 1
                                        && System.currentTimeMillis() <= resultResponseBean.data().getExpire()
                        ),
                Observable.just(request)
                        .takeWhile(new CheckCacheActuator<>(context))
                        .map(new PostActuator<>())
                        .map(new WriteCacheActuator<>(context)))
                .subscribe(
                        new ResultSubscribe<>(null),
                        throwable -> Log.w("HttpTool", throwable));
        return this;
    }
}
