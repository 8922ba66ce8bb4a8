// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.value.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.value;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.action.listener.ActionListener a0) {
        return null;
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.action.listener.ItemClickListener a0) {
        return null;
    }
}
