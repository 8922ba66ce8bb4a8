// Stand-in for the Pangle SDK's com.bytedance.sdk.component.stats.db.CacheKeyProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.stats.db;

public interface CacheKeyProvider extends com.bytedance.sdk.component.engine.api.CacheKeyProvider {
    java.lang.String getBackupTableName();
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context a0);
    java.lang.String getExtraTableName();
    java.lang.String getMonitorTableName();
    java.lang.String getStatsTableName();
    java.lang.String getTableName();
    java.lang.String getTraceTableName();
}
