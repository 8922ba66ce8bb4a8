// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.KeyValueServiceHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class KeyValueServiceHolder {
    public KeyValueServiceHolder() {
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore newRequest(java.lang.String a0) {
        return null;
    }
}
