package com.ixrorel.basic.http.cookie.cache

import okhttp3.Cookie

/**
 * 内存中的 cookie 集合
 */
interface CookieCache : Iterable<Cookie> {

    fun addAll(cookies: Collection<Cookie>)

    fun clear()
}
