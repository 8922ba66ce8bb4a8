// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache2.ConfigStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class ConfigStore {
    public ConfigStore() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
    public boolean isAllowed() {
        return false;
    }
    public static class Editor {
        public Editor() {
        }
    }
}
