/*
 * Defines the Room database holding only the offline_web table at schema version 1, and hands out
 * one shared instance per process.
 */
package com.ixrorel.app.library.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixrorel.app.library.room.dao.OffLineWebDao
import com.ixrorel.app.library.room.entity.OffLineWebEntity

@Database(entities = [OffLineWebEntity::class], version = 1, exportSchema = false)
abstract class AppRoomDataBase : RoomDatabase() {

    abstract fun offLineWebDao(): OffLineWebDao

    companion object {
        @Volatile
        private var INSTANCE: AppRoomDataBase? = null


        fun getDatabase(context: Context): AppRoomDataBase {
            // The volatile read skips the lock once built, and the second check inside the lock
            // stops two racing callers from both building a database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppRoomDataBase::class.java,
                    "app_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
