// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.CacheStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface CacheStore {
    java.util.Map load(java.io.File a0);
    java.util.Map read(java.io.File a0);
    void save(java.util.Map a0, java.io.File a1);
    void write(java.util.Map a0, java.io.File a1);
}
