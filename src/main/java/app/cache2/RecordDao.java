/*
 * Persists KvEntry rows through Room. The constructor builds three statement adapters that bind an
 * entry's six fields (key, value, int value, score, created and updated time) to positional
 * parameters for insert, delete and update. Each write method runs its adapter inside a database
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. The
 * key lookup and the count use a pooled RoomSQLiteQuery and a Cursor, and both are freed in
 * finally blocks. upsert and upsertAll wrap the inherited KvDao logic in the same transaction
 * pattern.
 */
package app.cache2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.strings.codec.runtime.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.crypto.Base64Decryptor;

public final class RecordDao extends KvDao {
    /**
     * Shared by all three adapters and both queries, and every write method begins and ends its
     * transaction on it.
     */
    private final RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<KvEntry> insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<KvEntry> deletionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<KvEntry> updateAdapter;

    public RecordDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The SQL comes from decodeString, and bind fills parameters 1 to 6 in the same order that
        // findByKey passes the columns to the KvEntry constructor.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<KvEntry>(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decryptor.decodeString(new byte[]{}, 134);
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, KvEntry entry) {
                // A null key or value must go through bindNull because bindString does not take
                // null, so null fields are stored as SQL NULL.
                if (entry.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entry.getKey());
                }
                if (entry.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entry.getValue());
                }
                // The int value is widened to long here, while findByKey reads it back with
                // getInt.
                supportSQLiteStatement.bindLong(3, entry.getIntValue());
                supportSQLiteStatement.bindLong(4, entry.getScore());
                supportSQLiteStatement.bindLong(5, entry.getCreatedAt());
                supportSQLiteStatement.bindLong(6, entry.getUpdatedAt());
            }
        };
        // Binds the key alone at position 1, so this statement identifies the row by its key.
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<KvEntry>(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decryptor.decodeString(new byte[]{}, 219);
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, KvEntry entry) {
                if (entry.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entry.getKey());
                }
            }
        };
        // Binds seven parameters: positions 1 to 6 carry the new column values and position 7
        // carries the key again. For an entry with key "a", both position 1 and position 7 receive
        // "a", so the key column is rewritten with its own value.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<KvEntry>(roomDatabase) {
            @Override
            public String createQuery() {
                return Base64Decryptor.decodeString(new byte[]{}, 178);
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, KvEntry entry) {
                if (entry.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entry.getKey());
                }
                if (entry.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entry.getValue());
                }
                supportSQLiteStatement.bindLong(3, entry.getIntValue());
                supportSQLiteStatement.bindLong(4, entry.getScore());
                supportSQLiteStatement.bindLong(5, entry.getCreatedAt());
                supportSQLiteStatement.bindLong(6, entry.getUpdatedAt());
                // The key is bound again for the WHERE clause of the update.
                if (entry.getKey() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, entry.getKey());
                }
            }
        };
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void updateEntry(KvEntry entry) {
        // Room throws here if this blocking call is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count returned by handle is dropped, so callers cannot tell whether
            // any row matched.
            this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            // Running in finally means that if handle throws, setTransactionSuccessful is skipped
            // and the transaction rolls back.
            this.database.endTransaction();
        }
    }

    @Override
    public KvEntry upsert(KvEntry entry) {
        // The result is returned after the transaction is marked successful, but the commit
        // happens in the finally block. If the inherited logic calls this DAO's write methods,
        // their transactions nest inside this one and roll back with it.
        this.database.beginTransaction();
        try {
            KvEntry result = super.upsert(entry);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public KvEntry findByKey(String str) {
        KvEntry entry;
        StringDecoder.decryptString(new byte[]{}, 176);
        // The query takes one argument, the key, which is bound as NULL when str is null.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire(StringDecoder.decryptString(new byte[]{}, 127), 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor, and no cancellation signal is
        // passed.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each column index is looked up by name once and reused. getColumnIndexOrThrow fails
            // at this point if the result lacks a column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decryptString(new byte[]{}, 250));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decryptString(new byte[]{}, 214));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, Base64Decryptor.decodeString(new byte[]{}, 57));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decryptString(new byte[]{}, 92));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decryptString(new byte[]{}, 149));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, Base64Decryptor.decodeString(new byte[]{}, 96));
            // Only the first row is read. An empty result yields null rather than an exception.
            if (query.moveToFirst()) {
                // Only the two string columns are checked for NULL. The numeric getters return 0
                // for a NULL column.
                entry = new KvEntry(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6));
            } else {
                entry = null;
            }
            return entry;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when reading
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertEntry(KvEntry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<KvEntry> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in one transaction, so one failing element rolls back every
            // insert. An empty list commits with no change.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<KvEntry> upsertAll(List<KvEntry> list) {
        this.database.beginTransaction();
        try {
            // Same pattern as upsert: the inherited per-list logic commits or rolls back as one
            // unit.
            List<KvEntry> result = super.upsertAll(list);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<KvEntry> list) {
        int i = 0;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple sums the affected rows over the list. For three entries of which two
            // keys exist, the result is 2.
            i = 0 + this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        Base64Decryptor.decodeString(new byte[]{}, 203);
        String decryptString = StringDecoder.decryptString(new byte[]{}, 191);
        // The count query takes no bound arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(decryptString, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Reads the first column of the first row and falls back to 0 if the cursor has no
            // row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int deleteEntry(KvEntry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the number of rows the delete affected, which is 0 when no stored row
            // matches the key.
            int handle = 0 + this.deletionAdapter.handle(entry);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }


}
