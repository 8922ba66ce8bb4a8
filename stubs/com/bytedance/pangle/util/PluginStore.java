// Stand-in for the Pangle SDK's com.bytedance.pangle.util.PluginStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class PluginStore {
    private static final PluginStore INSTANCE = new PluginStore();
    private final java.util.Map<java.lang.String, java.lang.Boolean> installed = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> aliases = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> backupIds = new java.util.HashMap<>();
    public PluginStore() {
    }
    public static PluginStore getInstance() {
        return INSTANCE;
    }
    public synchronized boolean isInstalled(java.lang.String pkg, int version) {
        return java.lang.Boolean.TRUE.equals(installed.get(pkg + "-" + version));
    }
    public synchronized void setInstalled(java.lang.String pkg, int version, boolean value) {
        installed.put(pkg + "-" + version, value);
    }
    public synchronized void setAlias(java.lang.String pkg, java.lang.String alias) {
        aliases.put(pkg, alias);
    }
    public synchronized java.lang.String getBackupId(java.lang.String pkg) {
        return backupIds.get(pkg);
    }
    public synchronized void setBackupId(java.lang.String pkg, java.lang.String id) {
        backupIds.put(pkg, id);
    }
}
