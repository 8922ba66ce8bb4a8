// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.shield.check;

public class AdComponentHolder {
    public AdComponentHolder() {
    }
    public <T> T getComponent(java.lang.Class<T> a0) {
        return null;
    }
}
