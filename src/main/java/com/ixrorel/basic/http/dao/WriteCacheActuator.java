package com.ixrorel.basic.http.dao;

import android.content.Context;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.log.Log;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 把成功的请求结果写入缓存，结果原样返回
 */
public class WriteCacheActuator<T> implements Function<Result<ResponseBean<T>>, Result<ResponseBean<T>>> {

    private final Context context;
    private final boolean writable;

    public WriteCacheActuator(Context context) {
        this(context, true);
    }

    public WriteCacheActuator(Context context, boolean writable) {
        this.context = context.getApplicationContext();
        this.writable = writable;
    }

    @Override
    public Result<ResponseBean<T>> apply(Result<ResponseBean<T>> result) {
        // 只缓存成功的结果
        if (!writable || result.key() == null || result.data() == null || result.data().getCode() != 1) {
            return result;
        }
        File file = ReadCacheActuator.file(context, result.key());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return result;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(GsonUtil.INSTANCE.getGson().toJson(result.data()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("HttpCache", e);
        }
        return result;
    }
}
