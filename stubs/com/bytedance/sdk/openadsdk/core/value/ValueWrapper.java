// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.value.ValueWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.value;

public class ValueWrapper {
    public ValueWrapper() {
    }
    public static java.lang.Object of(boolean a0) {
        return null;
    }
}
