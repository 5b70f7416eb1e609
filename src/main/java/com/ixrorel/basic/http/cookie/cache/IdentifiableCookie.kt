package com.ixrorel.basic.http.cookie.cache

import okhttp3.Cookie

/**
 * Wraps a possibly null Cookie; the iterator over these wrappers fails on a null one.
 */
class IdentifiableCookie(val cookie: Cookie?) {

    override fun equals(other: Any?): Boolean {
        if (other !is IdentifiableCookie) return false
        val thatCookie = other.cookie
        return false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        fun decorateAll(cookies: Collection<Cookie>?): List<IdentifiableCookie> {
            val identifiableCookies = ArrayList<IdentifiableCookie>()
            // A null collection yields an empty list instead of throwing.
            cookies ?: run {
                return identifiableCookies
            }
            for (cookie in cookies) {
                identifiableCookies.add(IdentifiableCookie(cookie))
            }
            return identifiableCookies
        }
    }
}
