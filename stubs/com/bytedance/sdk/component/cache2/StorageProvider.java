// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.StorageProvider (the SDK is not in this build): the
// per-instance storage settings; here none has an A/B test. Only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class StorageProvider {
    private static final StorageProvider INSTANCE = new StorageProvider();
    private final java.util.Map<java.lang.Integer, Entry> entries = new java.util.HashMap<>();

    public StorageProvider() {
    }
    public static StorageProvider getInstance() {
        return INSTANCE;
    }
    public synchronized Entry get(int instanceId) {
        Entry entry = entries.get(instanceId);
        if (entry == null) {
            entry = new Entry("ad_config_" + instanceId);
            entries.put(instanceId, entry);
        }
        return entry;
    }

    /** The storage of one instance. */
    public static class Entry {
        private final java.lang.String spName;
        Entry(java.lang.String spName) {
            this.spName = spName;
        }
        public void prepare() {
        }
        public boolean isAbTestEnabled() {
            return false;
        }
        public java.lang.String getSpName() {
            return spName;
        }
    }
}
