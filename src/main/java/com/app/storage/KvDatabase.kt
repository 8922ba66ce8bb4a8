package com.app.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache2.KvDao
import app.cache2.KvEntry

/** Room database of the key-value cache (table kvlite); version 2 after [app.cache2.KvMigration1To2]. */
@Database(entities = [KvEntry::class], version = 2, exportSchema = false)
abstract class KvDatabase : RoomDatabase() {
    abstract fun kvDao(): KvDao
}
