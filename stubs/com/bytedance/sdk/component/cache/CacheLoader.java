// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.CacheLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache;

public interface CacheLoader {
    java.util.Map<String, Object> read(java.io.File file);
}
