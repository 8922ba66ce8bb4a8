/*
 * Implements the work log DAO on a RoomDatabase. The constructor builds an insertion adapter and a
 * deletion adapter once. Insert and delete run those adapters inside a transaction that commits
 * only if the adapter returns normally. The two reads acquire a pooled query, run it through
 * DBUtil, and look up three column indexes by name. They copy each row into a new WorkItem, then
 * close the cursor and release the statement in finally blocks. Each of the four DAO methods
 * asserts it is not inside a suspending transaction before touching the database.
 */
package app.work.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDaoImpl implements WorkLogDao {
    /**
     * Shared by both adapters and both queries, and every read and write goes through it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WorkItem> __insertionAdapterOfWorkItem;

    private final EntityDeletionOrUpdateAdapter<WorkItem> __deletionAdapterOfWorkItem;

    public WorkLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds placeholders 1 to 3 as workId, name and time, so the statement from createQuery is
        // filled in that order.
        this.__insertionAdapterOfWorkItem = new EntityInsertionAdapter<WorkItem>(__db) {
            @Override
            public String createQuery() {
                String decryptString = StringDecoder.decryptString(new byte[]{}, 208);
                return decryptString;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkItem value) {
                stmt.bindLong(1, value.getWorkId());
                // A null name or time is bound as SQL NULL rather than passed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTime());
                }
            }
        };
        // Deletes by the workId bound at placeholder 1 and ignores the other WorkItem fields, so
        // any item carrying the right id removes that row.
        this.__deletionAdapterOfWorkItem = new EntityDeletionOrUpdateAdapter<WorkItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `WorkItem` WHERE `workId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkItem value) {
                stmt.bindLong(1, value.getWorkId());
            }
        };
    }

    @Override
    public void delete(final WorkItem workLog) {
        __db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction();
        try {
            // The affected-row count that handle returns is dropped, so an id with no row deletes
            // nothing and raises no error.
            __deletionAdapterOfWorkItem.handle(workLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No converter classes are listed, since every bound and read value is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public WorkItem getLatest() {
        // Result is not used; the query text comes from the second decoder
        StringDecoder.decryptString(new byte[]{}, 105);
        final String _sql = Base64Decryptor.decodeString(new byte[]{}, 54);
        // Zero bind arguments, because this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String decodeString = Base64Decryptor.decodeString(new byte[]{}, 175);
            // If the result lacks a column, getColumnIndexOrThrow throws before any row is read,
            // and the finally block still closes the cursor.
            final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString);
            final String decryptString2 = StringDecoder.decryptString(new byte[]{}, 245);
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString2);
            final String decryptString3 = StringDecoder.decryptString(new byte[]{}, 19);
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decryptString3);
            final WorkItem _result;
            // Only the first row is read, and an empty result yields null, so callers must handle
            // a null WorkItem.
            if (_cursor.moveToFirst()) {
                _result = new WorkItem();
                final int _tmpWorkId;
                // workId is read without a null check, unlike the two String columns.
                _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
                _result.setWorkId(_tmpWorkId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including a throw during column lookup, so the cursor is closed
            // and the pooled statement is returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkItem> getRecent(int limit) {
        // Result is not used; the query text comes from the second decoder
        StringDecoder.decryptString(new byte[]{}, 189);
        final String _sql = Base64Decryptor.decodeString(new byte[]{}, 99);
        // Declares one argument, matching the single bindLong below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the int limit, widened to long, at position 1.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String decodeString = Base64Decryptor.decodeString(new byte[]{}, 232);
            final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString);
            final String decodeString2 = Base64Decryptor.decodeString(new byte[]{}, 195);
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString2);
            final String decodeString3 = Base64Decryptor.decodeString(new byte[]{}, 163);
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString3);
            // Presized to the row count so adding never regrows the list; no rows give an empty
            // list, never null.
            final List<WorkItem> _result = new ArrayList<WorkItem>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row, including the
            // first, once in cursor order.
            while (_cursor.moveToNext()) {
                final WorkItem _item;
                _item = new WorkItem();
                final int _tmpWorkId;
                _tmpWorkId = _cursor.getInt(_cursorIndexOfWorkId);
                _item.setWorkId(_tmpWorkId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(WorkItem workLog) {
        // Uses the same transaction pattern as delete: an exception from the adapter leaves the
        // transaction unmarked, and endTransaction rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkItem.insert(workLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
