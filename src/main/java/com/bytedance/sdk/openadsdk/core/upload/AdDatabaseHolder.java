/*
 * A singleton that supplies table names and a lazily opened SQLite database to the stats storage
 * layer through CacheKeyProvider.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.stats.db.CacheKeyProvider;
import com.bytedance.sdk.openadsdk.core.AppDatabase;
import com.bytedance.sdk.openadsdk.core.DbManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

public class AdDatabaseHolder implements CacheKeyProvider {

    public static final AdDatabaseHolder INSTANCE = new AdDatabaseHolder();

    /**
     * volatile so that the double-checked locking in getDatabase publishes the fully assigned
     * reference to other threads.
     */
    private volatile SQLiteDatabase database;

    @Override
    public String getMonitorTableName() {
        return StringDecoder.decryptString(new byte[]{}, 148);
    }

    @Override
    public String getTraceTableName() {
        return StringDecoder.decryptString(new byte[]{}, 156);
    }

    @Override
    public String getStatsTableName() {
        return Base64Decryptor.decodeString(new byte[]{}, 146);
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Opened at most once under the class lock, and later calls return the cached instance.
        // The opener comes from the SDK-wide context rather than the context argument.
        if (database == null) {
            synchronized (AdDatabaseHolder.class) {
                if (database == null) {
                    AppDatabase.Opener builder = DbManager.getInstance(SdkContext.getContext()).getOpener();
                    builder.open();
                    database = builder.getDatabase();
                }
            }
        }
        return database;
    }

    @Override
    public String getTableName() {
        return Base64Decryptor.decodeString(new byte[]{}, 95);
    }

    /**
     * Neither an extra table nor a backup table is provided, so both getters return null.
     */
    @Override
    public String getExtraTableName() {
        return null;
    }

    @Override
    public String getBackupTableName() {
        return null;
    }
}
