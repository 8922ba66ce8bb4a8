/*
 * Upgrades the Room schema from version 1 to 2 by running one SQL statement returned by
 * Base64Decryptor.decodeString.
 */
package app.cache2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.crypto.Base64Decryptor

class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(Base64Decryptor.decodeString(ByteArray(0), 13))
    }
}
