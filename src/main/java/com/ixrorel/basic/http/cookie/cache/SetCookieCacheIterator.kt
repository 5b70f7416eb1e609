/*
 * Adapts an iterator over wrapped cookies into one over plain cookies. It passes hasNext, next and
 * remove straight through, so remove changes the backing set.
 */
package com.ixrorel.basic.http.cookie.cache

import okhttp3.Cookie

internal class SetCookieCacheIterator(
    private val iterator: MutableIterator<IdentifiableCookie>
) : MutableIterator<Cookie> {

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): Cookie {
        return iterator.next().cookie!!
    }

    override fun remove() {
        iterator.remove()
    }
}
