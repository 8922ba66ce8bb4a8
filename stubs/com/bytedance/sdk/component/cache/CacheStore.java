// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.CacheStore (the SDK is not in this build): a file format
// that a key-value map is read from and written to.
package com.bytedance.sdk.component.cache;

public interface CacheStore {
    java.util.Map<String, Object> read(java.io.File file);

    void write(java.util.Map<String, Object> map, java.io.File file) throws java.io.IOException;
}
