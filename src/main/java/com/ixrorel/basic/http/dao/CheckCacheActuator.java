package com.ixrorel.basic.http.dao;

import android.content.Context;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.internal.InternalTask;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * 缓存不存在或已过期时才需要请求网络
 */
public class CheckCacheActuator<T> implements Predicate<InternalTask<T>> {

    private final Context context;

    public CheckCacheActuator(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean test(InternalTask<T> task) {
        String content = ReadCacheActuator.read(context, task.cacheKey());
        if (content == null) {
            return true;
        }
        try {
            ResponseBean<?> bean = GsonUtil.INSTANCE.getGson().fromJson(content, ResponseBean.class);
            return bean == null || bean.getCode() != 1 || System.currentTimeMillis() > bean.getExpire();
        } catch (Exception e) {
            return true;
        }
    }
}
