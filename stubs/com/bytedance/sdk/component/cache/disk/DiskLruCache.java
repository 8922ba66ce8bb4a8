// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache.disk.DiskLruCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
    public static final int DISCARD = 1;
    public DiskLruCache() {
    }
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Editor edit(java.lang.String a0) {
        return null;
    }
    public void flush() {
    }
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot get(java.lang.String a0) {
        return null;
    }
    public void open(java.io.File a0, int a1, int a2, long a3, java.util.concurrent.ExecutorService a4) {
    }
    public void setMaxSize(long a0) {
    }
    public static class Editor {
        public Editor() {
        }
    }
    public static class Snapshot {
        public Snapshot() {
        }
    }
}
