package com.app.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import app.work.data.WorkItem
import app.work.data.WorkLogDao

/** Room database of the work log: one row per run of a background job. */
@Database(entities = [WorkItem::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao
}
