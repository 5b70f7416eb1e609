package com.ixrorel.basic.http.dao;

import android.content.Context;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.InternalTask;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.MD5;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取请求缓存，没有缓存时 data 为 null
 */
public class ReadCacheActuator<T> implements Function<InternalTask<T>, Result<ResponseBean<T>>> {

    private final Context context;

    public ReadCacheActuator(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Result<ResponseBean<T>> apply(InternalTask<T> task) {
        String key = task.cacheKey();
        String content = read(context, key);
        if (content == null) {
            return new CacheResult<>(key, null);
        }
        try {
            task.onResponse(content, true);
            return new CacheResult<>(key, task.result());
        } catch (Exception e) {
            Log.w("HttpCache", e);
            return new CacheResult<>(key, null);
        }
    }

    /**
     * 缓存文件，按 key 的 md5 命名
     */
    static File file(Context context, String key) {
        return new File(new File(context.getCacheDir(), "http"), MD5.encode(key));
    }

    static String read(Context context, String key) {
        if (key == null) return null;
        File file = file(context, key);
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w("HttpCache", e);
            return null;
        }
    }

    private static class CacheResult<M> implements Result<M> {

        private final String key;
        private final M value;

        CacheResult(String key, M value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int type() {
            return Type.CACHE;
        }

        @Override
        public M data() {
            return value;
        }

        @Override
        public String key() {
            return key;
        }
    }
}
