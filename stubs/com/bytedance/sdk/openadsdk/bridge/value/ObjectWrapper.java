// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.value.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.value;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static java.lang.Object wrap(java.lang.Object a0) {
        return a0;
    }
}
