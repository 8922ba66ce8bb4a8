// Stand-in for the Pangle SDK's com.bytedance.crash.core.database.model.CacheEntry (the SDK is not in this build): a
// record of a report file already handled.
package com.bytedance.crash.core.database.model;

public class CacheEntry {
    public String path;
    public long time;

    public CacheEntry() {
    }
    public static CacheEntry create(String path) {
        CacheEntry entry = new CacheEntry();
        entry.path = path;
        entry.time = System.currentTimeMillis();
        return entry;
    }
}
