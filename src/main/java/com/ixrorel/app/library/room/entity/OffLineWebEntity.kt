/*
 * Row type of the offline_web table, keyed by the id column; state is stored under its property
 * name.
 */
package com.ixrorel.app.library.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_web")
data class OffLineWebEntity(
    @ColumnInfo(name = "id") @PrimaryKey() var key: String = "-1",
    @ColumnInfo(name = "url") var url: String?,
    @ColumnInfo(name = "baseUrl") var baseUrl: String?,
    @ColumnInfo(name = "file_path") var filePath: String?,
    @ColumnInfo(name = "version") var version: Long,
    var state: Int,

    ) {

    /**
     * Fills empty strings, version 0 and state -1, so the key is empty rather than the "-1"
     * default.
     */
    constructor() : this("", "", "", "", 0, -1)

    companion object {
        const val TABE_NAME = "offline_web";
    }


}
