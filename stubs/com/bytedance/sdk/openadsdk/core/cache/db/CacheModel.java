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
        /** One of CacheBackend.LATEST / EARLIEST, or another value for the default order. */
        public int mode() {
            return 0;
        }
    }
    public static class CacheResult {
        public java.lang.String content;
        public long size;
        public java.lang.String tag;
        public long timestamp;
        public java.lang.String type;
        public CacheResult() {
        }
        public CacheResult(java.lang.String content, long timestamp, long size, java.lang.String tag) {
            this.content = content;
            this.timestamp = timestamp;
            this.size = size;
            this.tag = tag;
        }
    }
}
