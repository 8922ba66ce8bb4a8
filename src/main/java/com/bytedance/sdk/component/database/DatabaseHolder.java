/*
 * Keeps one shared writable SQLiteDatabase and, as a CacheKeyProvider, supplies the SQL statements
 * that DatabaseOpenHelper runs when it builds the schema. The database is opened on the first
 * getDatabase call and reused by every later call.
 */
package com.bytedance.sdk.component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.track.api.CacheKeyProvider;

import app.crypto.Base64Decryptor;

public class DatabaseHolder implements CacheKeyProvider {
    public static final DatabaseHolder instance = new DatabaseHolder();
    private volatile SQLiteDatabase database;

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // database is set, and the inner check stops two threads that both saw null from opening
        // the helper twice.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    database = new DatabaseOpenHelper(context, this).getWritableDatabase();
                }
            }
        }
        return database;
    }

    @Override
    public String getSchemaSql() {
        return null;
    }

    @Override
    public String getExtraSchemaSql() {
        return null;
    }

    @Override
    public String getCreateTableSql() {
        return Base64Decryptor.decodeString(new byte[]{}, 172);
    }

    @Override
    public String getCreateViewSql() {
        return Base64Decryptor.decodeString(new byte[]{}, 20);
    }

    @Override
    public String getCreateTriggerSql() {
        return StringDecoder.decryptString(new byte[]{}, 69);
    }

    @Override
    public String getCreateIndexSql() {
        return StringDecoder.decryptString(new byte[]{}, 172);
    }
}
