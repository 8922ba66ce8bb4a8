/*
 * Caches per-position configuration objects and ad result records in a local SQLite database, with
 * an in-memory map in front of configuration lookups. A lazily created singleton opens a writable
 * database through the nested helper, which runs two stored schema statements on first creation.
 * Configuration reads check the map first and fall back to a query, remembering any hit; loadAll
 * fills the map from a full query, and cacheEntry updates the map at once and writes to disk on a
 * pool thread. Record reads return unexpired rows up to a limit and delete rows past that limit,
 * while batch writes replace conflicting rows inside one transaction.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;
import guard.runtime.util.text.LogUtils;

public class CacheDatabase {
    /**
     * Keyed by position id and written from both the caller of cacheEntry and worker-thread reads,
     * so a concurrent map lets them update it without locking.
     */
    private ConcurrentHashMap<String, CacheConfig> entryMap = new ConcurrentHashMap<>();
    /**
     * Volatile so that threads passing the unsynchronized outer check in getInstance see a fully
     * constructed object.
     */
    private static volatile CacheDatabase instance;
    private final SQLiteDatabase database;

    public static final class DatabaseHelper extends SQLiteOpenHelper {

        private String entryTableSql;
        private String recordTableSql;
        /**
         * Stays at 1 and onUpgrade is empty, so raising it would open the database without running
         * any migration.
         */
        private static int version = 1;

        public DatabaseHelper(@Nullable Context context) {
            super(context, Base64Decryptor.decodeString(new byte[]{}, 99), null, version);
            this.entryTableSql = Base64Decryptor.decodeString(new byte[]{}, 191);
            this.recordTableSql = Base64Decryptor.decodeString(new byte[]{}, 94);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created; both statements run on the same
            // db handle in order.
            db.execSQL(this.entryTableSql);
            db.execSQL(this.recordTableSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private CacheDatabase(Context context) {
        // getWritableDatabase can throw SQLiteException here; getInstance catches it rather than
        // letting construction fail the caller.
        this.database = new CacheDatabase.DatabaseHelper(context).getWritableDatabase();
    }

    @Nullable
    public static CacheDatabase getInstance() {
        // Double-checked locking: the outer check skips the lock once built, the inner one stops
        // two threads that both saw null from each constructing an instance.
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    try {
                        instance = new CacheDatabase(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        Logger2.printStackTraceOnly(e);
                        // A failed open leaves instance null, so the next call tries again and
                        // every caller must handle a null return.
                        instance = null;
                    }
                }
            }
        }

        return instance;
    }

    @WorkerThread
    public final CacheConfig findEntry(String posId) {
        // A hit returns the shared cached object without touching the database.
        if (this.entryMap != null) {
            CacheConfig cacheEntity = (CacheConfig) this.entryMap.get(posId);
            if (cacheEntity != null) {
                LogUtils.logCacheHit(new StringBuilder(
                        StringDecoder.decodeString(new byte[]{}, 184)), posId,
                        StringDecoder.decodeString(new byte[]{}, 206));
                return cacheEntity;
            }
        }

        Cursor cursor = null;
        CacheConfig result;

        try {
            try {
                cursor = this.database.rawQuery(Base64Decryptor.decodeString(new byte[]{}, 34),
                        new String[]{posId});
                // Only the first parsed row is used and it is stored in the map; a miss is not
                // stored, so each later miss queries again.
                List<CacheConfig> existCacheEntities = CacheConfig.parseList(cursor);
                if (existCacheEntities != null && existCacheEntities.size() > 0) {
                    CacheConfig cacheEntity = (CacheConfig) existCacheEntities.get(0);
                    this.entryMap.put(posId, cacheEntity);
                    return cacheEntity;
                }

                result = null;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                // Query or parse errors return null just like a miss, and the finally block still
                // closes the cursor.
                return null;
            }
        } finally {
            IoUtils.closeQuietly(cursor);
        }

        return result;
    }

    @WorkerThread
    public final void saveRecords(List<CachedAdResult> adResultEntityCoList) {
        this.insertRows(adResultEntityCoList, Base64Decryptor.decodeString(new byte[]{}, 204));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // Seconds, not milliseconds: 12345678 ms becomes 12345, which is bound as the clause
            // argument.
            long currentTs = System.currentTimeMillis() / 1000L;
            this.database.delete(StringDecoder.decodeString(new byte[]{}, 123),
                    Base64Decryptor.decodeString(new byte[]{}, 99), new String[]{String.valueOf(currentTs)});
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

    }

    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;

        try {
            // Parsed rows are merged into the map, overwriting any entry with the same position
            // id; an empty or null list leaves the map as it was.
            cursor = this.database.rawQuery(Base64Decryptor.decodeString(new byte[]{}, 109), null);
            List list;
            try {
                list = CacheConfig.parseList(cursor);
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return;
            }

            if (list != null && !list.isEmpty()) {
                for (Object obj : list) {
                    CacheConfig cacheEntity = (CacheConfig) obj;
                    Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 229),
                            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 69))
                                    .append(cacheEntity.getPosId()).toString());
                    this.entryMap.put(cacheEntity.getPosId(), cacheEntity);
                }
                return;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return;
        } finally {
            IoUtils.closeQuietly(cursor);
        }

    }

    @WorkerThread
    public final void deleteOlderThan(long expireEnd) {
        try {
            // expireEnd is bound as the only clause argument; the affected row count is only
            // logged, and errors are logged and swallowed.
            int affectedRows = this.database.delete(Base64Decryptor.decodeString(new byte[]{}, 78),
                    StringDecoder.decodeString(new byte[]{}, 20), new String[]{String.valueOf(expireEnd)});
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 110),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 141)).append
                            (affectedRows).toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

    }

    @Nullable
    @WorkerThread
    public final List<CachedAdResult> getRecords(String posId, long timestamp, int maxCount) {
        Cursor cursor = null;

        try {
            cursor = this.database.rawQuery(Base64Decryptor.decodeString(new byte[]{}, 131), new String[]{posId});
            // A null list from the parser is passed on as null, separate from the empty list
            // returned when nothing survives the filter.
            List<CachedAdResult> existRecordList = CachedAdResult.listFromCursor(cursor);
            if (existRecordList == null) {
                return null;
            } else {
                // The clause prefix is built with posId concatenated into the text, and record ids
                // are appended to it below.
                String whereSql = new StringBuilder(new StringBuilder(
                        Base64Decryptor.decodeString(new byte[]{}, 85)).append(posId)
                        .append(Base64Decryptor.decodeString(new byte[]{}, 80)).toString()).toString();
                List<CachedAdResult> resultList = new ArrayList<>();
                int nextCount = 0;

                // Records past maxCount are collected into the delete clause
                for (Object obj : existRecordList) {
                    CachedAdResult adResultEntityCo = (CachedAdResult) obj;
                    // Trace with maxCount 2 and four rows: rows 1 and 2 are kept only if their
                    // expire time is at least timestamp; rows 3 and 4 get their ids appended, row
                    // 3 followed by one suffix and row 4, being last, by another. Expired rows
                    // within the first maxCount are dropped from the result but not deleted.
                    if (++nextCount <= maxCount) {
                        if (adResultEntityCo.getExpireTime() >= timestamp) {
                            resultList.add(adResultEntityCo);
                        }
                    } else {
                        whereSql = new StringBuilder(whereSql).append(StringDecoder.decodeString(new byte[]{}, 25))
                                .append(adResultEntityCo.getAdId()).toString();
                        // Relies on the loop visiting every element in order, so the final row
                        // gets the closing suffix instead of the separator.
                        if (nextCount == existRecordList.size()) {
                            whereSql = new StringBuilder(whereSql)
                                    .append(StringDecoder.decodeString(new byte[]{}, 181)).toString();
                        } else {
                            whereSql = new StringBuilder(whereSql)
                                    .append(StringDecoder.decodeString(new byte[]{}, 26)).toString();
                        }
                    }
                }

                // Only runs when the list exceeded maxCount; with maxCount 0 every row goes into
                // the delete clause and the result is empty.
                if (nextCount > maxCount) {
                    this.database.delete(Base64Decryptor.decodeString(new byte[]{}, 21), whereSql, new String[0]);
                }

                return resultList;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    /**
     * A failing row is logged and skipped, yet the transaction is still marked successful so the
     * other rows commit; endTransaction in finally commits, or rolls back if
     * setTransactionSuccessful was never reached.
     */
    private <T extends CacheEntity> void insertRows(List<T> entities, String tableName) {
        try {
            this.database.beginTransaction();
            Iterator iterator = entities.iterator();

            // The outer loop always exits through the break after one pass.
            while (true) {
                while (iterator.hasNext()) {
                    T cacheEntity = (T) iterator.next();
                    ContentValues values = cacheEntity.toContentValues();

                    try {
                        // CONFLICT_REPLACE makes saving an entity with an existing key replace the
                        // old row instead of failing.
                        long rowId = this.database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 123),
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 183))
                                .append(tableName).append(StringDecoder.decodeString(new byte[]{}, 216)).append
                                        (rowId).toString());
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                    }
                }

                this.database.setTransactionSuccessful();
                break;
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            if (this.database != null) {
                try {
                    this.database.endTransaction();
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }

        }

    }

    public final void cacheEntry(final CacheConfig entity) {
        // The map is updated synchronously, so findEntry sees the entity before the disk write
        // finishes; a failed write is only logged, leaving map and table different.
        this.entryMap.put(entity.getPosId(), entity);
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                CacheDatabase.insertBatch(CacheDatabase.this, Collections.singletonList(entity),
                        Base64Decryptor.decodeString(new byte[]{}, 167));
            }
        });
    }

    /**
     * Forwards to insertRows; called from the pool task in cacheEntry.
     */
    public static void insertBatch(CacheDatabase cacheDatabase, List entityList, String tableName) {
        cacheDatabase.insertRows(entityList, tableName);
    }
}
