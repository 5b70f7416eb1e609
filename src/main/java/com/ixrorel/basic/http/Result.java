/*
 * Result exposes data and its key, with type defaulting to NETWORK; the source-only IntDef limits
 * type to NETWORK 0 and CACHE 1.
 */
package com.ixrorel.basic.http;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 返回结果的数据结构
 */
public interface Result<T> {

    default int type() {
        return Type.NETWORK;
    }

    T data();

    String key();

    @IntDef({Type.NETWORK, Type.CACHE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

        int NETWORK = 0;
        int CACHE = 1;
    }
}
