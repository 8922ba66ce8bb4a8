// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.plugin.util.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin.util;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static boolean isAvailable(com.bytedance.sdk.component.engine.api.CacheKeyProvider a0) {
        return false;
    }
}
