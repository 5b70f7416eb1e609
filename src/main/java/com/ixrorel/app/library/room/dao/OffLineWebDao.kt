/*
 * Room data-access interface for the offline_web table: lookups by url or by the id column (the
 * entity's key) return at most one row or null, plus a full listing, insert, update and delete.
 */
package com.ixrorel.app.library.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixrorel.app.library.room.entity.OffLineWebEntity

@Dao
interface OffLineWebDao {


    @Query("select * from offline_web where url==:url limit 1")
    fun getOffLineWeb(url: String): OffLineWebEntity?

    @Query("select * from offline_web where id==:key limit 1")
    fun getOffLineWebByKey(key: String): OffLineWebEntity?

    @Query("select * from offline_web")
    fun getOffLineWebs(): MutableList<OffLineWebEntity>

    /**
     * REPLACE overwrites any row with the same id; the Long returned is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(offlineWenEntity: OffLineWebEntity): Long


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(offlineWenEntity: OffLineWebEntity): Int


    @Delete
    fun delete(vararg offlineWenEntity: OffLineWebEntity)
}
