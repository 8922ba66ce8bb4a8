/*
 * Process-wide holder of one SqlExecutor, which runs deletes, inserts, queries, updates and raw
 * SQL against the SQLiteDatabase that the RequestConfig's database helper opens on each call.
 * Every operation follows the same rule: an unavailable database yields a default result, and an
 * exception is logged and rethrown only when the database reports an open transaction, otherwise
 * it is replaced by a default. The list insert writes all items inside one transaction and is
 * synchronized on the executor.
 */
package com.bytedance.sdk.component.ei.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DbManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DbManager instance = null;
    /**
     * The application context is stored rather than the caller's, so the singleton does not hold
     * an Activity.
     */
    private Context appContext;
    /**
     * Created once in the constructor; if getApplicationContext throws first, it stays null and
     * getExecutor returns null.
     */
    private SqlExecutor executor;

    private DbManager(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            if (this.executor == null) {
                this.executor = new SqlExecutor();
            }
        } catch (Throwable th) {
        }
    }

    private Context getContext() {
        return this.appContext;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
            return instance;
        }
        return instance;
    }

    public SqlExecutor getExecutor() {
        return this.executor;
    }

    /**
     * Cursor with no rows and no columns, which query returns in place of a failed query when no
     * transaction is open.
     */
    public class EmptyCursor extends AbstractCursor {
        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int i) {
            return null;
        }

        @Override
        public short getShort(int i) {
            return (short) 0;
        }

        @Override
        public int getInt(int i) {
            return 0;
        }

        @Override
        public long getLong(int i) {
            return 0L;
        }

        @Override
        public float getFloat(int i) {
            return 0.0f;
        }

        @Override
        public double getDouble(int i) {
            return 0.0d;
        }

        @Override
        public boolean isNull(int i) {
            // Every column reads as null, matching the zero values the typed getters return.
            return true;
        }
    }

    public class SqlExecutor {
        /**
         * Opens the database again through getDatabase, so it reports false whenever the database
         * is unavailable.
         */
        private boolean isInTransaction(RequestConfig config) {
            SQLiteDatabase database = getDatabase(config);
            return database != null && database.inTransaction();
        }

        /**
         * Nothing is cached: each call asks config.getDbHelper() to open the database for
         * config.getContext(), and a null or closed result becomes null.
         */
        private SQLiteDatabase getDatabase(RequestConfig config) {
            SQLiteDatabase openDatabase = null;
            try {
                openDatabase = config.getDbHelper().openDatabase(config.getContext());
                if (openDatabase == null || !openDatabase.isOpen()) {
                    return null;
                }
                // Locking is turned off on each database handed out, every time it is fetched.
                openDatabase.setLockingEnabled(false);
                return openDatabase;
            } catch (Throwable th) {
                Logger2.logThrowable(th);
                // errors are only propagated while a transaction is open
                if (openDatabase != null && openDatabase.inTransaction()) {
                    throw th;
                }
                return null;
            }
        }

        /**
         * Returns the number of rows deleted, or 0 when the database is unavailable or an
         * exception is swallowed.
         */
        public int delete(RequestConfig config, String table, String whereClause, String[] whereArgs) {
            int count;
            int i = 0;
            try {
                SQLiteDatabase database = getDatabase(config);
                if (database != null) {
                    i = database.delete(table, whereClause, whereArgs);
                }
                count = i;
            } catch (Exception e) {
                Logger2.logThrowable(e);
                if (isInTransaction(config)) {
                    throw e;
                }
                count = 0;
            }
            return count;
        }

        /**
         * Returns the new row id, or -1 when the database is unavailable, the insert fails
         * (SQLiteDatabase.insert also reports failure as -1) or an exception is swallowed.
         */
        public long insert(RequestConfig config, String table, String nullColumnHack, ContentValues values) {
            long rowId;
            long inserted = -1;
            try {
                SQLiteDatabase database = getDatabase(config);
                if (database != null) {
                    inserted = database.insert(table, nullColumnHack, values);
                }
                rowId = inserted;
            } catch (Exception e) {
                Logger2.logThrowable(e);
                if (isInTransaction(config)) {
                    throw e;
                }
                rowId = -1;
            }
            return rowId;
        }

        /**
         * An unavailable database gives null, while a swallowed exception gives an EmptyCursor, so
         * callers must handle both.
         */
        public Cursor query(RequestConfig config, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            Cursor cursor = null;
            try {
                SQLiteDatabase database = getDatabase(config);
                if (database != null) {
                    cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                }
            } catch (Throwable th) {
                Logger2.logThrowable(th);
                EmptyCursor emptyCursor = new EmptyCursor();
                if (isInTransaction(config)) {
                    throw th;
                }
                cursor = emptyCursor;
            }
            return cursor;
        }

        /**
         * Returns the number of rows updated, or 0 when the database is unavailable or an
         * exception is swallowed.
         */
        public int update(RequestConfig config, String table, ContentValues values, String whereClause, String[] whereArgs) {
            int count;
            int i = 0;
            try {
                SQLiteDatabase database = getDatabase(config);
                if (database != null) {
                    i = database.update(table, values, whereClause, whereArgs);
                }
                count = i;
            } catch (Exception e) {
                Logger2.logThrowable(e);
                if (isInTransaction(config)) {
                    throw e;
                }
                count = 0;
            }
            return count;
        }

        /**
         * Outside a transaction, failures are swallowed without logging, so the caller cannot tell
         * success from failure.
         */
        public void execSql(RequestConfig config, String sql) throws SQLException {
            try {
                SQLiteDatabase database = getDatabase(config);
                if (database != null) {
                    database.execSQL(sql);
                }
            } catch (Throwable th) {
                if (isInTransaction(config)) {
                    throw th;
                }
            }
        }

        /**
         * Returns early, before any transaction starts, when no database is available, so the
         * finally block has nothing to end.
         */
        public synchronized void insert(RequestConfig config, String table, String nullColumnHack, List<RequestItem> list) {
            SQLiteDatabase database = null;
            try {
                database = getDatabase(config);
                if (database == null) {
                    return;
                }
                // all items are written in a single transaction
                database.beginTransaction();
                // One ContentValues object is reused for every row and cleared after each item, so
                // no column carries over to the next row.
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < list.size(); i++) {
                    RequestItem item = list.get(i);
                    // Null items and items without JSON are skipped and write nothing.
                    if (item != null) {
                        JSONObject json = item.getJson();
                        if (json != null) {
                            contentValues.put(StringDecoder.decryptString(new byte[]{}, 158), item.getId());
                            String encrypt = config.getCipher().encrypt(json.toString());
                            // The JSON is encrypted with the config's cipher; an empty result
                            // skips the row, but the id already put is still cleared below.
                            if (!TextUtils.isEmpty(encrypt)) {
                                contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 235), encrypt);
                                // Each row gets the current time in milliseconds and the constants
                                // 0 and 1 in the last two columns.
                                contentValues.put(Base64Decryptor.decodeString(new byte[]{53, 52, 76, 117, 118, 77, 67, 88, 54, 67, 89, 61, 10}, 212), Long.valueOf(System.currentTimeMillis()));
                                contentValues.put(Base64Decryptor.decodeString(new byte[]{108, 80, 71, 72, 43, 73, 107, 61, 10}, 75), 0);
                                contentValues.put(Base64Decryptor.decodeString(new byte[]{97, 119, 86, 107, 71, 50, 111, 107, 81, 103, 61, 61, 10}, 151), 1);
                                database.insert(table, nullColumnHack, contentValues);
                            }
                            contentValues.clear();
                        }
                    }
                }
                // Marked successful only after the loop ends, so an exception in any item means
                // endTransaction rolls back every row of the batch.
                database.setTransactionSuccessful();
                // The logged count is list.size(), not the rows written: a list of three items
                // with one null item inserts two rows and logs 3.
                LogHelper.logInfo(StringDecoder.decryptString(new byte[]{-74, -12, -66, -42, -78, -4, -117, 82}, 105), table + StringDecoder.decryptString(new byte[]{80, 57, 85, 43, 70, 10, 108, -25, -85, -82, -17, 2, 106, 83, 88, -75, 80, -11}, 206) + list.size(), config);
            } catch (Exception e) {
                // The rethrow check reopens the database through isInTransaction while this
                // transaction is still active; the finally block ends the transaction after any
                // rethrow.
                LogHelper.logInfo(StringDecoder.decryptString(new byte[]{}, 82), table + StringDecoder.decryptString(new byte[]{}, 105) + list.size(), config);
                Logger2.logThrowable(e);
                if (isInTransaction(config)) {
                    throw e;
                }
            } finally {
                if (database != null) {
                    database.endTransaction();
                }
            }
        }
    }
}
