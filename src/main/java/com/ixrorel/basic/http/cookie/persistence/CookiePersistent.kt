package com.ixrorel.basic.http.cookie.persistence

import okhttp3.Cookie

/**
 * cookie 的持久化存储
 */
interface CookiePersistent {

    fun loadAll(): List<Cookie>

    fun saveAll(cookies: Collection<Cookie>?)

    fun removeAll(cookies: Collection<Cookie>?)

    fun clear()
}
