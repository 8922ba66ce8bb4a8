// Stand-in for the Pangle SDK's com.bytedance.diagnostics.core.database.model.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics.core.database.model;

public class CacheEntry {
    public String key;
    public long time;
    public CacheEntry() {
    }
}
