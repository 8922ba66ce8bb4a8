// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.proxy.ObjectWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.proxy;

public class ObjectWrapper {
    public ObjectWrapper() {
    }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0) {
        return null;
    }
}
