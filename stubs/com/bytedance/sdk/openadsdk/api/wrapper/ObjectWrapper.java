// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.wrapper.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.wrapper;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.ActionListener a0) {
        return null;
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0) {
        return null;
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener a0) {
        return null;
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback a0) {
        return null;
    }
}
