/*
 * Stores cookies as one JSON list under a single key in SystemDefaults and loads that list lazily
 * into memory on first use. saveAll and removeAll change the in-memory list and then rewrite the
 * whole JSON. clear empties both the list and the stored key.
 */
package com.ixrorel.basic.http.cookie.persistence

import com.ixrorel.basic.cache.SystemDefaults
import com.ixrorel.basic.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import okhttp3.Cookie

private const val KEY = "http/cookie"

class CookieDB : CookiePersistent {

    private val cookies by lazy {
        try {
            // A missing entry reads as an empty JSON list.
            val content = SystemDefaults.getInstance().getValue(KEY, "[]")
            val type = object : TypeToken<List<Cookie>>() {}.type
            GsonUtil.gson.fromJson<Any>(content, type) as ArrayList<Cookie>
        } catch (e: Exception) {
            // Unreadable stored data is deleted so the next load does not fail the same way, and
            // the cache starts empty.
            SystemDefaults.getInstance().remove(KEY)
            e.printStackTrace()
            ArrayList()
        }
    }

    override fun loadAll(): List<Cookie> {
        return cookies
    }

    override fun saveAll(cookies: Collection<Cookie>?) {
        try {
            cookies?.let {
                if (it.isNotEmpty()) {
                    // Collects the keys of the incoming cookies so that stored cookies with the
                    // same domain, path and name are removed before the new ones are appended.
                    val hashMap = HashSet<String>()
                    for (ck in it) {
                        hashMap.add(cookieHash(ck))
                    }
                    with(this.cookies.iterator()) {
                        while (hasNext()) {
                            val cookie = next()
                            if (hashMap.contains(cookieHash(cookie))) {
                                remove()
                            }
                        }
                    }
                    this.cookies.addAll(it)
                    SystemDefaults.getInstance().setValue(KEY, GsonUtil.gson.toJson(this.cookies))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeAll(cookies: Collection<Cookie>?) {
        try {
            cookies?.let {
                if (it.isNotEmpty()) {
                    // Matches by whole Cookie equality, not by the key used in saveAll.
                    this.cookies.removeAll(it)
                    SystemDefaults.getInstance().setValue(KEY, GsonUtil.gson.toJson(this.cookies))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clear() {
        cookies.clear()
        SystemDefaults.getInstance().remove(KEY)
    }

    private fun cookieHash(cookie: Cookie): String {
        // Example: domain a.com, path / and name sid give a.com/|sid.
        return cookie.domain() + cookie.path() + "|" + cookie.name()
    }
}
