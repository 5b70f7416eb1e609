/*
 * Builds RxJava chains that take a Request, move it onto a worker scheduler and map it through
 * actuator functions into Result streams. The just and upload methods return cold Observables for
 * callers to compose. Each post overload subscribes itself, hands results to a ResultSubscribe
 * wrapping the caller's Response, and returns the Disposable. Stream errors in post are only
 * logged under the tag HttpTool and never reach the Response.
 */
package com.ixrorel.basic.http;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.dao.CheckCacheActuator;
import com.ixrorel.basic.http.dao.ReadCacheActuator;
import com.ixrorel.basic.http.dao.WriteCacheActuator;
import com.ixrorel.basic.http.internal.GetActuator;
import com.ixrorel.basic.http.internal.InternalTask;
import com.ixrorel.basic.http.internal.InternalUploadActuator;
import com.ixrorel.basic.http.internal.InternalUploadTask;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.http.internal.ResultSubscribe;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.ThreadOffice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * http工具类
 */
public class HttpTool {

    private HttpTool() {
    }

    public static <M, T extends Request<M>> Observable<Result<M>> just(T task) {
        return just(Schedulers.from(ThreadOffice.getDefault()), task);
    }

    public static <M, T extends Request<M>> Observable<Result<M>> just(T task, long delay) {
        return just(Schedulers.from(ThreadOffice.getDefault()), task, delay);
    }

    /**
     * Nothing runs until subscription: observeOn moves the PostActuator step onto the given
     * scheduler instead of the subscribing thread.
     */
    public static <M, T extends Request<M>> Observable<Result<M>> just(Scheduler scheduler, T task) {
        return Observable.just(task)
                .observeOn(scheduler)
                .map(new PostActuator<>());
    }

    public static <M, T extends Request<M>> Observable<Result<M>> just(Scheduler scheduler, T task, long delay) {
        // The delay is in milliseconds and timed on the same scheduler, so with 300 the
        // PostActuator step starts about 300 ms after subscription; post overloads without a delay
        // pass 0.
        return Observable.just(task)
                .observeOn(scheduler)
                .delay(delay, TimeUnit.MILLISECONDS, scheduler)
                .map(new PostActuator<>());
    }

    public static Observable<Result<ResponseBean<String>>> upload(
            @Nullable Scheduler scheduler,
            InternalUploadTask task,
            OnProgressListener listener) {
        // A null scheduler falls back to the high-level executor, not the default one; the posted
        // Result is then mapped again by InternalUploadActuator with the task's file and the
        // listener.
        return just(scheduler == null ? Schedulers.from(ThreadOffice.getInstance().highLevel()) : scheduler, task)
                .map(new InternalUploadActuator(task.getFile(), listener));
    }

    public static Observable<Result<ResponseBean<File>>> just(
            @Nullable Scheduler scheduler,
            OssDownloadTask task,
            OnProgressListener listener) {
        // The listener is stored on the task before the chain is built, so it replaces any earlier
        // listener and stays attached for later subscriptions of the same task.
        task.setOnProgressChangedListener(listener);
        return Observable.just(task)
                .observeOn(scheduler == null ? Schedulers.from(ThreadOffice.getDefault()) : scheduler)
                .map(new GetActuator<>());
    }

    public static<T> Disposable post(InternalTask<T> task, Response<T> response) {
        return post(null, task, 0L, null, response);
    }

    public static<T> Disposable post(InternalTask<T> task, long delay, Response<T> response) {
        return post(null, task, delay, null, response);
    }

    public static<T> Disposable post(@Nullable Scheduler subscriberScheduler, InternalTask<T> task, Scheduler observerScheduler, Response<T> response) {
        return post(subscriberScheduler, task, 0L, observerScheduler, response);
    }

    /**
     * Every post overload without a Context lands here: a null subscriberScheduler means the
     * high-level executor and a null observerScheduler means the Android main thread.
     */
    public static<T> Disposable post(@Nullable Scheduler subscriberScheduler, InternalTask<T> task, long delay, @Nullable Scheduler observerScheduler, Response<T> response) {
        return just(subscriberScheduler == null ? Schedulers.from(ThreadOffice.getInstance().highLevel()) : subscriberScheduler, task, delay)
                .observeOn(observerScheduler == null ? AndroidSchedulers.mainThread() : observerScheduler)
                .subscribe(new ResultSubscribe<>(response), e -> Log.w("HttpTool", e));
    }

    /**
     * 根据读写缓存的配置发起请求
     * @param context Context
     * @param readable 是否读缓存
     * @param writable 是否写缓存
     * @param task 请求任务
     * @param response 请求结果的监听回调主要是 ok 和 fail
     * @return Disposable
     */
    public static<T> Disposable post(
            Context context,
            boolean readable,
            boolean writable,
            InternalTask<T> task,
            Response<T> response) {

        // WriteCacheActuator receives the writable flag so it can decide whether to store the
        // network result.
        Observable<Result<ResponseBean<T>>> server = just(task)
                .map(new WriteCacheActuator<>(context, writable));

        if (!readable) {
            return server
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscribe<>(response), e -> Log.w("HttpTool", e));
        }
        // concat subscribes to server only after the cache branch completes, and takeWhile passes
        // the single cache Result only when its data has code 1, otherwise completing empty. The
        // server branch runs either way, so a cache hit delivers the cached Result first and the
        // network Result after it.
        return Observable.concat(
                Observable.just(task)
                        .observeOn(Schedulers.from(ThreadOffice.getInstance().middleLevel()))
                        .map(new ReadCacheActuator<>(context))
                        // 从缓存读取成功，顺利走完
                        .takeWhile(result -> result.data() != null && 1 == result.data().getCode()),
                server)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscribe<>(response), e -> Log.w("HttpTool", e));
    }

    /**
     * 配置了使用读写缓存数据
     * @param context Context
     * @param task Http任务
     * @param response 请求结果的监听回调主要是 ok 和 fail
     * @return Disposable
     */
    public static<T> Disposable post(Context context, InternalTask<T> task, Response<T> response) {
        // A cached Result here also needs its expire time not yet passed: with expire equal to now
        // plus 1000 it is delivered, with expire in the past it is dropped. The network branch
        // continues only while CheckCacheActuator's test returns true for the task; otherwise it
        // completes without posting.
        return Observable.concat(
                // 从缓存读数据
                Observable.just(task)
                        // 在中速线程读缓存
                        .observeOn(Schedulers.from(ThreadOffice.getInstance().middleLevel()))
                        .map(new ReadCacheActuator<>(context))
                        .takeWhile(result -> result.data() != null
                                && 1 == result.data().getCode()
                                && System.currentTimeMillis() <= result.data().getExpire()),
                // 从网络读数据
                Observable.just(task)
                        // 在默认线程请求网络
                        .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                        .takeWhile(new CheckCacheActuator<>(context))
                        .map(new PostActuator<>())
                        .map(new WriteCacheActuator<>(context)))
                // 在安卓主线程中执行监听回调
                .observeOn(AndroidSchedulers.mainThread())
                // 执行订阅，并执行回调
                .subscribe(new ResultSubscribe<>(response), e -> Log.w("HttpTool", e));
    }
}
