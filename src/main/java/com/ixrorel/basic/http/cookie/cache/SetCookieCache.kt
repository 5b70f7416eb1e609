/*
 * Holds cookies in a set keyed by name, domain and path, and its iterator hands them out
 * unwrapped.
 */
package com.ixrorel.basic.http.cookie.cache

import okhttp3.Cookie

class SetCookieCache : CookieCache {

    private val cookies = HashSet<IdentifiableCookie>()

    override fun iterator(): Iterator<Cookie> {
        return SetCookieCacheIterator(cookies.iterator())
    }

    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in IdentifiableCookie.decorateAll(cookies)) {
            // HashSet.add keeps an existing equal element, so removing first lets the newer cookie
            // replace the older one.
            this.cookies.remove(cookie)
            this.cookies.add(cookie)
        }
    }

    override fun clear() {
        cookies.clear()
    }
}
