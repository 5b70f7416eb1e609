/*
 * Holds one shared Gson, built once from GBuild's builder, and hands out fresh builders for
 * callers that need extra settings.
 */
package com.ixrorel.basic.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 构建json
 */
object GsonUtil {
    // 构造器
    fun builder(): GsonBuilder {
        return GBuild().builder()
    }

    // json构造器对象
    @get:JvmName("gson")
    val gson: Gson = builder().create()

    fun getGson(): Gson = gson
}
