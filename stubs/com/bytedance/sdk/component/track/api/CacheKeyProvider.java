// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.CacheKeyProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api;

public interface CacheKeyProvider extends com.bytedance.sdk.component.engine.api.CacheKeyProvider {
    java.lang.String getCreateIndexSql();
    java.lang.String getCreateTableSql();
    java.lang.String getCreateTriggerSql();
    java.lang.String getCreateViewSql();
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context a0);
    java.lang.String getExtraSchemaSql();
    java.lang.String getSchemaSql();
}
