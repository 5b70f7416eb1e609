/*
 * Keeps a process-wide in-memory map from id to file.
 */
package com.ixrorel.app.library.dao

import java.io.File

object GiftDao {

    private val map = HashMap<String, File>()

    fun put(id: String, path: File) {
        map[id] = path
    }

    /**
     * A null id yields null.
     */
    fun get(id: String?) = id.takeIf { it != null }?.let { map[it] }

}
