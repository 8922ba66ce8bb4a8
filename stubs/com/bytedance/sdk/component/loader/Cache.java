// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.Cache (the SDK is not in this build): a key/bytes cache in memory; only the members its callers use.
package com.bytedance.sdk.component.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cache {
    private final Map<String, byte[]> map = new ConcurrentHashMap<>();
    public Cache() {
    }
    public java.lang.Object get(java.lang.String key) {
        return key == null ? null : map.get(key);
    }
    public void put(java.lang.String key, byte[] value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }
}
