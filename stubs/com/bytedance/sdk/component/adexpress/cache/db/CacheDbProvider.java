// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider (the SDK is not in this build):
// the express renderer's host services (config, database, file cache, screen, main thread). No host is set up here,
// so each answers null and its callers take their "not set up" path. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.cache.config.CacheConfig;
import com.bytedance.sdk.component.adexpress.template.model.CacheMeta;

public class CacheDbProvider {
    private static final CacheDbProvider INSTANCE = new CacheDbProvider();

    public CacheDbProvider() {
    }

    public static CacheDbProvider getInstance() {
        return INSTANCE;
    }

    public CacheConfig getConfig() {
        return null;
    }

    public Database getDatabase() {
        return null;
    }

    public FileCache getFileCache() {
        return null;
    }

    public ScreenConfig getScreenConfig() {
        return null;
    }

    public AdCore getAdCore() {
        return null;
    }

    // the renderer's template database
    public interface Database {
        Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

        void insert(String table, ContentValues values);

        void update(String table, ContentValues values, String whereClause, String[] whereArgs);

        void delete(String table, String whereClause, String[] whereArgs);
    }

    public interface AdCore {
        Handler getMainHandler();
    }

    public interface ScreenConfig {
        int getScreenWidth();
    }

    public interface FileCache {
        void delete(String groupKey, String id);

        void update(String groupKey, CacheMeta meta);
    }
}
