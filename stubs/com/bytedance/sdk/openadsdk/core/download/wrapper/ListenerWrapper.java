// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.wrapper.ListenerWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.wrapper;

public class ListenerWrapper {
    public ListenerWrapper() {
    }
    public ListenerWrapper(com.bytedance.sdk.openadsdk.core.download.event.callback.BridgeListener a0) {
    }
}
