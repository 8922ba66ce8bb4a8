// Stand-in for the Pangle SDK's com.bytedance.crash.core.database.model.CacheEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.core.database.model;

public class CacheEntry {
    public CacheEntry() {
    }
    public static java.lang.Object create(java.lang.String a0) {
        return null;
    }
}
