/*
 * Room entity for one kvlite row: a string primary key, text, int and long payload columns, and
 * two millisecond timestamps where zero means unset.
 */
package app.cache2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kvlite")
data class KvEntry(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var value: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var score: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L,
) {
    /**
     * Booleans are kept in intValue as 1 or 0, and isIntValueSet reads any nonzero value as set.
     */
    fun setIntValueFromBoolean(value: Boolean) {
        intValue = if (value) 1 else 0
    }

    fun isIntValueSet(): Boolean = intValue != 0
}
