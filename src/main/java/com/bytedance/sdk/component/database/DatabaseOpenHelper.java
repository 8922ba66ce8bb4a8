/*
 * Opens the SQLite database through a PluginContextWrapper at schema version 1 and builds its
 * tables from the statements a CacheKeyProvider supplies. Each statement is passed through a
 * builder from the event cache classes before it runs. The upgrade path with oldVersion above
 * newVersion lists and drops the existing tables first. Any error during create or upgrade is
 * swallowed, so opening still returns a database.
 */
package com.bytedance.sdk.component.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.event.EventCache;
import com.bytedance.sdk.component.cache.event.EventRecordStore;
import com.bytedance.sdk.component.cache.event.SqlCacheStrategy;
import com.bytedance.sdk.component.cache.event.TypedEventCache;
import com.bytedance.sdk.component.event.DbRecordStore;
import com.bytedance.sdk.component.track.api.CacheKeyProvider;
import com.bytedance.sdk.openadsdk.api.plugin.PluginContextWrapper;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public final Context context;
    private CacheKeyProvider holder;

    public DatabaseOpenHelper(Context context, CacheKeyProvider holder) {
        // The helper is built on the wrapped context, while the field keeps the context exactly as
        // the caller passed it.
        super(new PluginContextWrapper(context), Base64Decryptor.decodeString(new byte[]{}, 166), null, 1);
        this.context = context;
        this.holder = holder;
    }


    /**
     * Reads the table names with one query and skips two names that the filter excludes. If the
     * query throws, the names gathered so far are returned, so callers always get a list and never
     * null.
     */
    private ArrayList<String> listTableNames(SQLiteDatabase db) {
        ArrayList<String> tables = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery(Base64Decryptor.decodeString(new byte[]{}, 51), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (!name.equals(StringDecoder.decryptString(new byte[]{}, 152)) && !name.equals(Base64Decryptor.decodeString(new byte[]{}, 227))) {
                        tables.add(name);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return tables;
    }

    /**
     * Formats the same statement template with each listed table name in turn and runs it; an
     * empty list runs nothing.
     */
    private void dropTables(SQLiteDatabase db) {
        ArrayList<String> tableNames = listTableNames(db);
        if (tableNames != null && tableNames.size() > 0) {
            String sql = StringDecoder.decryptString(new byte[]{}, 161);
            for (String tableName : tableNames) {
                db.execSQL(String.format(sql, tableName));
            }
        }
    }

    private void createTables(SQLiteDatabase db) {
        // The four provider statements run in this fixed order, each wrapped by its own builder,
        // and then one statement from DbRecordStore runs; an exception stops every statement after
        // it.
        db.execSQL(EventRecordStore.buildDeleteWhere(holder.getCreateTableSql()));
        db.execSQL(SqlCacheStrategy.prefixName(holder.getCreateViewSql()));
        db.execSQL(EventCache.buildSecondarySql(holder.getCreateTriggerSql()));
        db.execSQL(TypedEventCache.buildDeleteSql(holder.getCreateIndexSql()));
        db.execSQL(DbRecordStore.getStatement());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Any failure is swallowed, so creation completes even when some statements did not
            // run.
            createTables(db);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // On a downgrade the existing tables are dropped before being recreated.
            if (oldVersion > newVersion) {
                dropTables(db);
                createTables(db);
            } else {
                // No tables are dropped on this branch, so these statements run against the tables
                // already present.
                createTables(db);
            }
        } catch (Throwable e) {
        }
    }
}
