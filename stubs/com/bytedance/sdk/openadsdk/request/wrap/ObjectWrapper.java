// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.wrap.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request.wrap;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener a0) {
        return null;
    }
}
