// Stand-in for the Pangle SDK's com.bytedance.crash.core.database.CacheDatabase (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.core.database;

public class CacheDatabase {
    public CacheDatabase() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
