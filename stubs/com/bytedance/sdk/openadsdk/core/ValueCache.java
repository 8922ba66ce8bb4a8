// Stand-in for Pangle's shared value cache (SdkContext.getValueCache()): only the members the tree calls; holds no values, so each read gives its default.
package com.bytedance.sdk.openadsdk.core;

public class ValueCache {
    public ValueCache() {
    }
    public boolean get(java.lang.String key, boolean defaultValue) {
        return defaultValue;
    }
    public long get(java.lang.String key, long defaultValue) {
        return defaultValue;
    }
    public int get(java.lang.String key, int defaultValue) {
        return defaultValue;
    }
}
