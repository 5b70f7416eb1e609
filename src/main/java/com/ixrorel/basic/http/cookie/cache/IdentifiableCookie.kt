/*
 * Wraps an OkHttp cookie so that equality and hashing use only its name, domain and path.
 * Hash-based collections then treat a cookie with a new value or expiry as the same entry as the
 * old one. decorateAll wraps a whole collection this way.
 */
package com.ixrorel.basic.http.cookie.cache

import okhttp3.Cookie

class IdentifiableCookie(val cookie: Cookie?) {

    override fun equals(other: Any?): Boolean {
        if (other !is IdentifiableCookie) return false
        val thatCookie = other.cookie
        val thisCookie = cookie
        // Two wrappers around null are equal, and null never equals a real cookie.
        if (thisCookie == null || thatCookie == null) return thisCookie === thatCookie
        return thatCookie.name() == thisCookie.name() &&
            thatCookie.domain() == thisCookie.domain() &&
            thatCookie.path() == thisCookie.path()
    }

    override fun hashCode(): Int {
        val thisCookie = cookie ?: return 0
        var hash = 17
        hash = 31 * hash + thisCookie.name().hashCode()
        hash = 31 * hash + thisCookie.domain().hashCode()
        hash = 31 * hash + thisCookie.path().hashCode()
        return hash
    }

    companion object {
        fun decorateAll(cookies: Collection<Cookie>?): List<IdentifiableCookie> {
            val identifiableCookies = ArrayList<IdentifiableCookie>()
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
