// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.NetworkInfoProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkInfoProvider {
    public NetworkInfoProvider() {
    }
    public static com.bytedance.sdk.openadsdk.core.network.NetworkInfoProvider getInstance(android.content.Context a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.EventPayload getEventPayload() {
        return null;
    }
}
