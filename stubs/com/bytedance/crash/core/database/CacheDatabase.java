// Stand-in for the Pangle SDK's com.bytedance.crash.core.database.CacheDatabase (the SDK is not in this build): the
// record of report files already handled, kept in memory here.
package com.bytedance.crash.core.database;

import com.bytedance.crash.core.database.model.CacheEntry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheDatabase {
    private static final CacheDatabase INSTANCE = new CacheDatabase();
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public CacheDatabase() {
    }
    public static CacheDatabase getInstance() {
        return INSTANCE;
    }
    public boolean isCached(String path) {
        return path != null && entries.containsKey(path);
    }
    public void insert(CacheEntry entry) {
        if (entry != null && entry.path != null) {
            entries.put(entry.path, entry);
        }
    }
}
