// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.db.CacheModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.db;

public class CacheModel {
    public CacheModel() {
    }
    public static class CacheQuery {
        public CacheQuery() {
        }
        public java.lang.String id() {
            return null;
        }
        public boolean isStrict() {
            return false;
        }
        public int limit() {
            return 0;
        }
        public java.lang.Object mode() {
            return null;
        }
    }
    public static class CacheResult {
        public java.lang.Object content;
        public java.lang.Object size;
        public java.lang.Object tag;
        public java.lang.Object timestamp;
        public java.lang.Object type;
        public CacheResult() {
        }
    }
}
