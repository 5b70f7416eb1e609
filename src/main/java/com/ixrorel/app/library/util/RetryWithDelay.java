/*
 * Retry rule for RxJava's retryWhen: each error from the source becomes either a delayed item,
 * which makes retryWhen resubscribe, or an error that ends the stream. Only IOException is
 * retried, at most maxConnectCount times, counted across every error this instance sees.
 */
package com.ixrorel.app.library.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxConnectCount ;
    private int currentRetryCount = 0 ;
    /**
     * Base wait in milliseconds, added to a growing per-attempt delay.
     */
    private int waitRetryTime = 0 ;

    public RetryWithDelay(int maxConnectCount, int waitRetryTime) {
        this.maxConnectCount = maxConnectCount;
        this.waitRetryTime = waitRetryTime;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Throwable {
        return attempts
                .flatMap(throwable -> {
                    // 根据返回的异常类型进行相关的重试判断
                    if ((throwable instanceof IOException)) {
                        // The delay grows by a second per attempt: with waitRetryTime 500 and
                        // maxConnectCount 3, retries wait 1500, 2500 and 3500 ms, and the fourth
                        // IOException is passed on as the error.
                        if (currentRetryCount < maxConnectCount) {
                            currentRetryCount++;
                            // 重试
                            // 设置等待时间
                            return Observable.just(1).delay(waitRetryTime + (currentRetryCount * 1000), TimeUnit.MILLISECONDS);
                        } else {
                            // 超出设置重试次数,不再重试
                            return Observable.error(throwable);
                        }
                    } else {
                        // 发生了指定网络之外的异常,不进行重试 = 直接报错
                        return Observable.error(throwable);
                    }
                });
    }
}
