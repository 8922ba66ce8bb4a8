/*
 * Room data-access object for the kvlite table, keyed by its keys column. Generated methods read,
 * insert with replace-on-conflict, update and delete rows. upsert looks a key up, then updates or
 * inserts within one transaction after filling timestamps, and upsertAll repeats that for each
 * entry inside an outer transaction.
 */
package app.cache2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEntry(entry: KvEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entries: List<KvEntry>)

    @Update
    abstract fun updateEntry(entry: KvEntry)

    @Update
    abstract fun updateAll(entries: List<KvEntry>): Int

    @Delete
    abstract fun deleteEntry(entry: KvEntry): Int

    // Updates an existing row (keeping its creation time) or inserts a new one.
    @Transaction
    open fun upsert(entry: KvEntry): KvEntry {
        val now = System.currentTimeMillis()
        // A zero timestamp counts as unset, so only zero fields get the current time, and a
        // nonzero updatedAt from the caller is kept as is.
        if (entry.createdAt == 0L) {
            entry.createdAt = now
        }
        if (entry.updatedAt == 0L) {
            entry.updatedAt = now
        }
        val existing = findByKey(entry.key)
        if (existing != null) {
            // The stored row's creation time replaces whatever the entry carried.
            entry.createdAt = existing.createdAt
            updateEntry(entry)
        } else {
            insertEntry(entry)
        }
        return entry
    }

    @Transaction
    open fun upsertAll(entries: List<KvEntry>): List<KvEntry> {
        for (entry in entries) {
            upsert(entry)
        }
        return entries
    }

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
